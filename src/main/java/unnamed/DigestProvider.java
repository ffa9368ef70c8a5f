/*
 * One lookup method; CryptoEngines always passes null as the provider to request the default
 * choice.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Makes a JCE engine (Cipher, Mac, KeyFactory, ...) for an algorithm, from a provider or the default. */
public interface DigestProvider {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
