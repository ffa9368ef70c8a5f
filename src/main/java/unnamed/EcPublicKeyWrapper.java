/*
 * The constructor checks the public key's point W against the key's own curve, then builds an
 * EcSenderKey; any GeneralSecurityException propagates to the caller.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

public final class EcPublicKeyWrapper implements EncryptPrimitive {
  public EcPublicKeyWrapper(ECPublicKey ecPublicKey, byte[] outputPrefix, String hashType,
      int curveType, PrimitiveFactory primitiveFactory)
      throws GeneralSecurityException {
    EcPointValidator.validatePoint(ecPublicKey.getW(), ecPublicKey.getParams().getCurve());
    new EcSenderKey(ecPublicKey);
  }
}
