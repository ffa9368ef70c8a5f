/*
 * Attaches suppressed to throwable through the standard Throwable.addSuppressed mechanism.
 */
package unnamed;

public final class ThrowableSuppressor extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
