/*
 * An ApiResult whose title starts as "", with an untyped details value and an item list that
 * starts empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A result that counts as found when it has a title or items.
 */
public class SearchResult extends ApiResult {
    public String title = "";
    public Object details;
    public ArrayList<Object> items = new ArrayList<>();
}
