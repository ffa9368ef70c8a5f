package unnamed;

import java.security.GeneralSecurityException;

public final class KmsAeadKeyManager extends KeyManagerBase {
  public KmsAeadKeyManager() {
    super(
        KmsAeadKey.class, new AeadPrimitiveSet(Aead.class));
  }
  @Override
  public final KeyProto parseKey(final ByteInput byteString) {
    return KmsAeadKey.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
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
  public final KeyTypeManager<KmsAeadKeyFormat, KmsAeadKey> getKeyFactory() {
    return new KmsAeadKeyFactory(this, KmsAeadKeyFormat.class);
  }

  @Override
  public final void validateKey(final KeyProto keyProto) throws GeneralSecurityException {
    final KmsAeadKey key = (KmsAeadKey) (keyProto);
    KeySizeValidator.validateKeySize(key.getParams(), 0);
  }
}
