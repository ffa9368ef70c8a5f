/*
 * Continues phone sign-in once a token response arrives. It builds a SignInRequest from result.y()
 * and the phone number and hands both to AuthRepository.updateProfile, passing itself as the
 * listener. An error message is turned into a Status by StatusMapper and reported to the callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class TokenCallback implements AuthResultListener<zzwv> {

    public final AuthCallback2 callback;
    public final String phoneNumber;
    public final AuthRepository authHandler;

    public TokenCallback(AuthRepository authRepository,
                              String phoneNumber,
                              AuthCallback2 listener) {
        this.authHandler = authRepository;
        this.phoneNumber = phoneNumber;
        this.callback = listener;
    }

    @Override
    public final void onSuccess(zzwv result) {
        String accessToken = result.y();

        SignInRequest request = new SignInRequest();
        request.setIdToken(accessToken);
        request.setPhoneNumber(phoneNumber);
        AuthRepository.updateProfile(authHandler, callback, result, request, this);
    }

    @Override
    public final void onFailure(String errorMessage) {
        Status status = StatusMapper.toStatus(errorMessage);
        this.callback.onFailure(status);
    }
}
