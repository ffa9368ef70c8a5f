package unnamed;

public final class TimeSupplier implements ro1 {
    public static final ro1 INSTANCE = new TimeSupplier();

    @Override
    public final Object a() {
        to1<Long> flag = vo1.b;
        return ek1.c();
    }
}
