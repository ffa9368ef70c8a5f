/*
 * A single-method contract; an implementation reports a bad parameter with
 * InvalidAlgorithmParameterException.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;

/** Computes a MAC of data, outputLength bytes long. */
public interface StreamingMac {
    byte[] computeMac(byte[] data, int outputLength) throws InvalidAlgorithmParameterException;
}
