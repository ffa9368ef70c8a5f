/*
 * DigestProvider that returns a java.security.Signature for the algorithm, using the given
 * Provider when one is passed and the default provider lookup when it is null.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

public final class SignatureFactory implements DigestProvider {

    @Override
    public final Object getInstance(final String algorithm, final Provider provider)
            throws NoSuchAlgorithmException {
        return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }
}
