// Plain stand-in for com.google.android.gms.common.api.Api (play-services-base, Google Maven only): only the
// nested Client type the bundled sign-in client interface extends.
package com.google.android.gms.common.api;

public final class Api {

    public interface Client {
    }
}
