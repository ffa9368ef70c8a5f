/*
 * Holds one claim form's settings: owner and currency ids, the flags for attachments, remarks and
 * claim limits, a date pair, the amount rows and the header fields.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An expense claim form definition (businessexpense/fetchclaimdetails), filled by ClaimJsonParser.
 */
public class RequestInfo extends ApiResult {

    public String genericCodeOid;
    public String empOid;
    public String defaultCurrencyOid;
    public String defaultCurrencyCode;
    /**
     * Flags such as this one are held as strings, so callers compare text rather than test
     * booleans.
     */
    public String showFileAttachment;
    public String isMandatoryRemarks;
    public String isMandatoryFileAttachment;
    public String noClaimLimit;
    public KeyValuePair dateDetails;
    public ArrayList<ClaimAmount> claimAmounts;
    public ArrayList<FormField> claimHeaders;
}
