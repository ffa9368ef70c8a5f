package unnamed;

public class RequestDetails extends ApiResult {
}
