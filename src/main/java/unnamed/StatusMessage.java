/*
 * Message with a kind and a state stored as enum numbers, plus a byte payload, and one shared
 * default instance registered with BaseMessage when the class loads. Static setters write fields
 * directly on a given message; getters map numbers back with forNumber and return UNRECOGNIZED for
 * an unknown number. dynamicMethod answers BaseMessage by code: 1 gives byte 1, 3 message info, 4
 * a new message, 5 a new builder, 6 the default instance; any other code gives null.
 */
package unnamed;

public  final class StatusMessage extends
    BaseMessage<StatusMessage, StatusMessageBuilder>
    implements MessageOrBuilder {
  public int kind;
  public ByteInput payload_ = ByteInput.EMPTY;
  public final ByteInput getPayload() {
    return payload_;
  }
  public int state;
  public static StatusMessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

    public static final StatusMessage DEFAULT_INSTANCE;
    static {
    StatusMessage defaultInstance = new StatusMessage();
    DEFAULT_INSTANCE = defaultInstance;
    BaseMessage.registerDefaultInstance(StatusMessage.class, defaultInstance);
  }

  public static StatusMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

    public static StatusMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

    /**
     * Only the number is stored, so a value that StatusState does not know reads back from
     * getState as UNRECOGNIZED.
     */
    public static void setState(StatusMessage message, StatusState state) {
        message.state = state.getNumber();
    }


    public static void setPayload(StatusMessage message, ByteInput payload) {
        message.payload_ = payload;
    }


    public static void setKind(StatusMessage message, KeyProto2 kind) {
        message.kind = kind.getNumber();
    }


    public final StatusState getState() {
        StatusState result = StatusState.forNumber(state);
        return result == null ? StatusState.UNRECOGNIZED : result;
    }


    public final KeyProto2 getKind() {
        KeyProto2 result = KeyProto2.forNumber(kind);
        return result == null ? KeyProto2.UNRECOGNIZED : result;
    }
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{ "", "", "" };
                return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new StatusMessage();
            case 5:
                return new StatusMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return (Object) null;
    }
}
