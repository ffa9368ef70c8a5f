/*
 * Implements each SignInCallbacksStub callback as an empty final method, so any status, account,
 * connection result or response delivered here is dropped, and subclasses can't override them.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zab;
import com.google.android.gms.signin.internal.zak;

public class NoOpSignInCallbacks extends SignInCallbacksStub {
  @Override
  public final void onAccountResult(Status status, GoogleSignInAccount googleSignInAccount) {
  }

  @Override
  public final void onStatusReceived(Status status) {
  }

  @Override
  public final void onStatusResult(Status status) {
  }

  @Override
  public final void onConnectionResult(ConnectionResult connectionResult, zab response) {
  }

  @Override
  public final void onResponse(zak response) {
  }
}
