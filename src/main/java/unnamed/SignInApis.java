package unnamed;

import com.google.android.gms.common.api.Scope;

/**
 * The static block builds the scopes and Api objects once, when the class loads, and discards
 * them.
 */
public final class SignInApis {
    /**
     * Two different keys, so the public and internal clients stay apart.
     */
    public static final Api.ClientKey<SignInApiClient> signInClientKey = new Api.ClientKey<>();
    public static final Api.ClientKey<SignInApiClient> internalSignInClientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<SignInApiClient, TokenRequest2> signInClientBuilder = new AuthClientFactory();
    public static final Api.AbstractClientBuilder<SignInApiClient, Object> internalSignInClientBuilder = new ClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
        new Api<>("SignIn.API", signInClientBuilder, signInClientKey);
        new Api<>("SignIn.INTERNAL_API", internalSignInClientBuilder, internalSignInClientKey);
    }
}
