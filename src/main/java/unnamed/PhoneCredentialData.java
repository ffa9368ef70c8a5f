/*
 * Read-only view of a verified phone credential: its proof, number, tokens, expiry and new-user
 * flag.
 */
package unnamed;

/**
 * Response of a phone number verification.
 */
public interface PhoneCredentialData {

    String getTemporaryProof();

    String getPhoneNumber();

    String getRefreshToken();

    String getAccessToken();

    long getExpiresIn();

    boolean isNewUser();
}
