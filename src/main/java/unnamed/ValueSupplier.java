package unnamed;

public final class ValueSupplier implements ob1<kj1> {
    public static final ValueSupplier INSTANCE = new ValueSupplier();
    public final ob1<kj1> delegate = sb1.a(sb1.a(new lj1()));

    public static boolean isEnabled() {
        return INSTANCE.a().a();
    }

    @Override
    public final kj1 a() {
        return delegate.a();
    }
}
