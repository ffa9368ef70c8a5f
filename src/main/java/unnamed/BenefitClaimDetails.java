package unnamed;

public class BenefitClaimDetails extends ApiResult {
}
