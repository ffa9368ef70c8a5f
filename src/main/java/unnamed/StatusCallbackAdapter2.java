package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Adapts a Void-result AuthCallback to AuthCallback2, mapping the failure message to a Status
 * through StatusMapper.
 */
public final class StatusCallbackAdapter2 implements AuthCallback<Void> {
    public final AuthCallback2 callback;

    public StatusCallbackAdapter2(AuthRepository repository, AuthCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Void success) {
        callback.reportSuccess();
    }

    @Override
    public final void onFailure(String errorMessage) {
        Status status = StatusMapper.toStatus(errorMessage);
        callback.reportFailure(status);
    }
}
