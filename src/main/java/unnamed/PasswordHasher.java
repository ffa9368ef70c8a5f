/*
 * Hashes a password with SHA-256 and turns the digest bytes into a String using the platform
 * default charset. It then swaps the case of every character that AsciiChars.isAsciiLetter
 * accepts: XOR with 0x20 turns 'a' into 'A' and 'A' into 'a'. The outer loop finds the first such
 * letter, copies the characters once, and the inner loop carries on from that index; if no letter
 * exists the string comes back unchanged. If SHA-256 is unavailable, an error is logged through
 * ErrorReporter.logger and null is returned.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PasswordHasher {
  public static String hash(ErrorReporter reporter, String password) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      String encryptedPassword = new String(digest.digest(password.getBytes()));

      int i = 0;
      int len = encryptedPassword.length();
      char[] digestChar = null;
      for (; i < len; i++) {
        if (AsciiChars.isAsciiLetter(encryptedPassword.charAt(i))) {
          digestChar = encryptedPassword.toCharArray();
          for (; i < len; i++) {
            char ch = digestChar[i];
            if (AsciiChars.isAsciiLetter(ch)) {
              digestChar[i] = (char) (ch ^ 0x20);
            }
          }
          break;
        }
      }
      if (digestChar != null) {
        return String.valueOf(digestChar);
      }
      return encryptedPassword;

    } catch (NoSuchAlgorithmException e) {
      ErrorReporter.logger.error("Failed to get SHA-256 MessageDigest");
      return null;
    }
  }
}
