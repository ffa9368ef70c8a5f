/*
 * Returns, on each get, the value from FlagReader.read as an Object, through a shared instance.
 */
package unnamed;

public final class LongFlagSupplier implements Supplier {
    public static final Supplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return FlagReader.read();
    }
}
