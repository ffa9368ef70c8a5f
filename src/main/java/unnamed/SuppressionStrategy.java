/*
 * Subclasses decide how suppressed is attached to throwable; this base adds no behaviour.
 */
package unnamed;

/**
 * How a suppressed exception is recorded on the throwable that suppressed it.
 */
public abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
