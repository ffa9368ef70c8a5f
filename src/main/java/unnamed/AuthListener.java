/*
 * View callbacks for sign-in: token, messages, status changes, login failure and the loaded
 * profile.
 */
package unnamed;

public interface AuthListener extends BaseView {
    void onToken(final String message);
    void onMessage(final String message);
    void onStatusChanged(final int enabled);
    void onLoginFailed(ErrorInfo errorInfo);
    void onUserLoaded(ProfileData data);
}
