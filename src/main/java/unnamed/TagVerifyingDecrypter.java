/*
 * Decrypts data laid out as a body followed by a tagSize-byte MAC tag. It checks the tag over the
 * associated data, the body and the associated data's bit length before decrypting the body.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class TagVerifyingDecrypter implements Aead {

    public final ByteTransform cipher;

    public final MacVerifier mac;

    public final int tagSize;

    public TagVerifyingDecrypter(ByteTransform cipher, MacVerifier mac, int tagSize) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) {
        throw null;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // A ciphertext of exactly tagSize bytes passes this check and yields an empty body.
        if (ciphertext.length < tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        byte[] body = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagSize);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - tagSize, ciphertext.length);
        // associated data length in bits, big-endian
        byte[] lengthBytes = Arrays.copyOf(ByteBuffer.allocate(8).putLong(8 * (long) associatedData.length).array(), 8);
        // For 5 bytes of associated data the length field holds 40, written as eight bytes.
        byte[] macPayload = ByteUtil.concat(associatedData, body, lengthBytes);
        mac.verifyMac(tag, macPayload);
        // The body is decrypted only after verifyMac has returned.
        return cipher.apply(body);
    }
}
