/*
 * Singleton supplier whose get returns DefaultValueFlags.getDefault() each time it is called.
 */
package unnamed;

public final class DefaultValueSupplier2 implements Supplier {

    public static final Supplier instance = new DefaultValueSupplier2();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return DefaultValueFlags.getDefault();
    }
}
