/*
 * Defines a message type with a single int value on top of BaseMessage. Its default instance is
 * registered when the class loads and serves as the starting point for parseFrom.
 */
package unnamed;

public final class ReplyMessage extends BaseMessage<ReplyMessage, ReplyMessageBuilder> implements MessageOrBuilder {
    public static final ReplyMessage defaultInstance = new ReplyMessage();
    public int value;

    @Override
    public final Object dynamicMethod(int part, Object arg1, Object arg2) {
        // The argument is shifted down by one: 1 gives byte 1, 3 message info with a one-entry
        // field array, 4 a new message, 5 a new builder, 6 the default instance, and anything else
        // null.
        switch (part - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return defaultInstance;
            }
            case 4: {
                return new ReplyMessageBuilder(null);
            }
            case 3: {
                return new ReplyMessage();
            }
            case 2: {
                Object[] fields = new Object[]{""};
                return BaseMessage.newMessageInfo(defaultInstance, "", fields);
            }
        }
    }

    public static ReplyMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        BaseMessage.registerDefaultInstance(ReplyMessage.class, defaultInstance);
    }

    /**
     * Delegates to BaseMessage.parseFrom, with the default instance as the prototype to parse
     * into.
     */
    public static ReplyMessage parseFrom(ByteInput data, ExtensionRegistry extensionRegistry) {
        return BaseMessage.parseFrom(defaultInstance, data, extensionRegistry);
    }
}
