/*
 * An ApiResult with tag, key and label strings; toString gives only the label, and null while it
 * is unset.
 */
package unnamed;

public class LabeledItem extends ApiResult {

    public String tag;

    public String key;

    public String label;

    public LabeledItem() { }

    @Override
    public String toString() {
        return label;
    }

    public LabeledItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

}
