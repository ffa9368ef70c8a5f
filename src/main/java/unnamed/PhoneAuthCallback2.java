package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

/**
 * Takes the first step's response and sends a TokenEmailRequest built from response.y() and the stored
 * email. The result goes to an AuthResultCallback2. A failure string is mapped to a Status and passed to
 * resultHandler.
 */
public final class PhoneAuthCallback2 implements AuthResultListener {

        public final AuthRepository client;

        public final String email;

        public final AuthCallback2 resultHandler;

        public PhoneAuthCallback2(AuthRepository client, String str, AuthCallback2 continuationC) {
            this.client = client;
            email = str;
            resultHandler = continuationC;
        }

        @Override
        public final void onSuccess(Object o) {
            zzwv response = (zzwv) o;
            TokenEmailRequest request = new TokenEmailRequest(response.y(), email);
            AuthRepository.getService(client).send(request, new AuthResultCallback2(client, resultHandler));
        }

        @Override
        public final void onFailure(String s) {
            Status status = StatusMapper.toStatus(s);
            resultHandler.onFailure(status);
        }
}
