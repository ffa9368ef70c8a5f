/*
 * Passes auth results on to an AuthCallback2: a failure string is first mapped to a Status by
 * StatusMapper, and a success object is passed on.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzxg;

public final class AuthResultForwarder implements AuthResultListener {
    private final AuthCallback2 callback;
    public AuthResultForwarder(AuthRepository authRepository, AuthCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(String str) {
        Status status;
        status = StatusMapper.toStatus(str);
        callback.onFailure(status);
    }

    @Override
    public final void onSuccess(Object obj) {
        // An argument of any other type throws ClassCastException here, before the callback is
        // reached.
        zzxg resultCallback = (zzxg) obj;
        callback.onSuccess(resultCallback);
    }
}
