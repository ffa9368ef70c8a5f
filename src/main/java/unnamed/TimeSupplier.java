/*
 * Singleton supplier whose get returns the result of ek1.c(), after reading ConfigFlags.longFlag
 * into a local.
 */
package unnamed;

public final class TimeSupplier implements Supplier {
    public static final Supplier INSTANCE = new TimeSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return ek1.c();
    }
}
