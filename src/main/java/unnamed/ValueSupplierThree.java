/*
 * Shared Supplier instance whose get returns whatever FlagsProvider.isEnabled() reports at call
 * time.
 */
package unnamed;

public final class ValueSupplierThree implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplierThree();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return FlagsProvider.isEnabled();
    }
}
