/*
 * A message with no fields that registers itself with BaseMessage as its own default.
 * dynamicMethod builds a new instance or returns the shared default.
 */
package unnamed;

/** A device payload message. */
public final class DevicePayload extends BaseMessage<DevicePayload, Object> implements MessageOrBuilder {
    public static final DevicePayload DEFAULT_INSTANCE = new DevicePayload();

    static {
        BaseMessage.registerDefaultInstance(DevicePayload.class, DEFAULT_INSTANCE);
    }

    public static DevicePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // No builder case exists here, so a NEW_BUILDER request falls to default and returns null.
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new DevicePayload();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
