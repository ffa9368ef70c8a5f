/*
 * Adapts an auth listener with string failures to a callback that takes a Status: success forwards
 * the result's payload, while failure first converts the message through StatusMapper.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackAdapter implements AuthResultListener<AuthResult> {

    public final AuthCallback2 callback;

    public StatusCallbackAdapter(final AuthRepository repository, final AuthCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final AuthResult result) {
        this.callback.onSuccess(result.getResult());
    }

    @Override
    public final void onFailure(final String ex) {
        Status status = StatusMapper.toStatus(ex);
        this.callback.onFailure(status);
    }

}
