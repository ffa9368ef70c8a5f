package unnamed;

/**
 * Protocol Buffers generated proto message
 */
public final class GeneratedProtoMessage extends BaseMessage<GeneratedProtoMessage, ProtoMessageBuilder>
        implements MessageOrBuilder {

    public int revision;
    public ByteInput payload = ByteInput.EMPTY;
    public ProtoPolicy details;
    public static final GeneratedProtoMessage DEFAULT_INSTANCE = new GeneratedProtoMessage();

    static {
        registerDefaultInstance(GeneratedProtoMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Get instance
     *
     * @return proto message instance
     */
    public static GeneratedProtoMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Get instance
     *
     * @return proto message instance
     */
    public static GeneratedProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Get revision
     *
     * @return revision
     */
    public final int getRevision() {
        return revision;
    }

    /**
     * Clear revision
     *
     * @param message current proto message instance
     * @param value ignored
     */
    public static void clearRevision(GeneratedProtoMessage message, int value) {
        message.revision = 0;
    }

    /**
     * Get payload
     *
     * @return payload content
     */
    public final ByteInput getPayload() {
        return payload;
    }

    /**
     * get message details
     *
     * @return details message
     */
    public final ProtoPolicy getDetails() {
        return (details == null) ? ProtoPolicy.getDefaultInstance() : details;
    }

    /**
     * Set payload
     *
     * @param message  current proto message instance
     * @param byteInput byte input
     */
    public static void setPayload(GeneratedProtoMessage message, ByteInput byteInput) {
        message.payload = byteInput;
    }

    /**
     * Set details of proto message
     *
     * @param message      current proto message instance
     * @param details      details of proto message as passed
     */
    public static void setDetails(GeneratedProtoMessage message, ProtoPolicy details) {
        details.getClass();
        message.details = details;
    }

    /**
     * Parse from data bytes
     *
     * @param data  byte input to parse
     * @param extensionRegistry extension registry
     *
     * @return message instance
     */
    public static GeneratedProtoMessage parseFrom(ByteInput data, ExtensionRegistry extensionRegistry) {
        return parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Initialise a new instance of this object
     *
     * @return a new instance of this object
     */
    public static ProtoMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {

        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                String info = "";
                Object[] objects = new Object[]{info, info, info};
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new ProtoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
