/*
 * Returns a KeyFactory for the named algorithm, taken from the given provider when one is passed
 * and from the default lookup when it is null.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public final class KeyFactoryProvider implements DigestProvider {
    @Override
    public final Object getInstance(String transformation, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyFactory.getInstance(transformation);
        } else {
            return KeyFactory.getInstance(transformation, provider);
        }
    }
}
