/*
 * Holds static client keys and builders for a public and an internal sign-in API. The static block
 * runs once at class load and pairs each builder with its key under its API name. It also creates
 * the profile and email scopes.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApis {
    public static final Api.ClientKey<LoginView> signInClientKey = new Api.ClientKey<>();
    public static final Api.ClientKey<LoginView> internalSignInClientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<LoginView, TokenRequest2> signInClientBuilder = new AuthClientFactory();
    public static final Api.AbstractClientBuilder<LoginView, Object> internalSignInClientBuilder = new ClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
        new Api<>("SignIn.API", signInClientBuilder, signInClientKey);
        new Api<>("SignIn.INTERNAL_API", internalSignInClientBuilder, internalSignInClientKey);
    }
}
