/*
 * Message with no fields of its own. Its static block registers DEFAULT_INSTANCE, and
 * dynamicMethod answers the runtime's generic requests in the same way as ProfileEntryMessage.
 */
package unnamed;

/** A registry message. */
public final class RegistryMessage extends BaseMessage<RegistryMessage, RegistryBuilder> implements MessageOrBuilder {
    public static final RegistryMessage DEFAULT_INSTANCE = new RegistryMessage();

    static {
        BaseMessage.registerDefaultInstance(RegistryMessage.class, DEFAULT_INSTANCE);
    }

    public static RegistryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // 1-based index into ProtoInit, so 5 gives NEW_BUILDER, which is built with a null
        // argument; unlisted operations return null.
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new RegistryMessage();
            case NEW_BUILDER:
                return new RegistryBuilder(null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
