package unnamed;

public final class SettingsValue extends
        gg0<SettingsValue, iq0>
        implements jh0{
    public static final SettingsValue DEFAULT_INSTANCE = new SettingsValue();
    public int version_;
    public cq0 params_;
    public o41 keyValue_;
    public o41 publicKey_ = keyValue_ = o41.d;

    static {
        gg0.a(
                SettingsValue.class, DEFAULT_INSTANCE);
    }

    public static SettingsValue parseFrom(
            o41 data,
            e51 extensions) {
        return gg0.a(DEFAULT_INSTANCE, data, extensions);
    }

    public static iq0 newBuilder() {
        return (iq0) DEFAULT_INSTANCE.c();
    }

    public final cq0 getParams() {
        cq0 params = this.params_;
        return params == null ? cq0.m() : params;
    }

    @Override
    public final Object a(
            int method,
            Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[] {
                        "",
                        "",
                        "",
                        "",
                };
                String info =
                        "";
                return gg0.a(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new SettingsValue();
            case 4:
                return new iq0(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setParams(SettingsValue message, cq0 value) {
        value.getClass();
        message.params_ = value;
    }

    // the stored version is always 0
    public static void setVersion(SettingsValue message, int value) {
        message.version_ = 0;
    }

    public static void setkeyValue(SettingsValue message, o41 value) {
        message.keyValue_ = value;
    }

    public static void setPublicKey(SettingsValue message, o41 value) {
        message.publicKey_ = value;
    }

    public static SettingsValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsValue defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return version_;
    }

    public final o41 getkeyValue() {
        return keyValue_;
    }

    public final o41 getPublicKey() {
        return publicKey_;
    }
}
