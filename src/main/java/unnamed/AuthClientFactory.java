/*
 * Builds the sign-in client for a Google API connection, passing along the caller's client
 * settings and connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class AuthClientFactory extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientConfig,
      Object rawOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // Options arrive untyped, so any object other than a TokenRequest2 or null fails this cast
    // with ClassCastException.
    TokenRequest2 options = (TokenRequest2) rawOptions;
    // A null options object is replaced by the shared EMPTY instance, so the client never receives
    // null options.
    if (options == null) {
      options = TokenRequest2.EMPTY;
    }
    return new SignInClientImpl(context, looper, true, clientConfig, options,
        connectionCallbacks, connectionFailedListener);
  }
}
