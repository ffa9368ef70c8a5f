/*
 * Presenter for the employee details screen. It loads the details and posts a section's edits,
 * each through a new DetailsTask built with ThreadPools and MainThreadExecutor. A success goes to
 * the host, an error to a toast, and an invalid reply is ignored. Cancelling an edit or confirming
 * an error reloads the details, and tapping the profile first checks the storage and camera
 * permissions.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

/**
 * Employee details: loads GetEmpDet (BankDetailsParser) and posts a section's save to the URL the
 * screen chose (ErrorInfo back to onLoginFailed).
 */
public class ProfilePresenter3 extends BasePresenter {
    public final AuthListener host;
    public final Context context;

    public ProfilePresenter3(AuthListener host) {
        super(host);
        this.host = host;
        this.context = host.getHostContext();
    }

    public void loadProfile() {
        // The null url passed to load makes DetailsTask fetch the details instead of posting.
        new DetailsTask(new ResponseHandler2<ProfileData>(sessionListener) {
            @Override
            public void onSuccess(ProfileData data) {
                host.onUserLoaded(data);
            }

            @Override
            public void onError(String message) {
                AppUtils.showToast(context, message);
            }

            @Override
            public void onInvalid() {
            }
        }, new ApiClient(context, new BankDetailsParser(context))).load(null, null);
    }

    public void submit(String url, JSONObject params) {
        // params must not be null; its JSON text becomes the request body, and the reply is parsed
        // as an ErrorInfo that is passed to host.onLoginFailed.
        new DetailsTask(new ResponseHandler2<ErrorInfo>(sessionListener) {
            @Override
            public void onSuccess(ErrorInfo info) {
                host.onLoginFailed(info);
            }

            @Override
            public void onError(String message) {
                AppUtils.showToast(context, message);
            }

            @Override
            public void onInvalid() {
            }
        }, new ApiClient(context, new AuthStatusParser(context))).load(url, params.toString());
    }

    public void cancelEdit() {
        loadProfile();
    }

    public void onErrorConfirmed() {
        loadProfile();
    }

    public void onPermissionGranted() {
        new NavigationHelper(context).showErrorMessage();
    }

    public void onPermissionDenied() {
    }

    /**
     * The host context must be an Activity, or the cast throws.
     */
    public void onBackClicked() {
        ((Activity) context).onBackPressed();
    }

    public void onProfileClicked() {
        // If either permission is missing, the host gets onStatusChanged(4096); only when both are
        // granted does the flow go straight to onPermissionGranted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            host.onStatusChanged(4096);
        } else {
            onPermissionGranted();
        }
    }

    public static class DetailsTask extends TaskCallback {
        public String url, body;

        public DetailsTask(ResponseHandler2 listener, ApiRequest2 request) {
            super(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), listener);
            pendingRequest = request;
        }

        /**
         * execute reads url and body, so both are set before finishTask starts the task.
         */
        public void load(String url, String body) {
            this.url = url;
            this.body = body;
            super.finishTask();
        }

        @Override
        public void execute() throws Exception {
            ApiClient client = (ApiClient) pendingRequest;
            // A null url selects the details fetch; any other url is posted with body.
            result = url == null ? client.getEmployeeDetailsResult() : client.getRequestResult(url, body);
        }
    }
}
