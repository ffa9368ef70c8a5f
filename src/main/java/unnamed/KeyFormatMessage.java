/*
 * Field-less message whose default instance is registered with BaseMessage at class load.
 * dynamicMethod answers new-instance, builder and default-instance requests and returns null for
 * any other operation.
 */
package unnamed;

/** A key format message. */
public final class KeyFormatMessage extends BaseMessage<KeyFormatMessage, KekKeyFormatBuilder> implements MessageOrBuilder {
    public static final KeyFormatMessage DEFAULT_INSTANCE = new KeyFormatMessage();

    static {
        BaseMessage.registerDefaultInstance(KeyFormatMessage.class, DEFAULT_INSTANCE);
    }

    public static KeyFormatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormatMessage();
            case NEW_BUILDER:
                // The builder type is KekKeyFormatBuilder, created with a null argument.
                return new KekKeyFormatBuilder(null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
