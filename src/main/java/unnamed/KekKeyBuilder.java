package unnamed;

public final class KekKeyBuilder extends
        n51<ks0, KekKeyBuilder>
        implements jh0 {
    public KekKeyBuilder() {
        super(ks0.l());
    }

    public final KekKeyBuilder setValue(
            ns0 value) {
        if (e) {
            a();
            e = false;
        }
        ks0.a((ks0) d, value);
        return this;
    }

    // the stored mode is always 0
    public final KekKeyBuilder setMode(int value) {
        if (e) {
            a();
            e = false;
        }
        ks0.a((ks0) d, 0);
        return this;
    }
}
