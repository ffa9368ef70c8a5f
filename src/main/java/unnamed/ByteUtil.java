package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/** Utility class for simple byte array operations. */
public final class ByteUtil {

  /** Compares two byte arrays in time that is independent of the contents of the byte arrays. */
  public static final boolean constantTimeEquals(byte[] a, byte[] b) {
    // A null array or a length mismatch returns false at once. Only the comparison of the contents
    // runs in constant time.
    if (a == null || b == null || a.length != b.length) {
      return false;
    }
    int result = 0;
    for (int i = 0; i < a.length; i++) {
      // Differences are OR-ed together with no early exit, so every byte is read whatever the
      // contents.
      result |= a[i] ^ b[i];
    }
    return result == 0;
  }

  /**
   * Xors two byte arrays of the same length.
   *
   * @return x xor y.
   */
  public static final byte[] xor(byte[] x, byte[] y) {
    if (x.length != y.length) {
      throw new IllegalArgumentException("The lengths of x and y should match.");
    }
    return xorRange(x, 0, y, 0, x.length);
  }

  /**
   * Concats an array of byte arrays into a single byte array.
   * @throws GeneralSecurityException if the total size of the result is larger
   *     than the largest positive integer.
   */
  public static byte[] concat(byte[]... chunks) throws GeneralSecurityException {
    // Computes length of result.
    int size = 0;
    for (byte[] chunk : chunks) {
      // The check is written as a subtraction so that size plus length cannot overflow int. For
      // example, size Integer.MAX_VALUE - 2 with a 5-byte chunk throws.
      if (size > Integer.MAX_VALUE - chunk.length) {
        throw new GeneralSecurityException("exceeded size limit");
      }
      size += chunk.length;
    }
    // Builds the result.
    byte[] res = new byte[size];
    int pos = 0;
    for (byte[] chunk : chunks) {
      System.arraycopy(chunk, 0, res, pos, chunk.length);
      pos += chunk.length;
    }
    return res;
  }

  /**
   * Xors a range of two byte arrays and returns the result in a third byte array.
   *
   * @return x[xOff:xOff+len] xor y[yOff:yOff+len]
   */
  public static final byte[] xorRange(byte[] x, int xOff, byte[] y, int yOff, int len) {
    // The subtractive form avoids overflow in xOff + len.
    if (x.length - len < xOff || y.length - len < yOff) {
      throw new IllegalArgumentException(
          "That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }
    byte[] res = new byte[len];
    for (int i = 0; i < len; i++) {
      res[i] = (byte) (x[i + xOff] ^ y[i + yOff]);
    }
    return res;
  }

  /**
   * Writes length bytes of x xor y into buffer, reading from and advancing the current positions
   * of all three buffers.
   */
  public static final void xorBuffers(ByteBuffer buffer, ByteBuffer x, ByteBuffer y, int length) {
    // All lengths are checked before any read or write, so a rejected call advances no buffer
    // position.
    if (length < 0
        || x.remaining() < length
        || y.remaining() < length
        || buffer.remaining() < length) {
      throw new IllegalArgumentException(
          "That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }
    for (int i = 0; i < length; i++) {
      buffer.put((byte) (x.get() ^ y.get()));
    }
  }
}
