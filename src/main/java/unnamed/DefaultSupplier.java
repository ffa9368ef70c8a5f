package unnamed;

public final class DefaultSupplier implements Supplier {
    public static final Supplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = ConfigFlags.SERVICE_FLAG;
        return Defaults.value();
    }
}
