package unnamed;

public final class LongFlagSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new LongFlagSupplier();

    @Override
    public final Object provide() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return FlagReader.read();
    }
}
