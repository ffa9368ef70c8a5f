package unnamed;

/**
 * Makes {@link Provider}s: one that always gives the same instance, and one that remembers the
 * first value of another provider.
 */
public final class Providers {
    public static <T> Provider<T> wrap(final T instance) {
        return () -> instance;
    }

    public static <T> Provider<T> wrap(final Provider<T> delegate) {
        return new Provider<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T get() {
                // The done flag, not a null check, marks completion, so a null result is cached
                // too and the delegate runs at most once; synchronized keeps two threads from both
                // calling it.
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
