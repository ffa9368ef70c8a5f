/*
 * API result that carries a list of entries, which is empty rather than null by default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListContainer extends ApiResult {
    public List<Entry> entries = new ArrayList<>();
}
