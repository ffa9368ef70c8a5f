package unnamed;

public final class BuildInfoSupplier implements ro1 {
    public static final ro1 INSTANCE = new BuildInfoSupplier();

    @Override
    public final Object a() {
        to1<Long> flag = vo1.b;
        return bh1.c();
    }
}
