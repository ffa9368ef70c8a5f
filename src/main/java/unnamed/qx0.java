package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzwm;
import com.google.android.gms.internal.firebase_auth_api.zzwo;
import com.google.android.gms.internal.firebase_auth_api.zzwv;

import java.util.List;

public final class qx0 implements g11 {
    public final rx0 c;

    public final g11 a;

    public final zzwv b;

    public qx0(rx0 handler, g11 callback, zzwv request) {
        this.c = handler;
        this.a = callback;
        this.b = request;
    }

    /**
     * Only the first user in the result is passed on; an empty or null list reports "No users" to
     * the callback instead.
     */
    @Override
    public final void a(Object result) {
        zzwm authResultType = (zzwm) result;
        List<zzwo> filteredUsers = authResultType.b();
        if ((filteredUsers == null) || (filteredUsers.isEmpty())) {
            a.a("No users");
            return;
        }
        // The original request object travels with the first user so the handler can tie the
        // result to the call that produced it.
        c.a.a(b, filteredUsers.get(0));
    }

    @Override
    public final void a(String message) {
        a.a(message);
    }
}
