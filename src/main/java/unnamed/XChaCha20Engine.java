/*
 * ChaCha20 variant with a 24-byte nonce: each block's state is built from a subkey derived from
 * the engine state and the first 16 nonce bytes, together with the last 8 nonce bytes.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.util.Arrays;

public final class XChaCha20Engine extends ChaCha20Base {

  public XChaCha20Engine(byte[] key, int counter) throws InvalidKeyException {
    super(key, counter);
  }

  @Override
  public final int[] generateBlock(int[] randomNonce, int counter) {
    // Six 32-bit words make 192 bits; a 4-word nonce is rejected and reported as 128-bit.
    if (randomNonce.length != 6) {
      throw new IllegalArgumentException(String
          .format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", randomNonce.length * 32));
    }
    int[] output = new int[16];
    int[] keyStream = new int[16];
    setupState(keyStream, this.state);
    keyStream[12] = randomNonce[0];
    keyStream[13] = randomNonce[1];
    keyStream[14] = randomNonce[2];
    keyStream[15] = randomNonce[3];
    shuffleRounds(keyStream);
    // Copying words 12-15 into 4-7 leaves the round output's words 0-3 and 12-15, the HChaCha20
    // subkey, in the first eight words.
    keyStream[4] = keyStream[12];
    keyStream[5] = keyStream[13];
    keyStream[6] = keyStream[14];
    keyStream[7] = keyStream[15];
    setupState(output, Arrays.copyOf(keyStream, 8));
    output[12] = counter;
    output[13] = 0;
    output[14] = randomNonce[4];
    output[15] = randomNonce[5];
    return output;
  }

  @Override
  public final int getNonceSize() {
    return 24;
  }
}
