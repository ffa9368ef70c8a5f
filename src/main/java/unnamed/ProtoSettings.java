/*
 * Message type with an int flags field and a byte payload, built on the generated-message pattern.
 * A single default instance is created and registered when the class loads. Builders and parsing
 * both start from that default instance, and dynamicMethod answers the base class's numbered
 * requests.
 */
package unnamed;

public final class ProtoSettings extends BaseMessage<ProtoSettings, SettingsBuilderProto> implements MessageOrBuilder {
    public static final ProtoSettings DEFAULT_INSTANCE;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        BaseMessage.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsBuilderProto newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are shifted by one. For example, method 1 returns the byte 1, method 4 a new
        // message, method 5 a new builder and method 6 the default instance, while any other
        // number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoSettings();
            case 4:
                return new SettingsBuilderProto(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public int flags;

    /**
     * Starts as ByteInput.EMPTY rather than null, so getPayload never returns null on a fresh
     * message.
     */
    public ByteInput payload = ByteInput.EMPTY;

    public final int getFlags() {
        return flags;
    }

    public final ByteInput getPayload() {
        return payload;
    }

    public static ProtoSettings parseFrom(ByteInput data, ExtensionRegistry extensionRegistry) {
        // The default instance serves as the prototype that the base class parses into a new
        // message.
        return BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void clearFlags(ProtoSettings protoSettings, int i) {
        protoSettings.flags = 0;
    }

    public static void setPayload(ProtoSettings protoSettings, ByteInput payload) {
        protoSettings.payload = payload;
    }
}
