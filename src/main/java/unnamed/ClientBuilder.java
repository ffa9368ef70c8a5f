/*
 * An Api.AbstractClientBuilder for which client construction is never possible.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Client builder that cannot build a client; every call throws.
 */
public final class ClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings commonSettings,
            Object apiOptions,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The arguments are not used; NoSuchMethodError is an Error, so a catch of Exception won't
        // stop it.
        throw new NoSuchMethodError();
    }
}
