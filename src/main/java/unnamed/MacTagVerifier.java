/*
 * Checks a MAC tag by recomputing it over the data with the held StreamingMac and comparing the
 * two.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class MacTagVerifier implements MacVerifier {
	public final StreamingMac cipher;
	public final int tagSize;

	public MacTagVerifier(StreamingMac cipher, int tagSize)
			throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		this.cipher = cipher;
		this.tagSize = tagSize;
		// Tags shorter than 10 bytes are rejected after the fields are set, so no verifier is
		// returned.
		if (tagSize < 10) {
			throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
		}

		// A MAC over empty input is computed and discarded, so any error it raises comes from the
		// constructor rather than from the first verifyMac.
		cipher.computeMac(new byte[0], tagSize);
	}

	@Override
	public final void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
		byte[] calculatedTag = cipher.computeMac(data, tagSize);
		if (!ByteUtil.constantTimeEquals(calculatedTag, tag)) {
			throw new GeneralSecurityException("invalid MAC");
		}
	}
}
