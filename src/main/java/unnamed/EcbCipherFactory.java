/*
 * Gives each thread its own AES/ECB/NoPadding Cipher, created through CryptoEngines.CIPHER on that
 * thread's first get(). A provider failure is rethrown unchecked as IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** A thread-local AES/ECB/NoPadding Cipher. */
public final class EcbCipherFactory extends ThreadLocal<Cipher> {
    @Override
    public final Cipher initialValue() {
        try {
            return CryptoEngines.CIPHER.getInstance("AES/ECB/NoPadding");
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
