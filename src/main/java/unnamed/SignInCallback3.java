/*
 * Bridges a token response into a sign-in flow: failure text becomes a Status for callback, and
 * success wraps the tokens and hands them to AuthRepository.finishSignIn.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

public final class SignInCallback3 implements AuthResultListener {
   public final AuthRepository signInFlow;
   public final AuthCallback2 callback;

   @Override
   public final void onFailure(String message) {
      Status status = StatusMapper.toStatus(message);
      this.callback.onFailure(status);
   }

   @Override
   public final void onSuccess(Object result) {
      final TokenResult data = (TokenResult)result;
      // Refresh token, access token and expiry go in that order, with the token type fixed to
      // "Bearer".
      zzwv token = new zzwv(data.getRefreshToken(), data.getAccessToken(), data.getExpiresIn(), "Bearer");
      AuthRepository.finishSignIn(this.signInFlow, token, null, null, Boolean.valueOf(true), null, this.callback, this);
   }

   public SignInCallback3(AuthRepository signInFlow, AuthCallback2 callback) {
      this.signInFlow = signInFlow;
      this.callback = callback;
   }
}
