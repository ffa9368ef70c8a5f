/*
 * A service response whose item list starts empty rather than null.
 */
package unnamed;

import java.util.ArrayList;

public class AccountList extends ApiResult {
    public ArrayList<ListItem> items = new ArrayList<>();
}
