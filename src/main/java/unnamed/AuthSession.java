/*
 * Declares the session operations an implementing view offers: login completion, refresh, tokens,
 * profile, cancelling and ending.
 */
package unnamed;

public interface AuthSession extends BaseView {
    void finishLogin();

    void dispose();

    String getSessionId();

    void refreshSession();

    String getRefreshToken();

    boolean isLoggedIn();

    void endSession();

    String fetchProfile();

    void cancel();
}
