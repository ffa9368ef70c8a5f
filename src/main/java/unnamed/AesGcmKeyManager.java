/*
 * Checks, parses and describes AES-GCM key messages for a key registry. The constructor binds the
 * ProtoMessage key class to a factory that yields Aead primitives. validateKey checks a key's
 * version field against 0 and the length of its key bytes. getKeyFactory returns a factory that
 * builds keys from ClaimMessage formats.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Key manager for AES-GCM keys. */
public final class AesGcmKeyManager extends KeyManagerBase {
  public AesGcmKeyManager() {
    super(ProtoMessage.class, new AesGcmAeadFactory(Aead.class));
  }

  @Override
  public final void validateKey(BaseMessage keyProto) throws GeneralSecurityException {
    // Any message that is not a ProtoMessage fails here with ClassCastException before any check
    // runs.
    ProtoMessage key = (ProtoMessage) keyProto;
    KeySizeValidator.validateVersion(key.getBitField(), 0);
    KeySizeValidator.validateAesKeySize(key.getField().size());
  }

  @Override
  public final KeyTypeManager<ClaimMessage, ProtoMessage> getKeyFactory() {
    return new AesGcmKeyFactory(this, ClaimMessage.class);
  }

  @Override
  public final KeyMaterialType getKeyMaterialType() {
    return KeyMaterialType.SYMMETRIC;
  }

  @Override
  public final String getTypeUrl() {
    return "type.googleapis.com/google.crypto.tink.AesGcmKey";
  }

  @Override
  public final BaseMessage parseKey(ByteInput byteString) {
    return ProtoMessage.parseFrom(byteString, ExtensionRegistry.getEmptyRegistry());
  }
}
