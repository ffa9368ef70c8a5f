package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzxg;

/**
 * Failure messages reach the activity as a Status; success always forwards a null result.
 */
public final class AuthStatusCallback implements ResponseCallback {
  public final Activity activity2;

  public AuthStatusCallback(AuthRepository client, Activity activity) {
    this.activity2 = activity;
  }

  @Override
  public final void onFailure(String message) {
    Status status = StatusMapper.toStatus(message);
    this.activity2.onFailure(status);
  }

  @Override
  public final void onSuccess(Object result) {
    // Throws ClassCastException unless result is an AuthResponse.
    AuthResponse response = (AuthResponse) result;
    this.activity2.onResult((zzxg) null);
  }
}
