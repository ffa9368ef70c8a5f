/*
 * AEAD decryptor whose primitive, for each key and mode it is given, is a ChaCha20Cipher.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class SecretKeyCipher extends AeadDecryptor {
  public SecretKeyCipher(final byte[] key) throws InvalidKeyException {
    super(key);
  }

  @Override
  public final ChaCha20Base createPrimitive(final byte[] key, final int mode) throws InvalidKeyException {
    return new ChaCha20Cipher(key, mode);
  }
}
