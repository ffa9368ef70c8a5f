/*
 * Gives each thread its own SecureRandom and draws one long from it before first use.
 */
package unnamed;

import java.security.SecureRandom;

public final class PerThreadSecureRandom extends ThreadLocal<SecureRandom> {
  @Override
  public final SecureRandom initialValue() {
    final SecureRandom csrng = new SecureRandom();
    csrng.nextLong();
    return csrng;
  }
}
