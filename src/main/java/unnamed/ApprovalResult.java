/*
 * An API result that carries a list of leave request models.
 */
package unnamed;

import java.util.ArrayList;

public class ApprovalResult extends ApiResult {
    public ArrayList<LeaveRequestModel> requests;
}
