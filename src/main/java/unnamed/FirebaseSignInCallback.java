package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

/**
 * Turns a successful token response into a sign-in request tied to the verification id. Errors are
 * passed to the caller as a Status.
 */
public final class FirebaseSignInCallback implements AuthCallback {
    public final AuthRepository authHelper;
    public final String verificationId;
    public final AuthResultCallback callback;

    public FirebaseSignInCallback(AuthRepository authHelper, String verificationId,
                                  AuthResultCallback callback) {
        this.authHelper = authHelper;
        this.verificationId = verificationId;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // Assumes the result passed in is always a zzwv; any other type throws ClassCastException.
        zzwv response = (zzwv) result;
        final SignInRequest request = new SignInRequest();
        request.setToken(response.y());
        request.setVerificationId(verificationId);

        AuthRepository.signIn(authHelper, callback, response, request, this);
    }

    @Override
    public final void onError(String s) {
        // Turns the error message into a Status before it reaches the callback.
        Status status = StatusMapper.fromMessage(s);

        callback.onFailure(status);
    }
}
