package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * WrappedHybridDecrypt is an {@link jj0} implementation that uses the underlying
 * primitive set for hybrid decryption.
 */
public final class WrappedHybridDecrypt implements jj0 {
    public final ck0<jj0> primitives;

    public WrappedHybridDecrypt(ck0<jj0> primitives) {
        this.primitives = primitives;
    }

    @Override
    public final byte[] a(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {

        // the primitives are called without associated data
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0,
                    5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext,
                    5, ciphertext.length);
            for (ak0<jj0> entry : primitives
                    .a(prefix)) {
                try {
                    return entry.a().a(ciphertextNoPrefix,
                            null);
                } catch (GeneralSecurityException e) {
                    Logger logger = km0.a();
                    logger.logp(Level.INFO, "com.google.crypto.tink.hybrid.HybridDecryptWrapper$WrappedHybridDecrypt",
                            "decrypt",
                            "ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                    continue;
                }
            }
        }

        // Let's try all RAW keys.
        for (ak0<jj0> entry : primitives
                .a(hj0.a)) {
            try {
                return entry.a().a(ciphertext, null);
            } catch (GeneralSecurityException e) {
                continue;
            }
        }
        // nothing works.
        throw new GeneralSecurityException("decryption failed");
    }
}
