/*
 * RAW_PREFIX is a shared zero-length array, so prepending it adds no bytes.
 */
package unnamed;

/** Ciphertext prefixes: keys of RAW output prefix type add none. */
public final class CryptoFormat {
    public static final byte[] RAW_PREFIX = new byte[0];
}
