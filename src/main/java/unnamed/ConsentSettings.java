/*
 * Wraps one consent string. parse maps null to an empty value, and supersedes reports whether a
 * setting differs from the one before.
 */
package unnamed;

/**
 * An app's consent setting as the consent string carries it.
 */
public final class ConsentSettings {
    public final String value;

    public ConsentSettings(String value) {
        this.value = value;
    }

    public static ConsentSettings parse(String value) {
        // Mapping null to empty keeps value non-null, and supersedes relies on that when it calls
        // equals.
        return new ConsentSettings(value == null ? "" : value);
    }

    public final boolean supersedes(ConsentSettings previous) {
        // No previous setting, or a different string, counts as newer; equal strings give false.
        return previous == null || !value.equals(previous.value);
    }

    @Override
    public String toString() {
        return value;
    }
}
