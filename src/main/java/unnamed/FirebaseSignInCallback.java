/*
 * Handles the outcome of one sign-in step. On success it casts the result to zzwv and builds a
 * SignInRequest whose id token is the value of that object's y() method and whose verificationId
 * is the stored one. It then hands the repository, callback, response and request to
 * AuthRepository.updateProfile, passing itself as the listener. On failure it turns the message
 * into a Status through StatusMapper and reports it to the callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class FirebaseSignInCallback implements AuthResultListener {
    public final AuthRepository authHelper;
    public final String verificationId;
    public final AuthCallback2 callback;

    public FirebaseSignInCallback(AuthRepository authHelper, String verificationId,
                                  AuthCallback2 callback) {
        this.authHelper = authHelper;
        this.verificationId = verificationId;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        zzwv response = (zzwv) result;
        final SignInRequest request = new SignInRequest();
        request.setIdToken(response.y());
        request.setVerificationId(verificationId);

        AuthRepository.updateProfile(authHelper, callback, response, request, this);
    }

    @Override
    public final void onFailure(String s) {
        Status status = StatusMapper.toStatus(s);

        callback.onFailure(status);
    }
}
