/*
 * Links an email credential to the current user through the auth service. createTaskCall builds a
 * task whose run step wraps the request in a result wrapper, calls the credential's a with
 * currentUser, and sends the credential inside a zznl request. handleResponse then builds a user
 * from the inherited app and accountInfo fields, passes it with the token to userCallback, and
 * sets the task result. The two methods share the stored credential and fields inherited from
 * AuthApiCall.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zznl;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

/**
 * The runner sends the wrapped credential, and handleResponse later builds the result from the response.
 */
public final class LinkEmailAuthTask extends AuthApiCall<AuthResult, UserUpdateCallback> {

    public final EmailAuthCredential credential;

    public LinkEmailAuthTask( final EmailAuthCredential credential) {
        super(2);
        // A null credential fails here at construction instead of when the task runs.
        Checks2.checkNotNull(credential, "credential cannot be null");
        this.credential = credential;
    }

    @Override
    public final TaskApiCall<AuthServiceClient, AuthResult> createTaskCall() {
        TaskApiCall.Builder<AuthServiceClient, AuthResult> builder = TaskApiCall.builder();
        builder.run((client, request) -> {
            // Each run replaces the inherited wrapper with one bound to the current request.
            resultWrapper = new ResultCallbackWrapper<>(this, request);
            EmailAuthCredential credential = this.credential;
            // Acts on the stored credential object itself, so repeated runs all go through the
            // same instance.
            credential.a(currentUser);
            zznl emailRequest = new zznl(credential);
            client.getService().send(emailRequest, callback);
        });

        return builder.build();
    }

    @Override
    public final void handleResponse() {
        zzx result = UserFactory.createUser(app, accountInfo);
        // The callback is notified before setResult, so it sees the new user before the task
        // completes.
        userCallback.onUserUpdated(token, result);
        setResult(new zzr(result));
    }

    @Override
    public final String getMethodName() {
        return "linkEmailAuthCredential";
    }
}
