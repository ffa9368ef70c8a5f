/*
 * Registers ProtoSettings as the key message and a ChaCha20Poly1305AeadFactory that yields Aead
 * primitives. It reports the Tink ChaCha20Poly1305Key type URL and symmetric key material, and
 * parses keys with an empty extension registry. It rejects keys that fail the version check or
 * whose payload is not 32 bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Key manager for ChaCha20Poly1305 keys.
 */
public final class ChaCha20Poly1305KeyManager extends KeyManagerBase {
    public ChaCha20Poly1305KeyManager() {
        super(ProtoSettings.class,
                new ChaCha20Poly1305AeadFactory(Aead.class));
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    @Override
    public final KeyMaterialType getKeyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final BaseMessage parseKey(ByteInput byteString) {
        return ProtoSettings.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final void validateKey(BaseMessage key)
            throws GeneralSecurityException {
        ProtoSettings chachaKey = (ProtoSettings) key;
        // Passes the key's flags value and 0 to KeySizeValidator.validateVersion, which can throw
        // before the length is checked.
        KeySizeValidator.validateVersion(chachaKey.getFlags(), 0);
        // ChaCha20 keys are 256 bits, so a payload of any other size, such as 16 bytes, is
        // rejected.
        if (chachaKey.getPayload().size() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final KeyTypeManager<KeyFormatMessage, ProtoSettings> getKeyFactory() {
        // The factory gets this manager and uses KeyFormatMessage as its format type.
        return new ChaCha20Poly1305KeyFactory(this, KeyFormatMessage.class);
    }
}
