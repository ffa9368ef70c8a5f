/*
 * Protobuf-lite style message with a version, a PayrollRecord params submessage and two byte
 * fields. It shares one default instance, registered with BaseMessage at class load. Messages come
 * from parseFrom or from builders created from the default instance. Static setters write the
 * fields directly and getters read them back, with getParams returning the default PayrollRecord
 * when params is unset.
 */
package unnamed;

public final class SettingsValue extends
        BaseMessage<SettingsValue, SettingsValueBuilder>
        implements MessageOrBuilder{
    public static final SettingsValue DEFAULT_INSTANCE = new SettingsValue();
    public int version_;
    /**
     * Null until setParams is called, so read it through getParams.
     */
    public PayrollRecord params_;
    public ByteInput keyValue_;
    /**
     * The chained assignment sets both byte fields to ByteInput.EMPTY, so neither getter returns
     * null on a new message.
     */
    public ByteInput publicKey_ = keyValue_ = ByteInput.EMPTY;

    static {
        BaseMessage.registerDefaultInstance(
                SettingsValue.class, DEFAULT_INSTANCE);
    }

    public static SettingsValue parseFrom(
            ByteInput data,
            ExtensionRegistry extensions) {
        return BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static SettingsValueBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final PayrollRecord getParams() {
        PayrollRecord params = this.params_;
        return params == null ? PayrollRecord.getDefaultInstance() : params;
    }

    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // The switch is on method minus one. Method 1 returns the initialized flag 1, 3 the
        // message info, 4 a new message, 5 a new builder and 6 the default instance. Method 2 and
        // any other value return null.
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
                return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new SettingsValue();
            case 4:
                return new SettingsValueBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setParams(SettingsValue message, PayrollRecord value) {
        // getClass() throws NullPointerException for a null value, so this setter cannot store
        // null in params_.
        value.getClass();
        message.params_ = value;
    }

    public static void setVersion(SettingsValue message, int value) {
        message.version_ = value;
    }

    /**
     * Unlike setParams, the byte setters do not check for null.
     */
    public static void setkeyValue(SettingsValue message, ByteInput value) {
        message.keyValue_ = value;
    }

    public static void setPublicKey(SettingsValue message, ByteInput value) {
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

    public final ByteInput getkeyValue() {
        return keyValue_;
    }

    public final ByteInput getPublicKey() {
        return publicKey_;
    }
}
