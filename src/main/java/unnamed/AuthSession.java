package unnamed;

/**
 * Session lifecycle operations, from connecting and authenticating through to reset and cancel.
 */
public interface AuthSession extends BaseView {
    void establishConnection();

    void terminateConnection();

    String obtainIdentifier();

    void refreshSession();

    String fetchToken();

    boolean isSessionAuthenticated();

    void resetSession();

    String fetchProfile();

    void cancelSession();
}
