/*
 * Holds a process-wide ExecutorProvider that starts as a single-thread factory built with null and
 * can be swapped through the volatile field.
 */
package unnamed;

public final class DefaultProviderHolder {
    public static final ExecutorProvider defaultInstance = new SingleThreadExecutorFactory(null);
    public static volatile ExecutorProvider instance = defaultInstance;

    public static ExecutorProvider getInstance() {
        return instance;
    }
}
