/*
 * A data holder that BenefitClaimParser fills. showFileAttachment is the flag BenefitClaimFragment
 * passes to the presenter as its receipt switch.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A benefit claim form definition (BenefitClaimService/FetchClaimDetails): its fields, the amount
 * summary and the defaults the submission carries. The draft is kept under draftKey.
 */
public class BenefitClaimDetails extends ApiResult {

    public ArrayList<FormField> formFields;
    public ArrayList<ClaimAmount> summaryItems;
    public String draftKey;
    public String countryCode;
    public String showFileAttachment;
    public String defaultCurrencyOid;
    public String defaultCurrencyCode;
}
