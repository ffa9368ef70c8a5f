package unnamed;

import java.security.InvalidKeyException;

/**
 * Key adapter whose only job is to supply a DerivedStreamCipher for the given key bytes and
 * length.
 */
public final class CipherKeyAdapter extends AeadCipherBase {

    public CipherKeyAdapter(byte[] keyBytes) throws InvalidKeyException {
        super(keyBytes);
    }

    @Override
    public final StreamCipherBase createCipher(byte[] bytes, int keyLength) throws InvalidKeyException {
        return new DerivedStreamCipher(bytes, keyLength);
    }
}
