/*
 * Generates a key as a fresh ProtoSettings whose payload is 32 bytes from SecureRandomBytes, and
 * parses serialized key formats as KeyFormatMessage with an empty extension registry.
 */
package unnamed;

/** Makes ChaCha20-Poly1305 keys: 32 random bytes, version 0. */
public final class ChaCha20Poly1305KeyFactory extends KeyTypeManager<KeyFormatMessage, ProtoSettings> {
    public ChaCha20Poly1305KeyFactory(ChaCha20Poly1305KeyManager manager, Class<KeyFormatMessage> formatClass) {
        super(formatClass);
    }

    @Override
    public final void validateKey(BaseMessage format) {
    }

    @Override
    public final Object createKey(BaseMessage format) {
        ProtoSettings key = ProtoSettings.newBuilder().build();
        // 32 bytes is the ChaCha20 key length of 256 bits.
        ProtoSettings.setPayload(key, new ByteInput(SecureRandomBytes.randomBytes(32)));
        return key;
    }

    @Override
    public final BaseMessage parseKey(ByteInput data) {
        return BaseMessage.parseFrom(KeyFormatMessage.getDefaultInstance(), data, ExtensionRegistry.getEmptyRegistry());
    }
}
