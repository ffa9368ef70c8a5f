/*
 * Builds the 16-word ChaCha20 input block for a 96-bit nonce, on top of the key setup and state
 * held by ChaCha20Base.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class ChaCha20Cipher extends ChaCha20Base {
    public ChaCha20Cipher(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    public final int getNonceSize() {
        return 12;
    }

    @Override
    public final int[] generateBlock(int[] nonce, int counter) {
        int length = nonce.length;
        // Three 32-bit words make the 12-byte nonce. Any other length fails; for example, two
        // words are reported as a 64-bit nonce.
        if (length == 3) {
            int[] block = new int[16];
            ChaCha20Base.setupState(block, this.state);
            block[12] = counter;
            System.arraycopy(nonce, 0, block, 13, 3);
            return block;
        }
        throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce",
                Integer.valueOf(length * 32)));
    }
}
