package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Adapts a Void-result AuthResultListener to AuthCallback2, mapping the failure message to a Status
 * through StatusMapper.
 */
public final class StatusCallbackAdapter2 implements AuthResultListener<Void> {
    public final AuthCallback2 callback;

    public StatusCallbackAdapter2(AuthRepository repository, AuthCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Void success) {
        callback.onCompleted();
    }

    @Override
    public final void onFailure(String errorMessage) {
        Status status = StatusMapper.toStatus(errorMessage);
        callback.onFailure(status);
    }
}
