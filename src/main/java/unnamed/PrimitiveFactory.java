package unnamed;

import java.security.GeneralSecurityException;

/**
 * An interface creating primitive instances
 */

public interface PrimitiveFactory {
    /**
     * @return required key size
     */
    public int getKeySize();

    /**
     * @return primitive instance
     */
    public Aead createPrimitive(byte[] key) throws GeneralSecurityException;
}
