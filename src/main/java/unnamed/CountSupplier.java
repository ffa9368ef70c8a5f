/*
 * Supplier that returns LogMetadata's count, cast to int and boxed as Integer.
 */
package unnamed;

public final class CountSupplier implements Supplier {
    public static final Supplier instance = new CountSupplier();
    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.flagValue;
        return (int) LogMetadata.getCount();
    }

}
