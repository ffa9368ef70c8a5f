/*
 * Builds a session credential from a user id and token, handing SessionBuilder.create an empty
 * list and the builder's own defaults.
 */
package unnamed;

public class CredentialFactory {
    public static Credential createSession(String uid, String token) {

        SessionBuilder builder = new SessionBuilder();
        return builder.create(uid, token, LimitedList.createEmpty(), builder.getDefaults());
    }
}
