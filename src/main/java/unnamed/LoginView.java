package unnamed;

public interface LoginView extends ServiceApi.Client {

    /**
     * Receives the sign-in callbacks object on success.
     */
    void showResult(SignInCallbacks message);
    void showFailure();

}
