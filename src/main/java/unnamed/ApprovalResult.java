package unnamed;

public class ApprovalResult extends ApiResult {
}
