/*
 * Gives each thread its own Mac, built on that thread's first get() from the shared key holder's
 * algorithm and key, so one Mac is never shared across threads.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

/**
 * A thread-local instance of a {@code Mac}.
 */
public final class MacThreadLocal extends ThreadLocal<Mac> {
  public final MacKeyHolder keyHolder;

  public MacThreadLocal(MacKeyHolder keyHolder) {
    this.keyHolder = keyHolder;
  }

  @Override
  public final Mac initialValue() {
    try {
      Mac mac = CryptoEngines.MAC.getInstance(keyHolder.algorithm);
      mac.init(keyHolder.key);
      return mac;
    } catch (GeneralSecurityException ex) {
      // Setup failures surface from get() as an unchecked exception.
      throw new IllegalStateException(ex);
    }
  }
}
