package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

/**
 * Application signature.
 *
 */
public class AppSignature {

  /** The package name of the app. */
  public final String packageName;

  /**
   * Base64-encoded hashes of the SHA-512 hashed signatures of the package. Note that Android apps
   * may have more than one signature.
   */
  public final Set<String> signatureHashes;

  /** App version. */
  public final String versionName;

  /** Debug flag supplied by the caller. */
  public final Boolean debugMode;

  /**
   * Hashes the signature bytes with SHA-512 and encodes them as URL-safe Base64 with no line
   * breaks. The 64-byte digest becomes 88 characters ending in "==", because URL_SAFE swaps '+'
   * and '/' for '-' and '_' but keeps the padding.
   */
  public static String hashSignature(Signature signature) {
    try {
      final MessageDigest digest = MessageDigest.getInstance("SHA-512");
      final String encodedStr = Base64.encodeToString(digest.digest(signature.toByteArray()),
          Base64.NO_WRAP | Base64.URL_SAFE);
      return encodedStr;
    } catch (NoSuchAlgorithmException e) {
      // Every Java platform must provide SHA-512, so this is rethrown unchecked and callers need
      // no handling.
      throw new IllegalStateException("Platform does not supportSHA-512 hashing");
    }
  }

  /**
   * Stores the given set reference itself, so later changes to the caller's set show through here.
   */
  public AppSignature(final String packageName, final Set<String> signatureHashes,
      final String versionName, final boolean debugMode) {
    this.packageName = packageName;
    this.signatureHashes = signatureHashes;
    this.versionName = versionName;
    this.debugMode = debugMode;
  }

  /**
   * Computes the set of base64-encoded SHA-512 hashes of the signing certificates of
   * the application.
   *
   * @param signatures The set of signatures of the app
   * @return The set of signatures as base64-encoded strings
   */
  public static Set<String> hashSignatures(final Signature[] signatures) {
    // A HashSet folds identical signatures into one entry and ignores their order. An empty array
    // gives an empty set, and a null array throws NullPointerException in the loop.
    final Set<String> hashes = new HashSet<>();
    for (Signature signature : signatures) {
      hashes.add(hashSignature(signature));
    }
    return hashes;
  }

  /**
   * info.signatures must be filled in, or hashing the signatures throws NullPointerException.
   */
  public AppSignature(final PackageInfo info, final boolean debugMode) {
    this(info.packageName, hashSignatures(info.signatures), info.versionName, debugMode);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || !(obj instanceof AppSignature)) {
      return false;
    }

    AppSignature other = (AppSignature) obj;

    // packageName and versionName must be non-null, or this throws NullPointerException.
    if (!packageName.equals(other.packageName) ||
        !versionName.equals(other.versionName) ||
         debugMode != other.debugMode ||
        !signatureHashes.equals(other.signatureHashes)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    int result = this.packageName.hashCode();
    // Each field folds into the running value by multiplying by 92821 and adding; int overflow
    // simply wraps.
    final int prime = 92821;
    result = prime * result + this.versionName.hashCode();
    result = prime * result + (this.debugMode ? 1 : 0);
    for (String hash : signatureHashes) {
      result = prime * result + hash.hashCode();
    }
    return result;
  }
}
