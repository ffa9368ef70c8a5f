/*
 * Remote auth operations, grouped by how they answer. Account lookup, account update and two
 * request sends reply through an AuthResultListener, with a parsed result or error text.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzmj;
import com.google.android.gms.internal.firebase_auth_api.zzmr;
import com.google.android.gms.internal.firebase_auth_api.zznf;
import com.google.android.gms.internal.firebase_auth_api.zznl;

/**
 * The remote auth API the repository calls; each reply comes back through the listener.
 */
public interface AuthService {

    void getAccountInfo(String idToken, AuthResultListener listener);

    void setAccountInfo(SignInRequest request, AuthResultListener listener);

    void send(IdTokenRequest request, AuthResultListener listener);

    void send(TokenEmailRequest request, AuthResultListener listener);

    // The calls of the auth API tasks reply through the task's AuthCallback2.
    void getAccessToken(zzmj request, AuthCallback2 callback);

    void send(zznl request, AuthCallback2 callback);

    void linkPhoneAuthCredential(zzmr request, AuthCallback2 callback);

    void reauthenticate(zznf request, AuthCallback2 callback);
}
