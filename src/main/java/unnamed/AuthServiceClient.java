/*
 * A Play services API client that exposes the service object for remote auth calls.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * The connected auth API client the tasks' remote calls run on.
 */
public interface AuthServiceClient extends Api.Client {

    AuthService getService();
}
