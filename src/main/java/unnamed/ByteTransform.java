/*
 * Turns one byte array into another and may fail with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteTransform {

    byte[] apply(byte[] in) throws GeneralSecurityException;
}
