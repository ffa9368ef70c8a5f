package unnamed;

public final class DefaultClockSupplier implements Supplier {
    public static final Supplier INSTANCE = new DefaultClockSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = ConfigFlags.longFlag;
        return Clocks.value();
    }
}
