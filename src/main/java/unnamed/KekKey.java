/*
 * Key message with a version and a KekKeyFormat. Its default instance is registered at class load,
 * and dynamicMethod supplies new instances, a KekKeyBuilder and that default.
 */
package unnamed;

/** An envelope-encryption key: version and key format. */
public final class KekKey extends BaseMessage<KekKey, KekKeyBuilder> implements MessageOrBuilder {
    public static final KekKey DEFAULT_INSTANCE = new KekKey();
    public int version;
    public KekKeyFormat format;

    static {
        BaseMessage.registerDefaultInstance(KekKey.class, DEFAULT_INSTANCE);
    }

    public static KekKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The static setters write straight into the given message, so calling them on
     * DEFAULT_INSTANCE would change the shared default.
     */
    public static void setVersion(KekKey message, int value) {
        message.version = value;
    }

    public static void setFormat(KekKey message, KekKeyFormat value) {
        message.format = value;
    }

    public static KekKeyBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is 1-based: method n picks the nth ProtoInit constant, and 0 or a too-large value
        // throws ArrayIndexOutOfBoundsException. Operations not listed return null.
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new KekKey();
            case NEW_BUILDER:
                return new KekKeyBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
