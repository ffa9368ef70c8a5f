/*
 * Profile reply: a request token plus the detail rows to show.
 */
package unnamed;

import java.util.ArrayList;

public class ProfileData extends ApiResult {
    public String requestToken;
    public ArrayList<DetailRow> rows;
}
