package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Client builder that cannot build a client; every call throws.
 */
public final class ClientBuilder extends i70.a {

    @Override
    public final i70.f a(
            Context context,
            Looper looper,
            ca0 commonSettings,
            Object apiOptions,
            n70.a connectionCallbacks,
            n70.b connectionFailedListener) {
        throw new NoSuchMethodError();
    }
}
