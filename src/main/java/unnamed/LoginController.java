/*
 * Starts a login request as soon as it is built. The constructor creates a progress dialog and
 * wires a repository with thread pools, a main-thread executor, an API client and a callback. It
 * then sends a JSON body built from the stored user session. The callback closes the dialog and
 * either passes the parsed response to the host or shows the raw error.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginController extends BasePresenter
{
    public Context context;
    public UserSession userInfo;
    public Dialog progressDialog;
    public final LoginRepository loginRepository;
    public final FragmentHost owner;

    public LoginController(FragmentHost host) {
        super(host);
        owner = host;
        context = host.requireContext();
        // The dialog must exist before startLogin, because showDialog uses it at once.
        setupDialog();
        loginRepository = new LoginRepository(

                ThreadPools.getInstance(),
                MainThreadExecutor.getInstance(),
                new LoginCallback(sessionListener),
                new ApiClient(host.requireContext(), new JsonParser()));
        // Runs last, so the repository and the dialog are both ready.
        startLogin();
    }

    public final void startLogin()
    {
        showDialog();
        loginRepository.execute(buildLoginJson());
    }

    public void dismissDialog() {
        progressDialog.dismiss();
    }

    public void setupDialog() {
        progressDialog = new Dialog(owner.requireContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.popup_progress);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog() {
        progressDialog.show();
        // Back presses and outside touches cannot close the dialog, so only dismissDialog, called
        // from the callback, removes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public final String buildLoginJson() {
        JSONObject json = new JSONObject();
        try {
            // Reads the five identifying fields from a fresh UserSession. On a JSONException the
            // keys already put are kept and the partial JSON is still returned. A null value
            // leaves its key out.
            userInfo = new UserSession(owner.requireContext());
            json.put("loginId", userInfo.getLoginId());
            json.put("companyOid", userInfo.getCompanyOid());
            json.put("corporationCode", userInfo.getCorporationCode());
            json.put("companyCode", userInfo.getCompanyCode());
            json.put("countryCode", userInfo.getCountryCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public void showMessage(String s) {
        new NavigationHelper(context).showPageFragment(s);
    }

    public class LoginCallback extends ResponseHandler2<LoginResponse> {
        public LoginCallback(ResponseHandler3 responseHandler) {
            super(responseHandler);
        }

        @Override
        public void onSuccess(LoginResponse loginResponse) {
            dismissDialog();
            owner.onLoginResponse(loginResponse);
        }

        @Override
        public void onError(String rawResponse) {
            dismissDialog();
            AppUtils.showErrorMessage(
                    owner.requireContext(), rawResponse);
        }

        @Override
        public void onInvalid() {
        }
    }
}
