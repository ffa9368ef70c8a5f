/*
 * Presenter for a profile screen that loads a list of employee items, submits JSON edits and
 * fetches a profile image for its ItemListView host. The constructor builds the progress dialog
 * before loadData, because loadData shows it; the load and submit tasks report back through
 * LoadCallback and SaveCallback. Each callback dismisses the dialog and passes the result or error
 * text to the host. The image fetch goes separately through the Volley request queue and never
 * touches the dialog.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Window;

import android.util.Log;
import androidx.core.content.ContextCompat;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProfilePresenter2 extends BasePresenter {

    public final ItemListView host;
    public TaskCallback loadRequest;
    public TaskCallback submitRequest;
    public UserSession employeeInfo;
    public Dialog progressDialog;
    public Context context;

    public ProfilePresenter2(ItemListView host) {
        super(host);
        this.host = host;
        this.context = host.getHostContext();
        setupDialog();
        loadRequest = new ProfileLoadTask(ThreadPools.getInstance(),
                MainThreadExecutor.getInstance(),
                new LoadCallback(sessionListener), new ApiClient(context, new ResponseParser2(context)));

        submitRequest = new TwoArgRequest(ThreadPools.getInstance(),
                MainThreadExecutor.getInstance(),
                new SaveCallback(sessionListener), new ApiClient(context, new AuthStatusParser(context)));

        loadEmployee();
        loadData();
    }

    public String buildEmpJson() {
        // Reads a fresh UserSession on each call; if a put fails, the exception is printed and the
        // JSON built so far is returned, e.g. {} when the first put fails.
        employeeInfo = new UserSession(context);

        JSONObject empDetails = new JSONObject();
        try {
            empDetails.put("empOid", employeeInfo.getEmpOid());
            empDetails.put("corporationCode", employeeInfo.getCorporationCode());
            empDetails.put("countryCode", employeeInfo.getCountryCode());
            empDetails.put("companyCode", employeeInfo.getCompanyCode());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return empDetails.toString();

    }


    public void loadData() {
        showProgress();
        // The dialog shown here stays up until LoadCallback receives success, error or invalid.
        loadRequest.finishTaskWithMessage(buildEmpJson());
    }

    public void dismissDialog() {
        progressDialog.dismiss();
    }

    public void setupDialog() {
        progressDialog = new Dialog(host.getHostContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.layout_progress);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public final void openStorage() {
        new NavigationHelper(context).showErrorMessage();
    }

    /**
     * On Android 6.0 and later all three permissions must already be granted, otherwise the host
     * receives code 4096; older versions grant them at install time, so storage opens directly.
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                host.showErrorCode(4096);
            } else {
                openStorage();
            }
        } else {
            openStorage();
        }
    }

    public void onStop() {

    }

    /**
     * Unlike loadData, this builds a one-off load task over AccountStore and starts it with no
     * request body.
     */
    public void reloadData() {
        TaskCallback request = new ProfileLoadTask(ThreadPools.getInstance(),
                MainThreadExecutor.getInstance(),
                new LoadCallback(sessionListener), new AccountStore(context, new ResponseParser2(context)));


        showProgress();
        request.finishTask();
    }

    /**
     * Title and subtitle come from the shared UserSession instance, then the image fetch starts.
     */
    public final void loadEmployee() {

        UserSession employee = UserSession.getInstance(context);
        host.showTitle(employee.getTitleText());
        host.showSubtitle(employee.getSubtitleText());
        fetchImage();
    }

    public final void fetchImage() {

        UserSession gs = UserSession.getInstance(context);

        // When offline, only a toast is shown and no request is queued.
        if (!AppUtils.isNetworkAvailable(host.getHostContext())) {
            Context viewContext = host.getHostContext();
            AppUtils.showToast(viewContext, viewContext.getResources().getString(R.string.no_internet_toast));
        } else {

            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("corporationCode", gs.getCorporationCode());

                jsonBody.put("loginId", gs.getLoginId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // The certificate for the base URL is installed before the request is queued.
            AndroidApplication.getInstance().installCertificateFor(gs.getBaseUrl());
            // Method 1 is Volley's POST; the body carries corporationCode and loginId.
            JsonObjectRequest request_json = new JsonObjectRequest(1, gs.getBaseUrl() + "/embrace/ImgUploadService/getImage",
                    jsonBody, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // The response's "entity" string goes to the host as is; a missing field
                        // is only printed.
                        String image = response.getString("entity");
                        host.showMessage(image);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged, and the user sees nothing.
                    Log.e("msg", "Error: " + error.getMessage());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Accept", "application/json");
                    return headers;
                }
            };
            AndroidApplication.getInstance().addToRequestQueue(request_json);
        }

    }

    public void showProgress() {
        progressDialog.show();
        // Back press and outside touches cannot close it, so it stays until dismissDialog is
        // called from a callback.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void showError() {
        AppUtils.showToast(host.getHostContext(), context.getString(R.string.something_went_wrong));
    }

    /**
     * The endpoint and the unescaped string go to the submit task together; the dialog closes in
     * SaveCallback.
     */
    public void submitJson(String endPoint, JSONObject data) {
        showProgress();
        // undo the escaping of forward slashes done by JSONObject
        String dataAsString = data.toString().replaceAll("\\\\/", "/");
        submitRequest.finishTaskWithMessages(endPoint, dataAsString);
    }


    public void submit() {
        new NavigationHelper(context).showStatusFragment(false);
    }

    public void onStart() {

    }

    public class LoadCallback extends ResponseHandler2<ParsedResponse> {

        /**
         * Both callbacks hand their base class the presenter's sessionListener.
         */
        public LoadCallback(ResponseHandler3 callback) {
            super(sessionListener);
        }

        @Override
        public void onSuccess(ParsedResponse value) {
            dismissDialog();
            host.showItemList(value);
        }

        @Override
        public void onError(String error) {
            dismissDialog();
            AppUtils.showToast(host.getHostContext(), error);
        }

        /**
         * Invalid results just close the dialog with no message.
         */
        @Override
        public void onInvalid() {
            dismissDialog();
        }
    }

    public class SaveCallback extends ResponseHandler2<ErrorInfo2> {

        public SaveCallback(ResponseHandler3 callback) {
            super(sessionListener);
        }

        @Override
        public void onSuccess(ErrorInfo2 value) {
            dismissDialog();
            // Submit results go to the host's detail view.
            host.showItemDetail(value);
        }

        @Override
        public void onError(String error) {
            dismissDialog();
            AppUtils.showToast(host.getHostContext(), error);
        }

        @Override
        public void onInvalid() {
            dismissDialog();

        }
    }

}
