/*
 * Decrypts data laid out as an IV followed by ciphertext, using a per-thread Cipher and an AES
 * key. The constructor checks the key size and that ivSize lies between 12 and the cipher's block
 * size; apply splits off the IV, zero-pads it to a full block and decrypts the rest in one doFinal
 * call.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class IvPrefixedAesDecrypter
  implements ByteTransform
{
  /**
   * One Cipher per thread, since a Cipher instance keeps state between init and doFinal.
   */
  public static final ThreadLocal<Cipher> CIPHER = new CtrCipherFactory();
  public final SecretKeySpec key;
  public final int blockSize;
  public final int ivSize;
  
  public IvPrefixedAesDecrypter(byte[] keyBytes, int ivSize)
    throws GeneralSecurityException
  {
    KeySizeValidator.validateAesKeySize(keyBytes.length);
    key = new SecretKeySpec(keyBytes, "AES");
    blockSize = CIPHER.get().getBlockSize();
    if ((ivSize < 12) || (ivSize > blockSize)) {
      throw new GeneralSecurityException("invalid IV size");
    }
    this.ivSize = ivSize;
  }
  
  @Override
  public final byte[] apply(byte[] ciphertext)
    throws GeneralSecurityException
  {
    int length = ciphertext.length;
    int ivLength = ivSize;
    if (length >= ivLength)
    {
      // The IV is stored in front of the encrypted data
      byte[] iv = new byte[ivLength];
      System.arraycopy(ciphertext, 0, iv, 0, ivLength);
      int offset = ivSize;
      int outputLength = length - offset;
      byte[] plaintext = new byte[outputLength];
      Cipher cipher = CIPHER.get();
      // Bytes past ivSize stay zero; e.g. a 12-byte IV fills the first 12 of 16 block bytes.
      byte[] paddedIv = new byte[blockSize];
      System.arraycopy(iv, 0, paddedIv, 0, ivSize);
      IvParameterSpec spec = new IvParameterSpec(paddedIv);
      // Mode 2 is Cipher.DECRYPT_MODE.
      cipher.init(2, key, spec);
      if (cipher.doFinal(ciphertext, offset, outputLength, plaintext, 0) == outputLength) {
        return plaintext;
      }
      throw new GeneralSecurityException("stored output's length does not match input's length");
    }
    throw new GeneralSecurityException("ciphertext too short");
  }
}
