package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the API client, substituting the empty options object when none are given.
 */
public final class AuthClientFactory extends ApiDescriptor.ClientBuilder {

  @Override
  public final ApiDescriptor.Client createClient(Context context, Looper looper, ClientConfig clientConfig,
      Object rawOptions, ApiConnection.ConnectionCallbacks connectionCallbacks,
      ApiConnection.ConnectionFailedListener connectionFailedListener) {
    ClientOptions options = (ClientOptions) rawOptions;
    // A null options object is replaced with EMPTY, so the client never receives null.
    if (options == null) {
      options = ClientOptions.EMPTY;
    }
    return new ApiClientImpl(context, looper, true, clientConfig, options,
        connectionCallbacks, connectionFailedListener);
  }
}
