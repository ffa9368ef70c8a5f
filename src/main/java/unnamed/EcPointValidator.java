/*
 * Rejects a point unless the curve's field is prime, both affine coordinates exist and lie in [0,
 * p), and y² ≡ x³ + ax + b (mod p). Each failed check throws a GeneralSecurityException with its
 * own message.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/** Checks that a point lies on a curve over a prime field. */
public final class EcPointValidator {
    public static void validatePoint(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        if (!(curve.getField() instanceof ECFieldFp)) {
            throw new GeneralSecurityException("Only curves over prime order fields are supported");
        }
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        if (x == null || y == null) {
            throw new GeneralSecurityException("point is at infinity");
        }
        // Coordinates must already be reduced. With p = 7, x = 8 is refused here even though 8 ≡ 1
        // could satisfy the equation.
        if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("point is out of range");
        }
        BigInteger lhs = y.multiply(y).mod(p);
        // This is the Horner form of x³ + ax + b. mod always returns a non-negative value, so a
        // negative a or b still compares equal with lhs. With p = 7, a = 0, b = 3 and the point
        // (1, 2), lhs = 4 and rhs = (1 + 0)·1 + 3 = 4, so the point passes.
        BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!lhs.equals(rhs)) {
            throw new GeneralSecurityException("Point is not on curve");
        }
    }
}
