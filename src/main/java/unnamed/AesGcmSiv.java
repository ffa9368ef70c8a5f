/*
 * Decrypts and verifies input laid out as nonce, message and a 16-byte tag, using one AES key both
 * as a block function and as a counter-mode keystream. The constructor derives two subkeys by
 * doubling the encryption of a zero block. macSegment uses them to finish a CBC-MAC over one input
 * that is prefixed by a block holding a segment number. decrypt XORs the MACs of nonce, associated
 * data and ciphertext, checks the result against the tag, and only then decrypts with the nonce
 * MAC as the first counter.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES based AEAD that authenticates the nonce, the associated data and the
 * ciphertext with a tweaked CMAC and decrypts the message in counter mode.
 */

public final class AesGcmSiv implements Aead {

    public final byte[] subkey1;
    public final byte[] subkey2;
    public final SecretKeySpec keySpec;
    public final int ivLength;

    /**
     * Each thread gets its own Cipher, so the init and doFinal sequences in decrypt and macSegment
     * never share state across threads; ctr is the one started from an IV.
     */
    public static final ThreadLocal<Cipher> ecb = new EcbCipherFactory();
    public static final ThreadLocal<Cipher> ctr = new CtrCipherFactory();

    public AesGcmSiv(final byte[] key, int ivLength)
            throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        /* 12 bytes and 16 bytes are allowed for the nonce */
        if (ivLength != 12 && ivLength != 16) {
            throw new IllegalArgumentException("IV size should be either 12 or 16 bytes");
        }
        this.ivLength = ivLength;

        /* Validate the key length */
        KeySizeValidator.validateAesKeySize(key.length);
        keySpec = new SecretKeySpec(key, "AES");

        /* The subkey generation function is applied to the key */
        final Cipher c = ecb.get();
        c.init(Cipher.ENCRYPT_MODE, keySpec);
        // subkey1 is the doubling of AES over sixteen zero bytes and subkey2 the doubling of
        // subkey1; both stay fixed for the object's life and are read by every macSegment call.
        subkey1 = doubleBlock(c.doFinal(new byte[16]));
        subkey2 = doubleBlock(subkey1);
    }

    @Override
    public final byte[] encrypt(final byte[] raw, final byte[] adai)  {

        throw new NullPointerException();
    }


    @Override
    public final byte[] decrypt(final byte[] ct, final byte[] ad)
            throws GeneralSecurityException {

        /* Initialize - Compute message length */
        final int len = ct.length - ivLength - 16;
        if (len < 0) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        /* Prepare the PRF with the key to decrypt */
        final Cipher c = ecb.get();
        c.init(Cipher.ENCRYPT_MODE, keySpec);

        /* Tweaked MACs over the nonce, the associated data and the ciphertext */
        final byte[] s1 = macSegment(c, 0, ct, 0, ivLength);
        final byte[] s2 = macSegment(c, 1, ad, 0, ad.length);
        final byte[] s3 = macSegment(c, 2, ct, ivLength, len);

        /* Compare the tag with the combined MACs */
        int os = ct.length - 16;
        // Differences are OR-ed over all 16 bytes and tested once, after the loop.
        byte check = 0;
        for (int i = 0; i < 16; ++i) {
            check |= (byte) (ct[os + i] ^ s3[i] ^ s2[i] ^ s1[i]);
        }
        if (check != 0) {
            throw new AEADBadTagException("tag mismatch");
        }

        /* Use the nonce MAC as the counter and prepare the PRF */
        final Cipher b = ctr.get();
        // The counter comes from s1, which is used only after the tag matched.
        b.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(s1));

        /* Do the decryption */
        return b.doFinal(ct, ivLength, len);
    }

    public final byte[] macSegment(final Cipher cipher, int num, byte[] m, int os, int len)
            throws BadPaddingException, IllegalBlockSizeException {

        // The first block holds only the segment number in its last byte and is encrypted before
        // any message data.
        final byte[] block = new byte[16];
        block[15] = (byte) num;

        /* If m is empty, return E(block ^ subkey1) */
        if (len == 0) {
            return cipher.doFinal(xorBlocks(block, subkey1));
        }

        /* For all full block, compute the next input block from the CBC-MAC */
        byte[] tmp = cipher.doFinal(block);
        int i = 0;
        // The loop stops while 1 to 16 bytes remain, so the last block is always handled below:
        // len 32 runs once and leaves 16 bytes, len 20 runs once and leaves 4.
        for (; len - i > 16; i += 16) {
            for (int j = 0; j < 16; ++j) {
                tmp[j] ^= m[os + i + j];
            }
            tmp = cipher.doFinal(tmp);
        }

        /* For the last part of the message, select the subkey to add */
        byte[] last = Arrays.copyOfRange(m, os + i, os + len);
        final byte[] sub;
        // A 1 to 15 byte tail is XORed into subkey2 followed by one 0x80 byte, so index
        // last.length stays within 15; a full block gets subkey1 instead.
        if (last.length != 16) {
            /* Padding required, copy paste the message and pad it */
            sub = Arrays.copyOf(subkey2, 16);
            for (int j = 0; j < last.length; ++j) {
                sub[j] ^= last[j];
            }
            sub[last.length] ^= 0x80;
        } else {
            /* No padding required, just add the subkey1 */
            sub = xorBlocks(last, subkey1);
        }

        /* Add either subkey2 or subkey1 depending on the block length */
        return cipher.doFinal(xorBlocks(tmp, sub));
    }

    /* XOR of two blocks, sized by the first one */
    public static byte[] xorBlocks(final byte[] x, final byte[] y) {
        // y must be at least as long as x, or indexing y fails.
        final byte[] res = new byte[x.length];
        for (int i = 0; i < res.length; ++i) {
            res[i] = (byte) (x[i] ^ y[i]);
        }
        return res;
    }

    /* Doubling of a 16-byte block in GF(2^128) */
    public static byte[] doubleBlock(final byte[] blk) {
        final byte[] h = new byte[16];
        for (int i = 0; i < 15; i++) {
            // Shifts the block left one bit, big-endian, pulling each byte's low bit from the top
            // of the next byte.
            h[i] = (byte) ((blk[i] << 1) ^ ((blk[i + 1] & 0xFF) >>> 7));
        }
        // (blk[0] >> 7) is -1 when the top bit is set and 0 otherwise, so the shifted-out bit
        // folds back as 0x87 or adds nothing.
        h[15] = (byte) ((blk[15] << 1) ^ ((blk[0] >> 7) & 0x87));
        return h;
    }
}
