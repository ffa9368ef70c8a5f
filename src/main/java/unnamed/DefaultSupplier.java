/*
 * Singleton supplier whose get returns Defaults.value() on each call.
 */
package unnamed;

public final class DefaultSupplier implements Supplier {
    public static final Supplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.SERVICE_FLAG;
        return Defaults.value();
    }
}
