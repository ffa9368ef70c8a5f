package unnamed;

/**
 * The remote auth API the repository calls; each reply comes back through the listener.
 */
public interface AuthService {

    void getAccountInfo(String idToken, AuthResultListener listener);

    void setAccountInfo(SignInRequest request, AuthResultListener listener);

    void send(IdTokenRequest request, AuthResultListener listener);

    void send(TokenEmailRequest request, AuthResultListener listener);
}
