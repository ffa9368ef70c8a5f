// Plain stand-in for com.google.android.gms.common.api.Api (play-services-base, Google Maven only): only the
// nested types the bundled sign-in copies name (Client, ApiOptions.Optional).
package com.google.android.gms.common.api;

public final class Api {

    public interface Client {
    }

    public interface ApiOptions {

        interface Optional extends ApiOptions {
        }
    }
}
