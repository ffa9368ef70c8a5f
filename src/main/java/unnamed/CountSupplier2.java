/*
 * Singleton supplier whose get returns ServiceLimits.count() cast to int, boxed as an Integer.
 */
package unnamed;

public final class CountSupplier2 implements Supplier {
    public static final Supplier INSTANCE = new CountSupplier2();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.SERVICE_FLAG;
        return (int) ServiceLimits.count();
    }
}
