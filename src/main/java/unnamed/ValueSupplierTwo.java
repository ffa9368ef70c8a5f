/*
 * Shared Supplier instance whose get returns SystemInfo.getSecondaryValue() afresh on every call.
 */
package unnamed;

public final class ValueSupplierTwo implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplierTwo();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return SystemInfo.getSecondaryValue();
    }
}
