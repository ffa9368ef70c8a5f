package unnamed;

public class ResponseModel extends ApiResult {
}
