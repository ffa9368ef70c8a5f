/*
 * API result that holds a mutable list of ListItem entries, empty at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EarningsSection extends ApiResult {

    public List<ListItem> items = new ArrayList<>();
}
