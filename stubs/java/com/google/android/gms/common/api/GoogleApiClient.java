// Plain stand-in for com.google.android.gms.common.api.GoogleApiClient (play-services-base, Google Maven only):
// only the connection listener types the bundled sign-in client builders name.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    /**
     * Declares no onConnected or onConnectionSuspended in this stub, unlike Play services.
     */
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
