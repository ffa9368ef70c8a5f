/*
 * A single shared empty registry, returned by getEmptyRegistry. No extension can be added, because
 * the class offers no method that changes it.
 */
package unnamed;

/** Registry of extensions for parsing; the lite messages use only the empty one. */
public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }
}
