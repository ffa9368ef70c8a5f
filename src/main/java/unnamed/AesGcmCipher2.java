/*
 * Decrypts AES-GCM input laid out as a 12-byte IV, then the ciphertext, then a 16-byte tag, using
 * one Cipher per thread. The constructor checks the key length and wraps the key. Each decrypt
 * picks the parameter spec, re-initialises that thread's Cipher, and then runs it.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM AEAD cipher.
 */
public final class AesGcmCipher2 implements Aead {
  /**
   * Each thread gets its own Cipher because a Cipher holds state, and every decrypt calls init
   * again on it.
   */
  public static final ThreadLocal<Cipher> CIPHER_THREAD_LOCAL = new CipherThreadLocal();
  public final SecretKey key;

  public AesGcmCipher2(final byte[] key) {
    KeySizeValidator.validateAesKeySize(key.length);
    this.key = new SecretKeySpec(key, "AES");
  }

  @Override
  public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {
    // 12-byte IV followed by at least a 16-byte tag
    if (ciphertext.length < 12 + 16) {
      // Input shorter than 28 bytes fails here, before it reaches the cipher.
      throw new GeneralSecurityException("ciphertext too short");
    }
    AlgorithmParameterSpec spec;
    try {
      Class.forName("javax.crypto.spec.GCMParameterSpec");
      // Tag length is given in bits (8 * 16 = 128), and the IV is taken from bytes 0 to 11.
      spec = new GCMParameterSpec(8 * 16, ciphertext, 0, 12);
    } catch (ClassNotFoundException e) {
      if (AndroidVersion.isAndroid()) {
        spec = new IvParameterSpec(ciphertext, 0, 12);
      } else {
        throw new GeneralSecurityException(
            "cannot use AES-GCM: javax.crypto.spec.GCMParameterSpec not found");
      }
    }
    CIPHER_THREAD_LOCAL.get().init(Cipher.DECRYPT_MODE, key, spec);
    // Empty associated data skips updateAAD.
    if (associatedData.length != 0) {
      CIPHER_THREAD_LOCAL.get().updateAAD(associatedData);
    }
    // Decrypts everything after the IV. For example, a 40-byte input passes 28 bytes and returns
    // 12 bytes of plaintext, and a tag mismatch throws.
    return CIPHER_THREAD_LOCAL.get().doFinal(ciphertext, 12, ciphertext.length - 12);
  }

  @Override
  public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData) {
    throw null;
  }
}
