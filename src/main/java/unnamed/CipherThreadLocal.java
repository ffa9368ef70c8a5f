/*
 * Gives each thread its own AES/GCM Cipher, built on that thread's first get(), since one Cipher
 * object cannot be shared between threads; a lookup failure surfaces as IllegalStateException
 * because initialValue cannot throw checked exceptions.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** A thread-local AES/GCM/NoPadding Cipher. */
public final class CipherThreadLocal extends ThreadLocal<Cipher> {
    @Override
    public final Cipher initialValue() {
        try {
            return CryptoEngines.CIPHER.getInstance("AES/GCM/NoPadding");
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
