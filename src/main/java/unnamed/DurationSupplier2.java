/*
 * Singleton supplier whose get returns the current Clock.duration() value on each call.
 */
package unnamed;

public final class DurationSupplier2 implements Supplier {
    public static final Supplier INSTANCE = new DurationSupplier2();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.SERVICE_FLAG;
        return Clock.duration();
    }
}
