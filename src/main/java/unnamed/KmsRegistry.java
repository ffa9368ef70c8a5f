/*
 * Key manager for the envelope key type URL: keys parse as KekKey, report REMOTE material and must
 * have version 0, and new keys come from a KekKeyManager.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Key manager for KMS envelope AEAD keys: the key names a KEK URI and a DEK template. */
public final class KmsRegistry extends KeyManagerBase {
    public KmsRegistry() {
        // No primitive factories are passed, so factories is an empty array.
        super(KekKey.class);
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override
    public final KeyMaterialType getKeyMaterialType() {
        return KeyMaterialType.REMOTE;
    }

    @Override
    public final BaseMessage parseKey(ByteInput data) {
        return BaseMessage.parseFrom(KekKey.getDefaultInstance(), data, ExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final void validateKey(BaseMessage key) throws GeneralSecurityException {
        KeySizeValidator.validateVersion(((KekKey) key).version, 0);
    }

    @Override
    public final KeyTypeManager<KekKeyFormat, KekKey> getKeyFactory() {
        // A new KekKeyManager is created on every call.
        return new KekKeyManager(this, KekKeyFormat.class);
    }
}
