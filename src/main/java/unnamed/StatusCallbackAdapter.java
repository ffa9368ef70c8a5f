package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Turns auth results into listener calls: success passes the inner result, errors become a Status.
 */
public final class StatusCallbackAdapter implements AuthCallback<AuthResult> {

    public final ResultListener callback;

    /**
     * The repository argument is not stored or used.
     */
    public StatusCallbackAdapter(final AuthRepository repository, final ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final AuthResult result) {
        this.callback.onResult(result.getResult());
    }

    @Override
    public final void onError(final String ex) {
        Status status = StatusMapper.toStatus(ex);
        this.callback.onStatus(status);
    }

}
