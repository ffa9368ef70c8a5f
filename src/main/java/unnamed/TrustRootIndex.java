/*
 * Looks up trusted CA certificates: whether a certificate is itself a trust root, and which
 * trusted certificate issued a given one.
 */
package unnamed;

import java.security.cert.X509Certificate;

/**
 * The trusted CA certificates a certificate chain is cleaned against.
 */
public interface TrustRootIndex {

    boolean isTrustRoot(X509Certificate cert);

    /** The trusted certificate that issued and signed {@code cert}, or null. */
    X509Certificate findTrustedIssuer(X509Certificate cert);
}
