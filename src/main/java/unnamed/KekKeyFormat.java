/*
 * Key format message naming a KEK URI and an optional DEK template. It registers its default
 * instance at class load and is read from bytes through parseFrom.
 */
package unnamed;

/** An envelope-encryption key format: KEK URI and DEK template. */
public final class KekKeyFormat extends BaseMessage<KekKeyFormat, ResponseBuilder> implements MessageOrBuilder {
    public static final KekKeyFormat DEFAULT_INSTANCE = new KekKeyFormat();
    /**
     * Starts as "" rather than null, so getKekUri returns null only if the field is later set to
     * null.
     */
    public String kekUri = "";
    public KeyRequest dekTemplate;

    static {
        BaseMessage.registerDefaultInstance(KekKeyFormat.class, DEFAULT_INSTANCE);
    }

    public static KekKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getKekUri() {
        return kekUri;
    }

    public final boolean hasDekTemplate() {
        // A missing template is stored as null, which is why presence is a null check.
        return dekTemplate != null;
    }

    public static KekKeyFormat parseFrom(ByteInput data, ExtensionRegistry extensionRegistry) {
        return BaseMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (ProtoInit.values()[method - 1]) {
            case NEW_MUTABLE_INSTANCE:
                return new KekKeyFormat();
            case NEW_BUILDER:
                return new ResponseBuilder(null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
