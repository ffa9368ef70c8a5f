/*
 * Static checks that throw when an AES key size or a key version is out of range.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/** Checks of key sizes and key versions. */
public final class KeySizeValidator {
    /** Only 128-bit and 256-bit AES keys are accepted. */
    public static void validateAesKeySize(int sizeInBytes) {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            // The size is checked in bytes but reported in bits, so 24 bytes fails with "invalid
            // key size 192".
            throw KeySizeValidator.<RuntimeException>sneakyThrow(new InvalidAlgorithmParameterException(String.format(
                    "invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes * 8)));
        }
    }

    /** A key version above maxExpected is not supported. */
    public static void validateVersion(int candidate, int maxExpected) throws GeneralSecurityException {
        // Negative versions fail too. With maxExpected 0 only version 0 passes, and version 1
        // reports the range [0..0].
        if (candidate < 0 || candidate > maxExpected) {
            throw new GeneralSecurityException(String.format(
                    "key has version %d; only keys with version in range [0..%d] are supported", candidate, maxExpected));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
