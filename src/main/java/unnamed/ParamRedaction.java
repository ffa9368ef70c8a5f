/*
 * Both arrays are empty, so no parameter name matches a key.
 */
package unnamed;

/**
 * Names the redacting logger replaces, with the labels it shows instead (none known here).
 */
public final class ParamRedaction {
    public static final String[] keys = new String[0];
    public static final String[] labels = new String[0];
}
