package unnamed;

public final class SafeValueSupplier implements ValueSource {
    public static final ValueSource INSTANCE = new SafeValueSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
        return FlagValues.getLongValue();
    }
}
