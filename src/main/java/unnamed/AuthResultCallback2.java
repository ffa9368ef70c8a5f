package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Maps a string failure to a Status and passes on the result from AuthResult on success.
 */
public final class AuthResultCallback2 implements AuthResultListener {
    public final AuthCallback2 callback;

    /**
     * authHelper is not kept.
     */
    public AuthResultCallback2(AuthRepository authHelper, AuthCallback2 callback) {
        this.callback = callback;
    }
    @Override
    public final void onFailure(String str) {
        Status status = StatusMapper.toStatus(str);
        this.callback.onFailure(status);
    }

    @Override
    public final void onSuccess(Object result) {
        // Throws ClassCastException if the result is not an AuthResult.
        AuthResult response = (AuthResult) result;
        this.callback.onSuccess(response.getResult());
    }
}
