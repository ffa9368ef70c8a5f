/*
 * Decrypts with whichever key in a PrimitiveSet fits the ciphertext. The first five bytes act as a
 * key prefix that selects candidate primitives, which receive the remaining bytes; if none
 * succeeds, primitives registered under the raw prefix are tried on the whole ciphertext.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PrefixAeadWrapper implements Aead {

    public PrefixAeadWrapper(PrimitiveSet primitives) {
        this.primitives = primitives;
    }

    // Encryption is not supported here; always throws.
    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) {
        throw null;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Only ciphertexts longer than five bytes are split; shorter ones go straight to the
        // raw-prefix keys. For example a 20-byte input gives a 5-byte prefix and a 15-byte body.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            Iterator<PrimitiveEntry<Aead>> it = this.primitives.getPrimitives(prefix).iterator();
            while (it.hasNext()) {
                PrimitiveEntry<Aead> aeadPrimitiveEntry = it.next();
                try {
                    // The first candidate that decrypts wins; a failure is logged at INFO and the
                    // next candidate with the same prefix is tried.
                    return aeadPrimitiveEntry.getPrimitive().decrypt(ciphertextNoPrefix, associatedData);
                } catch (GeneralSecurityException e) {
                    Logger logger = LogDescriptor.getLogger();
                    Level level = Level.INFO;
                    String message = String.valueOf(e.toString());
                    logger.logp(level, "com.google.crypto.tink.aead.AeadWrapper$WrappedAead", "decrypt", message.length() != 0 ? "ciphertext prefix matches a key, but cannot decrypt: ".concat(message) : new String("ciphertext prefix matches a key, but cannot decrypt: "));
                }
            }
        }
        // Fall back to keys that have no prefix.
        Iterator<PrimitiveEntry<Aead>> it2 = this.primitives.getPrimitives(CryptoFormat.RAW_PREFIX).iterator();
        // Raw keys get the full ciphertext, prefix bytes included, and their failures are skipped
        // without logging.
        while (it2.hasNext()) {
            PrimitiveEntry<Aead> aeadPrimitiveEntry2 = it2.next();
            try {
                return aeadPrimitiveEntry2.getPrimitive().decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
                continue;
            }
        }
        // Reached when every prefixed and raw candidate has failed, or none matched.
        throw new GeneralSecurityException("decryption failed");
    }

    public final PrimitiveSet<Aead> primitives;

}
