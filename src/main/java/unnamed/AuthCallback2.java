/*
 * Lists every way an auth service call can answer. Success comes through overloads for several
 * reply types and a plain string. Failure comes with a Status, with extra details, or with a phone
 * credential. There is also a completion signal and a combined token-and-account result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzof;
import com.google.android.gms.internal.firebase_auth_api.zzwa;
import com.google.android.gms.internal.firebase_auth_api.zzwo;
import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.android.gms.internal.firebase_auth_api.zzxg;
import com.google.firebase.auth.PhoneAuthCredential;

/**
 * Where an auth operation reports its outcome: a result of the call's kind, or a Status on failure.
 */
public interface AuthCallback2 {

    void onFailure(Status status);

    void onSuccess(zzxg result);

    void onSuccess(zzwa result);

    void onSuccess(zzof result);

    void onSuccess(String result);

    void onFailureDetails(zzof details);

    void onCompleted();

    /** The refreshed tokens together with the account they belong to. */
    void onResult(zzwv token, zzwo user);

    /**
     * A failure that also carries a phone credential alongside the status.
     */
    void onCredentialFailure(Status status, PhoneAuthCredential credential);
}
