package unnamed;

public class PayslipMonthsResult extends ApiResult {
}
