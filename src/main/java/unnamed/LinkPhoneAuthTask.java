package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzmr;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

/**
 * Links a {@link PhoneAuthCredential} to the current user.
 */
public final class LinkPhoneAuthTask extends AuthOperation<AuthResult, AuthResultType> {

  public final PhoneAuthCredential credential;
  public LinkPhoneAuthTask(PhoneAuthCredential phoneAuthCredential) {
    super(2);
    // Fails fast on a null credential so no remote call is built without one.
    ArgumentChecks.checkNotNull(phoneAuthCredential, "credential cannot be null");
    this.credential = (PhoneAuthCredential) phoneAuthCredential;
  }

  @Override
  public final TaskBuilder<AuthClient, AuthResult> createOperation() {
    TaskBuilder.Builder builder = TaskBuilder.builder();
    builder.setCall((RemoteCall<AuthClient, CompletionSource>) (task, completionSource) -> {
      // The result holder is replaced on each run, before the service call, so it can receive that
      // call's result.
      this.resultHolder = new TaskResultHolder<>(this, completionSource);
      task.getService().linkPhoneAuthCredential(new zzmr(this.user.getTokenState(),
          this.credential), this.callback);
    });
    return builder.build();
  }

  @Override
  public final void completeTask() {
    zzx firebaseUser = AuthRequestBuilder.createUser(this.app, this.accountInfo);
    // The listener learns of the updated user and token before the task's result is set.
    this.userCallback.onUserUpdated(this.tokenResponse, firebaseUser);
    setResult(new zzr(firebaseUser));
  }

  @Override
  public final String getName() {
    return "linkPhoneAuthCredential";
  }
}
