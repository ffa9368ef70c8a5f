/*
 * Adapts a lookup result for the callback held by TokenExchangeRequest c: on success it takes the
 * List<zzwo> from the result's b() and hands stored b and the list's first element to c.callback.
 * A null or empty list, and any failure, go to listener a instead.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzwm;
import com.google.android.gms.internal.firebase_auth_api.zzwo;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

import java.util.List;

public final class qx0 implements AuthResultListener {
    public final TokenExchangeRequest c;

    public final AuthResultListener a;

    public final zzwv b;

    public qx0(TokenExchangeRequest handler, AuthResultListener callback, zzwv request) {
        this.c = handler;
        this.a = callback;
        this.b = request;
    }

    @Override
    public final void onSuccess(Object result) {
        zzwm authResultType = (zzwm) result;
        List<zzwo> filteredUsers = authResultType.b();
        if ((filteredUsers == null) || (filteredUsers.isEmpty())) {
            a.onFailure("No users");
            return;
        }
        c.callback.onResult(b, filteredUsers.get(0));
    }

    @Override
    public final void onFailure(String message) {
        a.onFailure(message);
    }
}
