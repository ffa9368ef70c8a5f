/*
 * One-method contract: decrypt returns the plaintext of ciphertext under contextInfo and reports
 * any failure as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Hybrid (public-key) decryption of a ciphertext bound to contextInfo. */
public interface HybridDecrypt {
    byte[] decrypt(byte[] ciphertext, byte[] contextInfo) throws GeneralSecurityException;
}
