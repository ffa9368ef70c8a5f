/*
 * Adapts an AuthResultListener to an AuthCallback2: each failure message is mapped to a Status and
 * forwarded, and each success casts its result, then forwards null as the success value.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzxg;

public final class AuthStatusCallback implements AuthResultListener {
  public final AuthCallback2 activity2;

  public AuthStatusCallback(AuthRepository client, AuthCallback2 activity) {
    this.activity2 = activity;
  }

  @Override
  public final void onFailure(String message) {
    Status status = StatusMapper.toStatus(message);
    this.activity2.onFailure(status);
  }

  @Override
  public final void onSuccess(Object result) {
    // Throws ClassCastException unless result is an AuthResult.
    AuthResult response = (AuthResult) result;
    this.activity2.onSuccess((zzxg) null);
  }
}
