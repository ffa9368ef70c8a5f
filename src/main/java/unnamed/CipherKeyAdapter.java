package unnamed;

import java.security.InvalidKeyException;

/**
 * Key adapter whose only job is to supply a XChaCha20Engine for the given key bytes and
 * length.
 */
public final class CipherKeyAdapter extends AeadDecryptor {

    public CipherKeyAdapter(byte[] keyBytes) throws InvalidKeyException {
        super(keyBytes);
    }

    @Override
    public final ChaCha20Base createPrimitive(byte[] bytes, int keyLength) throws InvalidKeyException {
        return new XChaCha20Engine(bytes, keyLength);
    }
}
