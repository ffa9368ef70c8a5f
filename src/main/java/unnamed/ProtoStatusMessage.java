/*
 * Message type holding a KeyRequest payload and three ints: state and mode, stored as enum
 * numbers, and a plain count. Getters convert the stored numbers back to StatusState and
 * StatusMode, and the static setters write fields on a given instance. dynamicMethod answers the
 * base class's requests for message info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class ProtoStatusMessage extends BaseMessage<ProtoStatusMessage, StatusMessageBuilder> implements MessageOrBuilder {
    public static final ProtoStatusMessage DEFAULT_INSTANCE;
    public KeyRequest payload;
    public int state;
    public int count;
    public int mode;

    static {
        DEFAULT_INSTANCE = new ProtoStatusMessage();
        // The default instance is registered with BaseMessage once, at class load.
        BaseMessage.registerDefaultInstance(ProtoStatusMessage.class, DEFAULT_INSTANCE);
    }

    public final KeyRequest getPayload() {
        KeyRequest payload = this.payload;
        // An unset payload reads as KeyRequest's default instance. Use hasPayload to tell the two
        // cases apart.
        return payload == null ? KeyRequest.getDefaultInstance() : payload;
    }

    public final boolean hasPayload() {
        return this.payload != null;
    }

    public final StatusState getState() {
        StatusState state = StatusState.forNumber(this.state);
        // A stored number with no matching StatusState comes back as UNRECOGNIZED instead of null.
        return state == null ? StatusState.UNRECOGNIZED : state;
    }

    public final int getCount() {
        return this.count;
    }

    public final StatusMode getMode() {
        StatusMode mode = StatusMode.forNumber(this.mode);
        return mode == null ? StatusMode.UNRECOGNIZED : mode;
    }

    public static void setPayload(ProtoStatusMessage message, KeyRequest payload) {
        // getClass makes a null payload throw NullPointerException before the field is written.
        payload.getClass();
        message.payload = payload;
    }

    public static void setState(ProtoStatusMessage message, StatusState state) {
        message.state = state.getNumber();
    }

    public static void setCount(ProtoStatusMessage message, int count) {
        message.count = count;
    }

    public static void setMode(ProtoStatusMessage message, StatusMode mode) {
        message.mode = mode.getNumber();
    }

    public static StatusMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoStatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted down by one. An i of 1 returns the byte 1, 3 the message info, 4
        // a new message, 5 a new builder and 6 the default instance, while 2 or any other value
        // returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ""};
            return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new ProtoStatusMessage();
        } else {
            if (i2 == 4) {
                return new StatusMessageBuilder(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
