package unnamed;

public class ParsedResponse extends ApiResult {
}
