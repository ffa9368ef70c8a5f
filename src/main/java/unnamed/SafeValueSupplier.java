/*
 * A stateless Supplier, shared as INSTANCE, whose get returns FlagValues.getLongValue().
 */
package unnamed;

public final class SafeValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new SafeValueSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
        return FlagValues.getLongValue();
    }
}
