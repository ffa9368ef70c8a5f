/*
 * Builds a zzx from nothing but the localId of the returned zzwo record.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzwo;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.zzx;

/**
 * Makes the signed-in user from the account record the server returned.
 */
public final class UserFactory {

    public static zzx createUser(FirebaseApp app, zzwo accountInfo) {
        return new zzx(accountInfo.localId);
    }
}
