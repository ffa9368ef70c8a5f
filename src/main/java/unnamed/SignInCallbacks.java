/*
 * Receives the replies of a sign-in service, one method for each kind of reply. The replies are a
 * connection result with its response, a status alone through two separate methods, a status with
 * the signed-in account, or a bare response.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zab;
import com.google.android.gms.signin.internal.zak;

/**
 * Results of a sign-in, one method per binder transaction (see SignInCallbacksStub).
 */
public interface SignInCallbacks {

    void onConnectionResult(ConnectionResult connectionResult, zab response);

    void onStatusReceived(Status status);

    void onStatusResult(Status status);

    void onAccountResult(Status status, GoogleSignInAccount account);

    void onResponse(zak response);
}
