/*
 * Singleton FlagSet provider: the constructor wraps a FlagsFactory twice through Providers.wrap,
 * get forwards to that wrapped provider, and isEnabled reads the flag set obtained from the
 * singleton.
 */
package unnamed;

public final class FlagsProvider implements Provider<FlagSet> {
    public static final FlagsProvider INSTANCE = new FlagsProvider();
    public final Provider<FlagSet> delegate;

    public FlagsProvider() {
        Provider factory = Providers.wrap(new FlagsFactory());
        delegate = Providers.wrap(factory);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FlagSet get() {
        return this.delegate.get();
    }
}
