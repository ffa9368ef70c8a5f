/*
 * Builds the Aead primitive by copying the key's payload bytes into a SecretKeyCipher; the key
 * argument must be a ProtoSettings, or the cast throws ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Makes a ChaCha20-Poly1305 Aead from a ChaCha20-Poly1305 key. */
public final class ChaCha20Poly1305AeadFactory extends KeyPrimitiveFactory<Aead> {
    public ChaCha20Poly1305AeadFactory(Class<Aead> primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createKey(Object key) throws GeneralSecurityException {
        return new SecretKeyCipher(((ProtoSettings) key).getPayload().toByteArray());
    }
}
