/*
 * Re-authenticates the current user with a credential. The constructor checks the credential and
 * builds the request, and createTaskCall sends it through the service client. handleResponse then
 * builds a user from the returned account info and accepts it only if its uid matches the current
 * user's.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zznf;
import com.google.android.gms.internal.firebase_auth_api.zzxv;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

public final class ReauthenticateTask extends AuthApiCall<AuthResult, UserUpdateCallback> {
    public final zznf request;

    public ReauthenticateTask(AuthCredential authCredential, String str) {
        super(2);
        // A null credential fails here, before any request is built.
        Checks2.checkNotNull(authCredential, "credential cannot be null");

        zzxv credentialRequest = CredentialRequests.build(authCredential, str);
        credentialRequest.a(false);
        this.request = new zznf(credentialRequest);
    }

    @Override
    public final TaskApiCall<AuthServiceClient, AuthResult> createTaskCall() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.run((RemoteCall<AuthServiceClient, TaskCompletionSource>) (client, completion) -> {
            resultWrapper = new ResultCallbackWrapper<>(this, completion);
            client.getService().reauthenticate(this.request, this.callback);
        });
        return builder.build();
    }

    @Override
    public final void handleResponse() {
        zzx user = UserFactory.createUser(this.app, this.accountInfo);
        // Uids are compared ignoring case. A different user ends the task as a failure with status
        // 17024, and userCallback is not called.
        if (!this.currentUser.getUid().equalsIgnoreCase(user.getUid())) {
            setFailure(new Status(17024));
        } else {
            // The user callback runs before the result is set.
            userCallback.onUserUpdated(this.token, user);
            setResult(new zzr(user));
        }
    }

    @Override
    public final String getMethodName() {
        return "reauthenticateWithCredentialWithData";
    }
}
