/*
 * Abstract key factory tied to its format class: subclasses validate a format, create a new key
 * from it, and parse a format from bytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Makes new keys of class K from key formats of class F. */
public abstract class KeyTypeManager<F, K> {
    public final Class<F> formatClass;

    public KeyTypeManager(Class<F> formatClass) {
        this.formatClass = formatClass;
    }

    public abstract void validateKey(BaseMessage format) throws GeneralSecurityException;

    public abstract Object createKey(BaseMessage format) throws GeneralSecurityException;

    public abstract BaseMessage parseKey(ByteInput data);
}
