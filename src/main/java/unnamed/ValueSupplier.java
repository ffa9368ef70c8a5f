/*
 * Singleton provider of FlagSet objects, drawn from a FlagsFactory wrapped twice by
 * Providers.wrap.
 */
package unnamed;

public final class ValueSupplier implements Provider<FlagSet> {
    public static final ValueSupplier INSTANCE = new ValueSupplier();
    public final Provider<FlagSet> delegate = Providers.wrap(Providers.wrap(new FlagsFactory()));

    public static boolean isEnabled() {
        // Asks the FlagSet the delegate currently returns.
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FlagSet get() {
        return delegate.get();
    }
}
