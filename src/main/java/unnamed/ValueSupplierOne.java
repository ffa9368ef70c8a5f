package unnamed;

public final class ValueSupplierOne implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ValueSupplierOne();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return SystemInfo.getPrimaryValue();
    }
}
