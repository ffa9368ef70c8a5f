/*
 * Decrypts a buffer laid out as a nonce followed by ciphertext by XORing the ciphertext with
 * 64-byte keystream blocks. decryptBuffer splits off the nonce and walks the blocks, and
 * keystreamBlock builds each block from the nonce and a per-block counter through generateBlock.
 * Subclasses set the nonce size and lay out the sixteen input words, and setupState fills the
 * first twelve from the constants and the key.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public abstract class ChaCha20Base implements ByteTransform {
   public static final int[] constants = toLittleEndianInts(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});
   /**
    * Eight little-endian words from the 32-byte key; the constructor rejects any other key length.
    */
   public int[] state;
   /**
    * Counter for the first keystream block; block i of a message uses blockCounter + i.
    */
   public final int blockCounter;

   public ChaCha20Base(byte[] key, int initialCounter) throws InvalidKeyException {
      if (key.length != 32) {
         throw new InvalidKeyException("The key length in bytes must be 32.");
      } else {
         this.state = toLittleEndianInts(key);
         this.blockCounter = initialCounter;
      }
   }

   /**
    * Reads whole four-byte groups only, so a 12-byte nonce gives three ints and any trailing one
    * to three bytes are dropped.
    */
   public static int[] toLittleEndianInts(byte[] input) {
      IntBuffer intBuffer = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
      int[] result = new int[intBuffer.remaining()];
      intBuffer.get(result);
      return result;
   }

   public abstract int getNonceSize();

   @Override
   public final byte[] apply(byte[] ciphertext) throws GeneralSecurityException {
      return this.decryptBuffer(ByteBuffer.wrap(ciphertext));
   }

   public final byte[] decryptBuffer(ByteBuffer ciphertext) throws GeneralSecurityException {
      if (ciphertext.remaining() < this.getNonceSize()) {
         throw new GeneralSecurityException("ciphertext too short");
      } else {
         byte[] nonce = new byte[this.getNonceSize()];
         ciphertext.get(nonce);
         ByteBuffer output = ByteBuffer.allocate(ciphertext.remaining());
         int length = ciphertext.remaining();
         // One more block than there are full 64-byte chunks: 130 bytes give three blocks XORing
         // 64, 64 and 2 bytes, while 128 bytes give three blocks with the last XORing 0 bytes.
         int blockCount = length / 64 + 1;

         for(int block = 0; block < blockCount; ++block) {
            ByteBuffer keystream = this.keystreamBlock(nonce, this.blockCounter + block);
            if (block == blockCount - 1) {
               ByteUtil.xorBuffers(output, ciphertext, keystream, length % 64);
            } else {
               ByteUtil.xorBuffers(output, ciphertext, keystream, 64);
            }
         }

         return output.array();
      }
   }

   public final ByteBuffer keystreamBlock(byte[] nonce, int counter) {
      int[] initial = this.generateBlock(toLittleEndianInts(nonce), counter);
      int[] working = initial.clone();
      shuffleRounds(working);

      for(int index = 0; index < 16; ++index) {
         initial[index] += working[index];
      }

      ByteBuffer block = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
      // Writing through asIntBuffer leaves the byte buffer's position at 0, so callers read the
      // block from its start.
      block.asIntBuffer().put(initial, 0, 16);
      return block;
   }

   public abstract int[] generateBlock(int[] nonce, int counter);

   public static void setupState(int[] output, int[] key) {
      System.arraycopy(constants, 0, output, 0, constants.length);
      System.arraycopy(key, 0, output, constants.length, 8);
   }

   // ten double rounds: four column rounds followed by four diagonal rounds
   public static void shuffleRounds(int[] working) {
      for(int round = 0; round < 10; ++round) {
         quarterRound(working, 0, 4, 8, 12);
         quarterRound(working, 1, 5, 9, 13);
         quarterRound(working, 2, 6, 10, 14);
         quarterRound(working, 3, 7, 11, 15);
         quarterRound(working, 0, 5, 10, 15);
         quarterRound(working, 1, 6, 11, 12);
         quarterRound(working, 2, 7, 8, 13);
         quarterRound(working, 3, 4, 9, 14);
      }

   }

   public static void quarterRound(int[] x, int a, int b, int c, int d) {
      x[a] += x[b];
      x[d] ^= x[a];
      // Java masks shift counts to five bits, so >>> -16 shifts by 16 and the pair forms a left
      // rotation by 16; the same holds for 12, 8 and 7 below.
      x[d] = x[d] << 16 | x[d] >>> -16;
      x[c] += x[d];
      x[b] ^= x[c];
      x[b] = x[b] << 12 | x[b] >>> -12;
      x[a] += x[b];
      x[d] ^= x[a];
      x[d] = x[d] << 8 | x[d] >>> -8;
      x[c] += x[d];
      x[b] ^= x[c];
      x[b] = x[b] << 7 | x[b] >>> -7;
   }
}
