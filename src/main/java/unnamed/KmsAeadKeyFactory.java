/*
 * Creates KekDataMessage keys from KekParams formats, accepts any format, and parses formats from
 * bytes with an empty extension registry.
 */
package unnamed;

/** Makes KMS AEAD keys (version 0) from their key format. */
public final class KmsAeadKeyFactory extends KeyTypeManager<KekParams, KekDataMessage> {
    public KmsAeadKeyFactory(KmsAeadKeyManager manager, Class<KekParams> formatClass) {
        super(formatClass);
    }

    @Override
    public final void validateKey(BaseMessage format) {
    }

    @Override
    public final Object createKey(BaseMessage format) {
        // The key is built empty, then given the format as its kek and version 0. A format that is
        // not a KekParams makes the cast throw ClassCastException.
        KekDataMessage key = KekDataMessage.kekDataMessage().build();
        KekDataMessage.setKek(key, (KekParams) format);
        KekDataMessage.setVersion(key, 0);
        return key;
    }

    @Override
    public final BaseMessage parseKey(ByteInput data) {
        return BaseMessage.parseFrom(KekParams.getDefaultInstance(), data, ExtensionRegistry.getEmptyRegistry());
    }
}
