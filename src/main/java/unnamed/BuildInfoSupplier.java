/*
 * Singleton supplier whose get returns the result of bh1.c(), after reading ConfigFlags.longFlag
 * into a local.
 */
package unnamed;

public final class BuildInfoSupplier implements Supplier {
    public static final Supplier INSTANCE = new BuildInfoSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return bh1.c();
    }
}
