/*
 * Immutable wrapper around one string; the static getText reads it from a given holder and throws
 * NullPointerException on a null holder.
 */
package unnamed;

public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        super();
        this.text = text;
    }

    public static String getText(TextHolder textHolder) {
        return textHolder.text;
    }
}
