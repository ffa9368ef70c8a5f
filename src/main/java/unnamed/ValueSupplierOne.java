/*
 * Shared Supplier instance whose get returns SystemInfo.getPrimaryValue() on each call.
 */
package unnamed;

public final class ValueSupplierOne implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplierOne();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return SystemInfo.getPrimaryValue();
    }
}
