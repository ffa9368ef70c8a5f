/*
 * Creates a MessageDigest for the named algorithm, using the given provider when one is passed and
 * the default lookup when it is null. Unknown names throw NoSuchAlgorithmException.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public final class MessageDigestFactory implements DigestProvider {

    @Override
    public final Object getInstance(String str, Provider provider)
            throws NoSuchAlgorithmException {
        return (provider == null ? MessageDigest.getInstance(str)
                : MessageDigest.getInstance(str, provider));
    }
}
