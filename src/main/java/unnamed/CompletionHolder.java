/*
 * Chains two auth calls: a success reads a token string from the first reply, wraps it in an
 * IdTokenRequest and sends it through the repository's service. Any failure message is mapped to a
 * Status and passed on to the callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class CompletionHolder implements AuthResultListener {
  public final AuthRepository authManager;

  public final AuthCallback2 taskSource;

  public CompletionHolder(AuthRepository client, AuthCallback2 activity) {
    this.authManager = client;
    this.taskSource = activity;
  }

  @Override
  public final void onFailure(String message) {
    Status status = StatusMapper.toStatus(message);
    this.taskSource.onFailure(status);
  }

  @Override
  public final void onSuccess(Object result) {
    String userToken = ((zzwv) result).y();
    IdTokenRequest publicKeyCredential = new IdTokenRequest(userToken);
    // This instance is passed to TaskCompletionForwarder so the next reply comes back through it.
    AuthRepository.getService(this.authManager).send(publicKeyCredential, new TaskCompletionForwarder(this, this));
  }
}
