/*
 * A message class in the BaseMessage scheme. A static block registers the shared default instance,
 * and static setters write index and payload directly. dynamicMethod answers the framework's
 * requests for a new instance, a builder or the default instance.
 */
package unnamed;

/** A device message: index and payload. */
public final class DeviceMessage extends BaseMessage<DeviceMessage, DeviceBuilder> implements MessageOrBuilder {
    public static final DeviceMessage DEFAULT_INSTANCE = new DeviceMessage();
    public int index;
    public DevicePayload payload;

    static {
        BaseMessage.registerDefaultInstance(DeviceMessage.class, DEFAULT_INSTANCE);
    }

    public static DeviceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setIndex(DeviceMessage message, int value) {
        message.index = value;
    }

    public static void setPayload(DeviceMessage message, DevicePayload value) {
        message.payload = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method counts from one against ProtoInit's order, so 1 selects the first constant. A
        // value out of range throws ArrayIndexOutOfBoundsException, and kinds not listed here
        // return null.
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceMessage();
            case NEW_BUILDER:
                return new DeviceBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
