/*
 * Unwraps a key message and passes its field's raw bytes to AesGcmCipher2; anything other than a
 * ProtoMessage fails the cast.
 */
package unnamed;

/** Makes an AES-GCM Aead from an AES-GCM key. */
public final class AesGcmAeadFactory extends KeyPrimitiveFactory<Aead> {
    public AesGcmAeadFactory(Class<Aead> primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object createKey(Object key) {
        return new AesGcmCipher2(((ProtoMessage) key).getField().toByteArray());
    }
}
