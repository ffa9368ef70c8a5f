package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedList;

/**
 * Trims a certificate chain to the part in which each certificate was signed by the next one,
 * followed by a trust anchor where one is known.
 */
public final class CertificateChainCleaner {
  /**
   * Returns a cleaned chain for {@code chain} based on the certificates known to {@code
   * trustRootIndex}.
   *
   * @param chain a non-empty list of certificates.
   */
  public static X509Certificate[] clean(
      X509Certificate[] chain, TrustRootIndex trustRootIndex)
      throws CertificateException {
    LinkedList<X509Certificate> result = new LinkedList<X509Certificate>();
    result.add(chain[0]);
    boolean foundTrustedCertificate = trustRootIndex.isTrustRoot(chain[0]);

    int c = 1;
    for (; c < chain.length; c++) {
      X509Certificate toVerify = chain[c];
      if (!hasSigned(chain[c], chain[c - 1])) {
        break; // Not a link in the signing chain.
      }
      if (trustRootIndex.isTrustRoot(toVerify)) {
        foundTrustedCertificate = true;
      }
      result.add(toVerify); // The previous certificate has been signed by this one.
    }

    // Look up the issuer of the last linked certificate in the trust index.
    X509Certificate ca = trustRootIndex.findTrustedIssuer(chain[c - 1]);
    if (ca != null) {
      result.add(ca);
      return result.toArray(new X509Certificate[result.size()]);
    }

    // No trusted issuer for the last certificate, but a trusted certificate was found in the chain.
    if (foundTrustedCertificate) {
      return result.toArray(new X509Certificate[result.size()]);
    }

    throw new CertificateException("Didn't find a trust anchor in chain cleanup!");
  }

  /**
   * Returns true if {@code toVerify} was signed by {@code signingCert}.
   *
   * <p>This method verifies the signature of the cert, but not its dates, key usage, alternate
   * names, etc.
   */
  public static boolean hasSigned(X509Certificate signingCert, X509Certificate toVerify) {
    if (!signingCert.getSubjectX500Principal().equals(toVerify.getIssuerX500Principal())) {
      return false;
    }

    try {
      toVerify.verify(signingCert.getPublicKey());
      return true;
    } catch (GeneralSecurityException verifyFailed) {
      return false;
    }
  }
}
