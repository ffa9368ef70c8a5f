/*
 * Key manager for a key type whose material is remote. It parses stored bytes into KekDataMessage
 * with an empty extension registry, builds new keys from KekParams through KmsAeadKeyFactory, and
 * has validateKey check each key's version.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends KeyManagerBase {
  public KmsAeadKeyManager() {
    super(
        KekDataMessage.class, new AeadPrimitiveSet(Aead.class));
  }
  /**
   * Uses an empty extension registry, so no extensions are recognised while parsing.
   */
  @Override
  public final BaseMessage parseKey(final ByteInput byteString) {
    return KekDataMessage.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
  }

  @Override
  public final String getTypeUrl() {
    return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
  }

  @Override
  public final KeyMaterialType getKeyMaterialType() {
    return KeyMaterialType.REMOTE;
  }

  @Override
  public final KeyTypeManager<KekParams, KekDataMessage> getKeyFactory() {
    return new KmsAeadKeyFactory(this, KekParams.class);
  }

  @Override
  public final void validateKey(final BaseMessage keyProto) throws GeneralSecurityException {
    // A message of any other type throws ClassCastException here.
    final KekDataMessage key = (KekDataMessage) (keyProto);
    KeySizeValidator.validateVersion(key.getVersion(), 0);
  }
}
