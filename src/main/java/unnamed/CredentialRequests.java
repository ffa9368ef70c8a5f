/*
 * Fills a new zzxv with the credential's provider id and the given tenant id, then returns it.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzxv;
import com.google.firebase.auth.AuthCredential;

/**
 * Builds the verifyAssertion request for a provider credential.
 */
public final class CredentialRequests {

    public static zzxv build(AuthCredential credential, String tenantId) {
        zzxv request = new zzxv();
        request.providerId = credential.getProvider();
        // tenantId is stored exactly as passed, including null.
        request.tenantId = tenantId;
        return request;
    }
}
