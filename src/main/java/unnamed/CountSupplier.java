package unnamed;

public final class CountSupplier implements Supplier {
    public static final Supplier instance = new CountSupplier();
    @Override
    public final Object get() {
        Flag<Long> flag = ConfigFlags.flagValue;
        return (int) LogMetadata.getCount();
    }

}
