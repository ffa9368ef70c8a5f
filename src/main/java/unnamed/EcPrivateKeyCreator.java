/*
 * Turns a HeaderMessage key format into a HybridDecrypter. It reads the curve type, salt and point
 * format from the nested parameter messages and converts the payload bytes into an EC private key
 * on that curve. It then passes the key, the salt, the point format, an encoding type and a
 * KeyTemplateHelper built from the secondary parameters to the decrypter.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

/** Creates a hybrid decrypter from an EC private key proto. */
public final class EcPrivateKeyCreator extends KeyPrimitiveFactory {
  public EcPrivateKeyCreator(Class cls) {
    super(cls);
  }

  @Override
  public final Object createKey(Object format) throws GeneralSecurityException {
    // A format of any other type fails with ClassCastException.
    HeaderMessage keyFormat = (HeaderMessage) format;
    PayrollRecord eciesParams = keyFormat.getHeader().getParams();
    StatusMessage hkdfParams = eciesParams.getPrimaryInfo();
    int curveType = ProtoConverter.toCurveType(hkdfParams.getState());
    byte[] keyValue = keyFormat.getPayload().toByteArray();
    ECParameterSpec spec = CurveParams.getCurveSpec(curveType);
    // Signum 1 reads the bytes as a non-negative big-endian number, so the single byte 0xFF gives
    // 255, not -1.
    BigInteger privateValue = new BigInteger(1, keyValue);
    ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec(privateValue, spec);
    ECPrivateKey privateKey =
        (ECPrivateKey) CryptoEngines.KEY_FACTORY.getInstance("").generatePrivate(privateKeySpec);
    KeyTemplateHelper helper = new KeyTemplateHelper(eciesParams.getSecondaryInfo().getValue());
    byte[] salt = hkdfParams.getPayload().toByteArray();
    int pointFormat = ProtoConverter.toPointFormat(hkdfParams.getKind());
    return new HybridDecrypter(
        privateKey,
        salt, pointFormat,
        ProtoConverter.toEncodingType(eciesParams.getStatus()),
        helper);
  }
}
