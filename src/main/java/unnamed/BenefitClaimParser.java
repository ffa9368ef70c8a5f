/*
 * Runs ClaimJsonParser over the response and copies its status fields, headers, amounts and
 * defaults into a BenefitClaimDetails. It then reads countryCode separately.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Parses a benefit claim form definition; its fields and amounts have the expense form's shape
 * (ClaimJsonParser reads those parts).
 */
public class BenefitClaimParser extends BaseMenuParser {

    public final Context context;

    public BenefitClaimParser(Context context) {
        this.context = context;
    }

    @Override
    public ApiResult parse(String response) {
        BenefitClaimDetails claim = new BenefitClaimDetails();
        // The result is cast to RequestInfo, so any other result type throws ClassCastException.
        RequestInfo form = (RequestInfo) new ClaimJsonParser(context).parse(response);
        claim.status = form.status;
        claim.message = form.message;
        claim.errorCode = form.errorCode;
        claim.formFields = form.claimHeaders;
        claim.summaryItems = form.claimAmounts;
        // The form's genericCodeOid becomes the key the draft is stored under.
        claim.draftKey = form.genericCodeOid;
        claim.showFileAttachment = form.showFileAttachment;
        claim.defaultCurrencyOid = form.defaultCurrencyOid;
        claim.defaultCurrencyCode = form.defaultCurrencyCode;
        try {
            // The response is parsed a second time only for countryCode. If that parse fails, the
            // other fields stay filled and countryCode stays null.
            claim.countryCode = new JSONObject(response).optString("countryCode");
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return claim;
    }
}
