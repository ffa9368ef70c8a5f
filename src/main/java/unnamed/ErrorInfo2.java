package unnamed;

public class ErrorInfo2 extends ApiResult {
}
