/*
 * Key message with an int value, a ConfigProto key and options. Its default instance is registered
 * at class load, and dynamicMethod supplies instances, a KeyProtoBuilder and the default.
 */
package unnamed;

/** A key message: version, key and options. */
public final class KeyProto extends BaseMessage<KeyProto, KeyProtoBuilder> implements MessageOrBuilder {
    public static final KeyProto DEFAULT_INSTANCE = new KeyProto();
    public int value;
    public ConfigProto key;
    public GeneratedProtoMessage options;

    static {
        BaseMessage.registerDefaultInstance(KeyProto.class, DEFAULT_INSTANCE);
    }

    public static KeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each static setter assigns directly on the message passed in, with no checks, so it must not
     * be the shared DEFAULT_INSTANCE.
     */
    public static void setValue(KeyProto message, int value) {
        message.value = value;
    }

    public static void setKey(KeyProto message, ConfigProto value) {
        message.key = value;
    }

    public static void setOptions(KeyProto message, GeneratedProtoMessage value) {
        message.options = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is a 1-based index into ProtoInit.values(); operations other than the three
        // listed return null.
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyProto();
            case NEW_BUILDER:
                return new KeyProtoBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
