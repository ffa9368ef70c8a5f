// Plain stand-in for com.google.android.gms.signin.internal.zai (play-services-base, Google Maven only): the
// sign-in request the bundled CREATOR copy builds.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.ResolveAccountRequest;

/**
 * Holds a version code and a request.
 */
public class zai {
    public final int versionCode;
    public final ResolveAccountRequest request;

    public zai(int versionCode, ResolveAccountRequest request) {
        this.versionCode = versionCode;
        this.request = request;
    }
}
