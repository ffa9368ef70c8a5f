// Plain stand-in for com.google.android.gms.common.api.Scope (play-services-basement, Google Maven only): an
// OAuth scope name.
package com.google.android.gms.common.api;

public final class Scope {
    public final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
