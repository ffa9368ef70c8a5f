package unnamed;

/**
 * Implementation of SuppressionStrategy that does nothing.
 */
public final class NoOpSuppressionHandler extends SuppressionStrategy {

    @Override
    public final void onSuppressed(Throwable origin, Throwable duplicateOrigin) {
        // Do nothing.
    }
}
