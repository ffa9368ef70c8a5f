/*
 * View contract for reporting a sign-in result or a failure to the screen.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public interface LoginView extends Api.Client {

    void showResult(SignInCallbacks message);
    void showFailure();

}
