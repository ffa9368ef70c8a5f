/*
 * createTaskCall builds a remote call that wraps the completion source and sends the user's token
 * state together with the credential to the service. When the reply arrives, handleResponse builds
 * a user from the returned account info, reports it with the new token and sets the result.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzmr;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

/**
 * Links a {@link PhoneAuthCredential} to the current user.
 */
public final class LinkPhoneAuthTask extends AuthApiCall<AuthResult, UserUpdateCallback> {

  public final PhoneAuthCredential credential;
  public LinkPhoneAuthTask(PhoneAuthCredential phoneAuthCredential) {
    super(2);
    // A null credential fails here, at construction, rather than later inside the remote call.
    Checks2.checkNotNull(phoneAuthCredential, "credential cannot be null");
    this.credential = phoneAuthCredential;
  }

  @Override
  public final TaskApiCall<AuthServiceClient, AuthResult> createTaskCall() {
    TaskApiCall.Builder builder = TaskApiCall.builder();
    builder.run((RemoteCall<AuthServiceClient, TaskCompletionSource>) (task, completionSource) -> {
      // The wrapper is stored before the service call, so the reply handled later can complete
      // this task's completion source.
      this.resultWrapper = new ResultCallbackWrapper<>(this, completionSource);
      task.getService().linkPhoneAuthCredential(new zzmr(this.currentUser.getTokenState(),
          this.credential), this.callback);
    });
    return builder.build();
  }

  @Override
  public final void handleResponse() {
    zzx firebaseUser = UserFactory.createUser(this.app, this.accountInfo);
    this.userCallback.onUserUpdated(this.token, firebaseUser);
    setResult(new zzr(firebaseUser));
  }

  @Override
  public final String getMethodName() {
    return "linkPhoneAuthCredential";
  }
}
