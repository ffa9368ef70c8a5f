/*
 * Holds the primitive class a factory produces. Subclasses implement createKey to turn a key
 * object into that primitive, failing with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Makes a primitive of class P from a key message. */
public abstract class KeyPrimitiveFactory<P> {
    public final Class<P> primitiveClass;

    public KeyPrimitiveFactory(Class<P> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract Object createKey(Object key) throws GeneralSecurityException;
}
