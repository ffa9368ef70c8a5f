package unnamed;

/**
 * Construction tag of SingleThreadExecutorFactory; carries nothing.
 */
public final class ExecutorSettings {
}
