/*
 * Adapts an AuthResultListener to an AuthCallback2: a failure message becomes a Status through
 * StatusMapper, and a success result is cast to zzxg and forwarded unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzxg;

public final class AuthResultCallback implements AuthResultListener {
  public final AuthCallback2 completer;

  @Override
  public final void onFailure(String message) {
    final Status status = StatusMapper.toStatus(message);
    completer.onFailure(status);
  }

  @Override
  public final void onSuccess(Object result) {
    final zzxg isNewUser = (zzxg) result;
    completer.onSuccess(isNewUser);
  }

  public AuthResultCallback(AuthRepository host, AuthCallback2 completer) {
    this.completer = completer;
  }
}
