/*
 * An API result with error, description, data and localized message text, plus lists of approved
 * and rejected Coa and Ot numbers.
 */
package unnamed;

import java.util.ArrayList;

public class ApprovalActionResult extends ApiResult {
    public String error;
    public String description;
    public String data;
    public String localizedMessage;
    public ArrayList<String> approvedCoaNumbers;
    public ArrayList<String> rejectedCoaNumbers;
    public ArrayList<String> approvedOtNumbers;
    public ArrayList<String> rejectedOtNumbers;
}
