/*
 * Supplier returning LogMetadata's timestamp, read afresh on every get call.
 */
package unnamed;

public final class TimestampSupplier implements Supplier {
    public static final Supplier instance = new TimestampSupplier();
    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.flagValue;
        return LogMetadata.getTimestamp();
    }
}
