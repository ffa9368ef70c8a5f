/*
 * Single callback that receives the new zzwv token together with a zzx user.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.firebase.auth.internal.zzx;

/**
 * Hears of a user's new tokens after an auth task, before the task's result is set.
 */
public interface UserUpdateCallback {

    void onUserUpdated(zzwv token, zzx user);
}
