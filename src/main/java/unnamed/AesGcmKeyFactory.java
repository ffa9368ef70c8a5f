/*
 * Serves AES-GCM key formats: validateKey checks the size they name, createKey fills a new key
 * message with that many random bytes, and parseKey reads a format back from bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Makes AES-GCM keys of the key size a key format names. */
public final class AesGcmKeyFactory extends KeyTypeManager<ClaimMessage, ProtoMessage> {
    public AesGcmKeyFactory(AesGcmKeyManager manager, Class<ClaimMessage> formatClass) {
        super(formatClass);
    }

    @Override
    public final void validateKey(BaseMessage format) throws GeneralSecurityException {
        KeySizeValidator.validateAesKeySize(((ClaimMessage) format).getValue());
    }

    @Override
    public final Object createKey(BaseMessage format) {
        byte[] key = SecureRandomBytes.randomBytes(((ClaimMessage) format).getValue());
        return ProtoMessage.newBuilder().setBytes(new ByteInput(key)).setValue(0).build();
    }

    @Override
    public final BaseMessage parseKey(ByteInput data) {
        // Parsing uses the empty extension registry, so no extensions are recognised.
        return ClaimMessage.parseFrom(data, ExtensionRegistry.getEmptyRegistry());
    }
}
