package unnamed;

public class RequestInfo extends ApiResult {
}
