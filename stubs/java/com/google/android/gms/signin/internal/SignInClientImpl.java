// Plain stand-in for com.google.android.gms.signin.internal.SignInClientImpl (play-services-base, Google Maven
// only): the sign-in client the bundled client builder creates; the sign-in service is not rebuilt.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Its constructor ignores all its arguments and keeps nothing.
 */
public class SignInClientImpl implements Api.Client {

    public SignInClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientSettings clientSettings,
            Api.ApiOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    }
}
