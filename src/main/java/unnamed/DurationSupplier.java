/*
 * Supplier returning the duration from DurationConfig each time get is called.
 */
package unnamed;

public final class DurationSupplier implements Supplier {
    public static final Supplier instance = new DurationSupplier();
    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.flagValue;
        return DurationConfig.getDuration();
    }
}
