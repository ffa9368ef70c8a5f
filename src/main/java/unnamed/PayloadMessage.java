/*
 * A message type with a count and a status. Its shared default instance is created and registered
 * with BaseMessage when the class loads, and instances and builders are produced through
 * dynamicMethod.
 */
package unnamed;

public final class PayloadMessage extends BaseMessage<PayloadMessage, PayloadMessageBuilder> implements MessageOrBuilder {
    public static final PayloadMessage defaultInstance;
    public int count;
    public int status;

    static {
        PayloadMessage defaultInstance2 = new PayloadMessage();
        defaultInstance = defaultInstance2;
        BaseMessage.registerDefaultInstance(PayloadMessage.class, defaultInstance2);
    }

    public static PayloadMessage parseFrom(ByteInput byteData, ExtensionRegistry extensionTable) {
        return BaseMessage.parseFrom(defaultInstance, byteData, extensionTable);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Switches on method - 1: method 1 gives (byte) 1, 3 the message info, 4 a new empty
        // message, 5 a new builder and 6 the default instance. Method 2 and any other value give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"", ""};
                return BaseMessage.newMessageInfo(defaultInstance, "", fields);
            case 3:
                return new PayloadMessage();
            case 4:
                return new PayloadMessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static PayloadMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final int getStatus() {
        return this.status;
    }
}
