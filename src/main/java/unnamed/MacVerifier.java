/*
 * verifyMac returns void, so a mismatch is signalled by throwing, not by a return value.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Verifies a MAC tag over data; throws when it does not match. */
public interface MacVerifier {
    void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException;
}
