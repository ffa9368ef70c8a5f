package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Maps a string failure to a Status and passes on the result from AuthResponse on success.
 */
public final class AuthResultCallback2 implements AuthCallback {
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
        // Throws ClassCastException if the result is not an AuthResponse.
        AuthResponse response = (AuthResponse) result;
        this.callback.onSuccess(response.getResult());
    }
}
