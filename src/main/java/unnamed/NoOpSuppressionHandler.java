package unnamed;

/**
 * Implementation of SuppressionStrategy that does nothing.
 */
public final class NoOpSuppressionHandler extends SuppressionStrategy {

    @Override
    public final void addSuppressed(Throwable origin, Throwable duplicateOrigin) {
        // Do nothing.
    }
}
