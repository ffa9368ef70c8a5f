package unnamed;

public final class TimestampSupplier implements Supplier {
    public static final Supplier instance = new TimestampSupplier();
    @Override
    public final Object get() {
        Flag<Long> flag = ConfigFlags.flagValue;
        return LogMetadata.getTimestamp();
    }
}
