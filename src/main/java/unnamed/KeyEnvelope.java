/*
 * Message holding a version, key parameters and a byte value, with a shared default instance
 * registered with BaseMessage when the class loads. Reads go through the getters and parseFrom,
 * which delegates to BaseMessage using DEFAULT_INSTANCE. Writes go through static setters that
 * take the target envelope as their first argument. dynamicMethod answers numbered requests with a
 * fresh instance, a builder, the default instance or message info.
 */
package unnamed;

public final class KeyEnvelope extends BaseMessage<KeyEnvelope, KeyEnvelopeBuilder> implements MessageOrBuilder {
    public static final KeyEnvelope DEFAULT_INSTANCE = new KeyEnvelope();

    public int version;
    public KekParams keyParams;
    public ByteInput value;

    static {
        // Runs at class load, so the default instance is registered before parseFrom or a builder
        // can use it.
        BaseMessage.registerDefaultInstance(KeyEnvelope.class, DEFAULT_INSTANCE);
    }

    /**
     * The value starts as ByteInput.EMPTY rather than null, so getValue never returns null for a
     * new envelope.
     */
    public KeyEnvelope() {
        value = ByteInput.EMPTY;
    }

    public static KeyEnvelope parseFrom(final ByteInput data, final ExtensionRegistry extensionRegistry) {
        return BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyEnvelopeBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final KekParams getKeyParams() {
        final KekParams params = this.keyParams;
        // When no parameters were set, the shared KekParams default is returned, so callers never
        // get null.
        return (params == null)?KekParams.getDefaultInstance():params;
    }

    public static void setKeyParams(final KeyEnvelope envelope, final KekParams keyParams) {
        // getClass() throws NullPointerException on a null argument before anything is assigned.
        keyParams.getClass();
        envelope.keyParams = keyParams;
    }

    @Override
    public final Object dynamicMethod(final int method, final Object arg0, final Object arg1) {
        // Requests are numbered from 1, e.g. method 4 gives a new envelope, 5 a builder, 6 the
        // default instance and 1 the byte 1; unmatched numbers give null.
        switch (method - 1) {
            case 0:
                return (byte)1;
            case 2: {
                final Object[] objects = {"", "", ""};
                return BaseMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new KeyEnvelope();
            case 4:
                return new KeyEnvelopeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setVersion(final KeyEnvelope envelope, final int version) {
        envelope.version = 0;
    }

    public static void setValue(final KeyEnvelope envelope, final ByteInput value) {
        envelope.value = value;
    }

    public static KeyEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ByteInput getValue() {
        return this.value;
    }
}
