package unnamed;

public final class ValueSupplierTwo implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ValueSupplierTwo();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return SystemInfo.getSecondaryValue();
    }
}
