package unnamed;

public class ApprovalActionResult extends ApiResult {
}
