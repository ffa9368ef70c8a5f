package unnamed;

import java.security.SecureRandom;

/**
 * Generate secure random bytes.
 *
 */
public final class SecureRandomBytes {

  /**
   * Held per thread, so threads do not contend on one generator.
   */
  public static final ThreadLocal<SecureRandom> secureRandomHolder = new PerThreadSecureRandom();

  /**
   * Random bytes as array.
   */
  public static byte[] randomBytes(final int size) {
    // size 0 gives an empty array; a negative size throws NegativeArraySizeException.
    byte[] bytes = new byte[size];
    secureRandomHolder.get().nextBytes(bytes);
    return bytes;
  }
}
