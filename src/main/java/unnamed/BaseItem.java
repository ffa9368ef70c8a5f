/*
 * A key/value attribute that writes itself as key="value" text.
 */
package unnamed;

import java.io.IOException;

/**
 * One key/value attribute; kept in an Attributes set.
 */
public class BaseItem implements Cloneable {

    private String key;
    private String value;

    public BaseItem(String key, String value) {
        this.key = key;
        // A null value is stored as "", so appendTo never has to deal with null.
        this.value = value == null ? "" : value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    /** A boolean attribute, written as its bare key in HTML. */
    public boolean isSelectable() {
        return false;
    }

    public void appendTo(Appendable accum, Credential.Syntax syntax) throws IOException {
        accum.append(key);
        // In HTML syntax, a selectable attribute whose value is empty or equals its key, as in
        // checked="checked", is written as the bare key. Every other attribute gets its value in
        // quotes.
        if (!(isSelectable() && syntax == Credential.Syntax.html && (value.isEmpty() || value.equalsIgnoreCase(key))))
            accum.append("=\"").append(value.replace("&", "&amp;").replace("\"", "&quot;")).append('"');
    }

    @Override
    public BaseItem clone() {
        try {
            // A shallow copy is enough, because both fields are immutable strings.
            return (BaseItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new RuntimeException(e);
        }
    }
}
