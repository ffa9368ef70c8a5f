/*
 * Base for key managers: subclasses report their type URL and material type, parse and validate
 * stored keys, and supply a KeyTypeManager that makes new keys.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Manages keys of one type URL: parses and validates them and makes their primitives. */
public abstract class KeyManagerBase {
    public final Class<?> keyClass;
    public final KeyPrimitiveFactory<?>[] factories;

    public KeyManagerBase(Class<?> keyClass, KeyPrimitiveFactory<?>... factories) {
        this.keyClass = keyClass;
        // The factories array is kept as passed; a subclass that calls super with no factories
        // gets an empty array.
        this.factories = factories;
    }

    public abstract String getTypeUrl();

    public abstract KeyMaterialType getKeyMaterialType();

    public abstract BaseMessage parseKey(ByteInput data);

    public abstract void validateKey(BaseMessage key) throws GeneralSecurityException;

    public abstract KeyTypeManager<?, ?> getKeyFactory();
}
