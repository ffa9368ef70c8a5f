/*
 * Flag group that always reports itself as disabled, its default.
 */
package unnamed;

/**
 * The flag group with its default values.
 */
public final class FlagsFactory implements FlagSet {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
