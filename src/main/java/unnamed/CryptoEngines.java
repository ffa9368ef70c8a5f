/*
 * Keeps one typed factory for each engine kind (Cipher, Mac and KeyFactory). Each one wraps a
 * DigestProvider that does the actual lookup.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/** Makes JCE engines of one kind through a DigestProvider, from the default providers. */
public final class CryptoEngines<T> {
    public static final CryptoEngines<Cipher> CIPHER = new CryptoEngines<>(new CipherFactory());
    public static final CryptoEngines<Mac> MAC = new CryptoEngines<>(new MacInstanceFactory());
    public static final CryptoEngines<KeyFactory> KEY_FACTORY = new CryptoEngines<>(new KeyFactoryProvider());

    public final DigestProvider provider;

    public CryptoEngines(DigestProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public final T getInstance(String algorithm) throws GeneralSecurityException {
        // A null provider asks the DigestProvider for its default. The unchecked cast holds only
        // when the returned engine matches T; otherwise the caller gets a ClassCastException.
        // GeneralSecurityException, for example for an unknown algorithm, passes through.
        return (T) provider.getInstance(algorithm, null);
    }
}
