package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zznl;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

/**
 * The runner sends the wrapped credential, and execute later builds the result from the response.
 */
public final class LinkEmailAuthTask extends AuthTask<AuthResult, AuthResultType> {

    public final EmailAuthCredential credential;

    public LinkEmailAuthTask( final EmailAuthCredential credential) {
        super(2);
        // Checked here so the runner always has a credential to wrap into the request.
        Checks2.checkNotNull(credential, "credential cannot be null");
        this.credential = (EmailAuthCredential)credential;
    }

    @Override
    public final TaskBuilder<ApiClient2, AuthResult> buildTask() {
        TaskBuilder.Builder builder = TaskBuilder.newBuilder();
        builder.setRunner((client, request) -> {
            // A new callback on every run ties the response to this request; it must exist before
            // send is called.
            operationCallback = new OperationCallback<>(this, request);
            EmailAuthCredential credential = this.credential;
            credential.a(requestContext);
            zznl emailRequest = new zznl(credential);
            client.getService().send(emailRequest, apiCallback);
        });

        return builder.build();
    }

    @Override
    public final void execute() {
        zzx result = AuthRequestBuilder.build(authContext, authResponse);
        resultListener.onResult(tokenData, result);
        setResult(new zzr(result));
    }

    @Override
    public final String getName() {
        return "linkEmailAuthCredential";
    }
}
