/*
 * Turns a phone number into a Credential through CredentialFactory.createSession.
 */
package unnamed;

public class CredentialProvider {
    public static Credential getCredential(String phoneNumber) {
        return CredentialFactory.createSession(phoneNumber, "");
    }
}
