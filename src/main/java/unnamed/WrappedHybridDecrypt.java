/*
 * Decrypts with whichever key in a primitive set fits the ciphertext. A ciphertext longer than
 * five bytes is split into a five-byte key prefix and a body, and each primitive registered under
 * that prefix tries the body. If none succeeds, or the ciphertext is five bytes or shorter, each
 * raw-prefix primitive tries the whole ciphertext. The first success is returned; if every attempt
 * fails, a GeneralSecurityException is thrown.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * WrappedHybridDecrypt is an {@link HybridDecrypt} implementation that uses the underlying
 * primitive set for hybrid decryption.
 */
public final class WrappedHybridDecrypt implements HybridDecrypt {
    public final PrimitiveSet<HybridDecrypt> primitives;

    public WrappedHybridDecrypt(PrimitiveSet<HybridDecrypt> primitives) {
        this.primitives = primitives;
    }

    @Override
    public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {

        // A ciphertext of exactly 5 bytes skips this step, since it would leave an empty body. For
        // example, a 40-byte ciphertext splits into bytes 0 to 4 and a 35-byte body.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0,
                    5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext,
                    5, ciphertext.length);
            for (PrimitiveEntry<HybridDecrypt> entry : primitives
                    .getPrimitives(prefix)) {
                try {
                    return entry.getPrimitive().decrypt(ciphertextNoPrefix,
                            associatedData);
                } catch (GeneralSecurityException e) {
                    // A matching prefix can occur by chance in raw ciphertext, so the failure is
                    // only logged and the next candidate is tried.
                    Logger logger = HybridDecryptFactory.getLogger();
                    logger.logp(Level.INFO, "com.google.crypto.tink.hybrid.HybridDecryptWrapper$WrappedHybridDecrypt",
                            "decrypt",
                            "ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                    continue;
                }
            }
        }

        // Let's try all RAW keys.
        for (PrimitiveEntry<HybridDecrypt> entry : primitives
                .getPrimitives(CryptoFormat.RAW_PREFIX)) {
            try {
                // Raw keys receive the full ciphertext because no prefix is stripped for them.
                return entry.getPrimitive().decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
                // Unlike prefixed failures, raw failures are not logged.
                continue;
            }
        }
        // nothing works.
        throw new GeneralSecurityException("decryption failed");
    }
}
