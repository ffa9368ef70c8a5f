/*
 * Decrypts AES-GCM messages laid out as a 12-byte IV, then the encrypted bytes, then a 16-byte
 * tag. Each call re-initialises the calling thread's Cipher with the stored key.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCipher implements Aead {
    /**
     * Each thread gets its own Cipher from CipherThreadLocal, so one instance can serve several
     * threads without sharing Cipher state.
     */
    public static final ThreadLocal<Cipher> cipherThreadLocal = new CipherThreadLocal();
    public final SecretKey key;

    /**
     * KeySizeValidator checks the key length before the bytes are wrapped as an AES key.
     */
    public AesGcmCipher(byte[] keyBytes) {
        KeySizeValidator.validateAesKeySize(keyBytes.length);
        this.key = new SecretKeySpec(keyBytes, "AES");
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) {
        throw null;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // the ciphertext must hold at least the 12-byte IV and the 16-byte tag
        if (ciphertext.length < 28) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        // On Android at API level 19 or lower, the IV is passed as a plain IvParameterSpec.
        // Elsewhere it goes in a GCMParameterSpec with a 128-bit (8 * 16) tag. Both take bytes 0
        // to 11 as the IV.
        AlgorithmParameterSpec params = (AndroidVersion.isAndroid() && AndroidVersion.getApiLevel() <= 19)
                ? new IvParameterSpec(ciphertext, 0, 12)
                : new GCMParameterSpec(8 * 16, ciphertext, 0, 12);
        cipherThreadLocal.get().init(Cipher.DECRYPT_MODE, key, params);
        if (associatedData.length != 0) {
            cipherThreadLocal.get().updateAAD(associatedData);
        }
        // Everything after the IV goes to doFinal, tag included, and doFinal checks the tag. For
        // example, a 60-byte input passes 48 bytes and yields 32 bytes of plaintext.
        return cipherThreadLocal.get().doFinal(ciphertext, 12, ciphertext.length - 12);
    }
}
