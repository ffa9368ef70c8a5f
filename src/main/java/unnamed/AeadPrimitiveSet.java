/*
 * Fits wherever an Aead factory is expected, but createKey always throws GeneralSecurityException,
 * so every key passed in fails instead of yielding a primitive.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Would make an Aead backed by a remote KMS key; no KMS client is available here. */
public final class AeadPrimitiveSet extends KeyPrimitiveFactory<Aead> {
    public AeadPrimitiveSet(Class<Aead> primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createKey(Object key) throws GeneralSecurityException {
        throw new GeneralSecurityException("no KMS client available");
    }
}
