/*
 * Continues a sign-in after a token call. Success turns the token reply into a profile-update
 * request; failure becomes a Status for the waiting callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class CredentialCallback implements AuthResultListener {

    public final AuthCallback2 callback;
    public final AuthRepository sender;

    public CredentialCallback(AuthRepository sender, AuthCallback2 apiFuture) {
        this.sender = sender;
        this.callback = apiFuture;
    }

    @Override
    public final void onSuccess(Object response) {
        // The reply is cast to zzwv, so any other type throws ClassCastException.
        zzwv tokenResponse = (zzwv) response;
        SignInRequest signInRequest1 = new SignInRequest();
        signInRequest1.setIdToken(tokenResponse.y());
        // Display name and photo URL are explicitly null, so the request carries only the id
        // token.
        signInRequest1.setDisplayName(null);
        signInRequest1.setPhotoUrl(null);

        // This listener is passed along with the request and callback to
        // AuthRepository.updateProfile.
        AuthRepository.updateProfile(sender, callback, tokenResponse, signInRequest1, this);

    }

    @Override
    public final void onFailure(String str) {
        Status status = StatusMapper.toStatus(str);
        callback.onFailure(status);
    }
}
