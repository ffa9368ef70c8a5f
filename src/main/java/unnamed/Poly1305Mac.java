/*
 * Computes a 16-byte Poly1305 tag with BigInteger arithmetic. The first key half is clamped into
 * r, each 16-byte message block is read little-endian with an extra 0x01 byte, added to the
 * accumulator and multiplied by r modulo 2^130−5, and the second key half s is added at the end.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/** The one-time Poly1305 MAC (RFC 8439) with a 32-byte key. */
public final class Poly1305Mac {
    public static final BigInteger P = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));

    public static byte[] computeMac(byte[] key, byte[] data) throws GeneralSecurityException {
        if (key.length != 32) {
            throw new GeneralSecurityException("The key length in bytes must be 32.");
        }
        byte[] rBytes = Arrays.copyOf(key, 16);
        // Clamping clears the top four bits of bytes 3, 7, 11 and 15 and the low two bits of bytes
        // 4, 8 and 12.
        rBytes[3] &= 15; rBytes[7] &= 15; rBytes[11] &= 15; rBytes[15] &= 15;
        rBytes[4] &= -4; rBytes[8] &= -4; rBytes[12] &= -4;
        BigInteger r = littleEndian(rBytes);
        BigInteger acc = BigInteger.ZERO;
        for (int i = 0; i < data.length; i += 16) {
            byte[] block = Arrays.copyOfRange(data, i, Math.min(i + 16, data.length));
            // The appended 0x01 marks the block's length: a 5-byte final block becomes 6 bytes,
            // which adds 2^40 to its value.
            byte[] padded = Arrays.copyOf(block, block.length + 1);
            padded[block.length] = 1;
            acc = acc.add(littleEndian(padded)).multiply(r).mod(P);
        }
        // Empty data skips the loop, so the tag is just s.
        acc = acc.add(littleEndian(Arrays.copyOfRange(key, 16, 32)));
        byte[] tag = new byte[16];
        byte[] big = acc.toByteArray();
        // toByteArray is big-endian and may carry a sign byte; reading its last 16 bytes backwards
        // gives acc mod 2^128 in little-endian order, and a shorter array leaves the high tag
        // bytes zero.
        for (int i = 0; i < 16 && i < big.length; i++) {
            tag[i] = big[big.length - 1 - i];
        }
        return tag;
    }

    private static BigInteger littleEndian(byte[] bytes) {
        // The extra leading zero byte keeps BigInteger from reading the value as negative.
        byte[] big = new byte[bytes.length + 1];
        for (int i = 0; i < bytes.length; i++) {
            big[bytes.length - i] = bytes[i];
        }
        return new BigInteger(big);
    }
}
