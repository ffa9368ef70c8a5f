/*
 * Verifies and then decrypts a message laid out as nonce, encrypted body and a 16-byte tag, using
 * two ChaCha20Base instances that subclasses build from one key through createPrimitive. decrypt
 * wraps the array and calls decryptAndVerify. That method splits off the tag and nonce and takes a
 * 32-byte Poly1305 key from the keystream block at counter 0. It checks the tag over the padded
 * associated data, the padded body and both lengths, and only then decrypts with the counter-1
 * cipher. The buffer's limit is lowered along the way to exclude the tag.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.AEADBadTagException;

public abstract class AeadDecryptor implements Aead {

  /**
   * Built with initial counter 1, so the body keystream starts after the block that is used for
   * the MAC key.
   */
  public final ChaCha20Base ctrCipher;
  /**
   * Built with initial counter 0; only its first keystream block is read, as the MAC key.
   */
  public final ChaCha20Base macKeyCipher;

  public AeadDecryptor(final byte[] key) throws InvalidKeyException {
    this.ctrCipher = createPrimitive(key, 1);
    this.macKeyCipher = createPrimitive(key, 0);
  }

  @Override
  public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
      throws GeneralSecurityException {
    return decryptAndVerify(ByteBuffer.wrap(ciphertext), associatedData);
  }

  public final byte[] decryptAndVerify(ByteBuffer ciphertext, final byte[] associatedData) throws GeneralSecurityException {

    // An empty body is allowed, so the minimum is the nonce plus the tag. This throw sits outside
    // the try, so it surfaces as a plain GeneralSecurityException rather than AEADBadTagException.
    if (ciphertext.remaining() < this.ctrCipher.getNonceSize() + 16) {
      throw new GeneralSecurityException("ciphertext too short");
    }

    // Kept because reading the tag moves the position to the end, and it must come back to the
    // nonce start.
    final int ctPosition = ciphertext.position();
    // extract tag
    final byte[] tag = new byte[16];
    ((Buffer) ciphertext).position(ciphertext.limit() - 16);
    ciphertext.get(tag);
    ((Buffer) ciphertext).position(ctPosition);
    ((Buffer) ciphertext).limit(ciphertext.limit() - 16);

    // extract nonce
    final byte[] nonce = new byte[this.ctrCipher.getNonceSize()];
    // After this read the position is at the body start, and remaining() is the body length alone.
    ciphertext.get(nonce);

    // the MAC key is generated as a ChaCha20 keystream with counter 0
    try {
      final ByteBuffer keyStreamBlock = macKeyCipher.keystreamBlock(nonce, 0);
      final byte[] macKeyElements = new byte[32];
      keyStreamBlock.get(macKeyElements);

      // associated data and ciphertext are each zero-padded to a multiple of 16 bytes
      final int associatedDataLength = associatedData.length;
      // For a non-negative length, masking with 0xf equals the length mod 16.
      final int associatedDataRemainder = associatedDataLength & 0xf;
      final int paddedAssociatedDataLength;
      if (associatedDataRemainder == 0) {
        paddedAssociatedDataLength = associatedDataLength;
      } else {
        // Example: 5 bytes pad to 16, and 16 bytes stay 16.
        paddedAssociatedDataLength = associatedDataLength + 16 - associatedDataRemainder;
      }
      final int ciphertextLength = ciphertext.remaining();
      final int ciphertextRemainder = ciphertextLength % 16;
      // Example: 5 bytes of associated data and a 20-byte body give 32 + 16 = 48, so 64 bytes are
      // allocated with the two lengths.
      final int macVerifyInput = (ciphertextRemainder == 0 ? ciphertextLength : ciphertextLength + 16 - ciphertextRemainder)
          + paddedAssociatedDataLength;
      // allocate zero-fills, so the gaps skipped with position() become the zero padding;
      // little-endian order sets the byte order of the two putLong lengths.
      final ByteBuffer macInput = ByteBuffer.allocate(macVerifyInput + 2 * 8)
          .order(ByteOrder.LITTLE_ENDIAN);
      macInput.put(associatedData);
      ((Buffer) macInput).position(paddedAssociatedDataLength);//end of AD
      // This moves the source buffer's position to its limit, which is why the position is reset
      // before decrypting.
      macInput.put(ciphertext);
      ((Buffer) macInput).position(macVerifyInput);//end of padding
      macInput.putLong(associatedDataLength);
      macInput.putLong(ciphertextLength);

      // The whole backing array is the MAC input, because its size was computed to fit exactly.
      final byte[] calculatedMac = Poly1305Mac.computeMac(
          macKeyElements,
          macInput.array());
      if (!ByteUtil.constantTimeEquals(calculatedMac, tag)) {
        throw new GeneralSecurityException("invalid MAC");
      }
    } catch (final GeneralSecurityException e) {
      // Every failure inside the try, including keystream errors and a wrong tag, is reported as
      // AEADBadTagException carrying the original text.
      throw new AEADBadTagException(e.toString());
    }

    ((Buffer) ciphertext).position(ctPosition);//restore ciphertext position before decrypt
    // The buffer now spans the nonce and the body, without the tag.
    return ctrCipher.decryptBuffer(ciphertext);

  }

  @Override
  public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData) {
    throw null;
  }

  public abstract ChaCha20Base createPrimitive(byte[] key, int initialCounter) throws InvalidKeyException ;

}
