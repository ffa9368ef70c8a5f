/*
 * Adapts an AuthResultListener of zzwa results to AuthCallback2. A success passes the result
 * through unchanged, and a failure message is turned into a Status by StatusMapper first.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwa;

public final class AuthCallbackAdapter implements AuthResultListener<zzwa> {
    public final AuthCallback2 callback;

    public AuthCallbackAdapter(AuthRepository repository, AuthCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(zzwa result) {
        callback.onSuccess(result);
    }

    @Override
    public final void onFailure(String errMsg) {
        Status s = StatusMapper.toStatus(errMsg);
        callback.onFailure(s);
    }
}
