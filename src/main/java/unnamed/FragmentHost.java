/*
 * Screen contract for the login controller: it supplies a Context and receives the login response.
 */
package unnamed;

import android.content.Context;

/**
 * The screen of LoginController: it receives the company context the server sends back.
 */
public interface FragmentHost extends BaseView {
    Context requireContext();

    void onLoginResponse(LoginResponse response);
}
