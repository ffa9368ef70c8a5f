/*
 * Wraps one KeyRequest in a message type whose shared default instance is registered once, when
 * the class loads. setValue writes the field directly on the given message, and getValue never
 * returns null: an unset value reads as KeyRequest's default instance.
 */
package unnamed;

/** A message holding one key data value. */
public final class RequestProto extends BaseMessage<RequestProto, ErrorBuilder> implements MessageOrBuilder {
    public static final RequestProto DEFAULT_INSTANCE = new RequestProto();
    public KeyRequest value;

    static {
        BaseMessage.registerDefaultInstance(RequestProto.class, DEFAULT_INSTANCE);
    }

    public static RequestProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(RequestProto message, KeyRequest value) {
        message.value = value;
    }

    public final KeyRequest getValue() {
        return value == null ? KeyRequest.getDefaultInstance() : value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is one-based: 1 selects ProtoInit.values()[0]. A value of 0, or one past the last
        // constant, throws ArrayIndexOutOfBoundsException, and every operation not listed below
        // returns null.
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestProto();
            case NEW_BUILDER:
                return new ErrorBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
