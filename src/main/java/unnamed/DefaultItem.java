/*
 * An item with a header and an empty second value, always selectable.
 */
package unnamed;

public class DefaultItem extends BaseItem {
    public DefaultItem(String header) {
        super(header, "");
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
