package unnamed;

import java.security.InvalidKeyException;

public final class SecretKeyCipher extends BaseCipher {
  public SecretKeyCipher(final byte[] key) throws InvalidKeyException {
    super(key);
  }

  @Override
  public final CipherInstance createCipher(final byte[] key, final int mode) throws InvalidKeyException {
    return new CipherImpl(key, mode);
  }
}
