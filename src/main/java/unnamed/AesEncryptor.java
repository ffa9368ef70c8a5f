/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns the result as Base64.
 * encryptToBase64 reads the secretKey field, toKeyBytes turns it into a 16-byte key that also
 * serves as the IV, and encryptAes runs the cipher. No state is kept between calls other than that
 * field.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
 /**
  * Read on every encryptToBase64 call. toKeyBytes copies at most 16 of its UTF-8 bytes and
  * zero-fills the rest, so a 5-byte phrase gives those 5 bytes followed by 11 zeros, and a 20-byte
  * phrase loses its last 4.
  */
 public String  secretKey="<SECRET_KEY>";

    /**
     * Creates a new Cipher on every call, so calls share no cipher state, and every checked
     * exception from the provider passes straight to the caller.
     */
    public byte[] encryptAes(final byte[] input,byte[] secretKey,
                             final byte[] iv)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {

        // Setup
        Cipher c;

        // PKCS5 padding always adds 1 to 16 bytes, so a 20-byte input yields 32 bytes, and an
        // input of exactly 16 bytes also yields 32.
        c = Cipher.getInstance("AES/CBC/PKCS5Padding");

        final SecretKeySpec keySpec = new SecretKeySpec(secretKey, "AES");

        // CBC needs a 16-byte IV, or init throws InvalidAlgorithmParameterException, and the key
        // must be 16, 24 or 32 bytes, or InvalidKeyException follows.
        c.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));

        // Perform Encryption
        final byte[] encyptedData = c.doFinal(input);

        return encyptedData;
    }

    /**
     * Encrypts a given string with the stored key, which also serves as the IV,
     * and encodes the result in Base64.
     * @param input the string to encrypt.
     * @return The result.
     */
    public String encryptToBase64(String input)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {

        // Convert to byte array
        byte[] inputBytes = input.getBytes("UTF-8");

        // get key as bytes
        final byte[] keyBytes = toKeyBytes(secretKey);

        // iv bytes (just reuse key, but as bytes)
        final byte[] iv = keyBytes;

        // Encrypt
        byte[] encryptionResultBytes = encryptAes(inputBytes, keyBytes, iv);

        // convert to Base 64 string
        String encryptionResultBase64 = Base64.encodeToString
                (encryptionResultBytes, android.util.Base64.DEFAULT);

        // Base64.DEFAULT does not set NO_WRAP, so long results contain line breaks.
        return encryptionResultBase64;

    }

    /**
     * Takes a string and converts it into bytes that can be used as the key for
     * AES encryption. This pads or truncates it to 16 bytes, and uses the UTF-8 charset.
     * @param str A key phrase, read with the UTF-8 charset.
     * @return a 16 byte representation of the string.
     */
    public final byte[] toKeyBytes(String str) throws UnsupportedEncodingException {
        // Reduce/pad to 16 bytes
        byte[] keyResult = new byte[16];
        // String -> bytes
        byte[] stringBytes = str.getBytes("UTF-8");
        // Get the smallest of either 16 or the string length bytes,
        // this is needed as copyLength is needed for both arrays.
        int copyLength = Math.min(stringBytes.length, keyResult.length);
        // Copy
        System.arraycopy(stringBytes, 0, keyResult, 0, copyLength);
        // result
        return keyResult;
    }

}
