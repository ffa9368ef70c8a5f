/*
 * Encrypts and decrypts with associated data, which decryption must receive unchanged from
 * encryption for the ciphertext to open.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Authenticated encryption with associated data. */
public interface Aead {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
