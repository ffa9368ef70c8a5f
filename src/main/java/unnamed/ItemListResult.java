/*
 * ApiResult that carries a list of RequestItem entries. items starts out null.
 */
package unnamed;

import java.util.ArrayList;

public class ItemListResult extends ApiResult {

    public ArrayList<RequestItem> items;
}
