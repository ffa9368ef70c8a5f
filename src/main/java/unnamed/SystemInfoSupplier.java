/*
 * Singleton supplier whose get returns ServiceLimits.systemInfo() cast to int, boxed as an
 * Integer.
 */
package unnamed;

public final class SystemInfoSupplier implements Supplier {
    public static final Supplier INSTANCE = new SystemInfoSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.SERVICE_FLAG;
        return (int) ServiceLimits.systemInfo();
    }
}
