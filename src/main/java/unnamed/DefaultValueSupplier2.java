package unnamed;

public final class DefaultValueSupplier2 implements Supplier {

    public static final Supplier instance = new DefaultValueSupplier2();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagRegistry.longFlag;
        return DefaultValueFlags.getDefault();
    }
}
