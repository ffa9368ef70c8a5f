package unnamed;

public class ErrorInfo extends ApiResult {
}
