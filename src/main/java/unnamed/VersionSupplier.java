package unnamed;

public final class VersionSupplier implements ro1 {
    public static final ro1 INSTANCE = new VersionSupplier();

    @Override
    public final Object a() {
        to1<Long> flag = vo1.b;
        return Integer.valueOf((int) fh1.v());
    }
}
