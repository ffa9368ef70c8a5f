package unnamed;

public final class ValueSupplierThree implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ValueSupplierThree();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return FlagsProvider.isEnabled();
    }
}
