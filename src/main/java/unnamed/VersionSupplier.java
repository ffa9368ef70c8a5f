/*
 * Singleton supplier that returns fh1.v(), cast to int and boxed as an Integer.
 */
package unnamed;

public final class VersionSupplier implements Supplier {
    public static final Supplier INSTANCE = new VersionSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return Integer.valueOf((int) fh1.v());
    }
}
