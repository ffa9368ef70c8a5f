/*
 * Message with three value slots: a nested BaseMessage, a ByteInput and a String. A shared default
 * instance is registered with BaseMessage when the class loads. The static setters write fields
 * directly on the given message. dynamicMethod answers BaseMessage's factory requests.
 */
package unnamed;

/** A value held as a nested message, bytes or a string. */
public final class ValueMessage extends BaseMessage<ValueMessage, MessageBuilder> implements MessageOrBuilder {
    public static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    public BaseMessage nestedValue;
    public ByteInput bytesValue = ByteInput.EMPTY;
    public String stringValue = "";

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual
        // order.
        BaseMessage.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setNestedValue(ValueMessage message, BaseMessage value) {
        message.nestedValue = value;
    }

    public static void setBytesValue(ValueMessage message, ByteInput value) {
        message.bytesValue = value;
    }

    public static void setStringValue(ValueMessage message, String value) {
        message.stringValue = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is 1-based: 1 selects the first ProtoInit constant. A method of 0 or out of range
        // throws ArrayIndexOutOfBoundsException, and constants not listed return null.
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new ValueMessage();
            case NEW_BUILDER:
                return new MessageBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
