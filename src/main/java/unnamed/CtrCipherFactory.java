/*
 * Gives each thread its own Cipher, created on that thread's first get, because Cipher instances
 * must not be shared between threads.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** A thread-local AES/CTR/NoPadding Cipher. */
public final class CtrCipherFactory extends ThreadLocal<Cipher> {
    @Override
    public final Cipher initialValue() {
        try {
            return CryptoEngines.CIPHER.getInstance("AES/CTR/NoPadding");
        } catch (GeneralSecurityException ex) {
            // initialValue cannot throw checked exceptions, so a missing algorithm surfaces as an
            // unchecked IllegalStateException.
            throw new IllegalStateException(ex);
        }
    }
}
