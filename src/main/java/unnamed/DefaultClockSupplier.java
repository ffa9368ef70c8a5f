/*
 * Shared singleton supplier whose get() returns a fresh Clocks.value() on each call.
 */
package unnamed;

public final class DefaultClockSupplier implements Supplier {
    public static final Supplier INSTANCE = new DefaultClockSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return Clocks.value();
    }
}
