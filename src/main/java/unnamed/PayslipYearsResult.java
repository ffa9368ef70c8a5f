package unnamed;

public class PayslipYearsResult extends ApiResult {
}
