/*
 * Presenter that, on construction, shows a blocking loading dialog and sends a request built from
 * the user session and the host's request info. The constructor builds the dialog, creates the
 * fetch task with a response callback and then starts loading, so the dialog exists before
 * loadData shows it. Each callback path dismisses the dialog first. After that, success passes the
 * returned items to the host, an error shows its message, and an invalid response does nothing
 * more.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.view.Window;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingDialogPresenter extends BasePresenter {
    public TransactionView host;
    public Dialog dialog;
    public TaskCallback requestTask;
    public UserSession deviceInfo;

    public LoadingDialogPresenter(TransactionView host) {
        super(host);
        this.host = host;
        setupDialog();
        // The task receives the shared thread pool, the main-thread executor, the response
        // callback and an API client whose parser uses the host's context.
        requestTask = new FetchTask(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new ResponseCallback(sessionListener), new ApiClient(host.getHostContext(), new ClaimHistoryParser(host.getHostContext())));
        loadData();
    }

    /**
     * Static accessor that the inner callback uses to reach the host.
     */
    public static TransactionView getHost(LoadingDialogPresenter presenter) {
        return presenter.host;
    }

    public final void loadData() {
        showDialog();
        // The body is built just before sending, so it reflects the session at that moment.
        requestTask.finishTaskWithMessage(buildRequestBody());
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void setupDialog() {
        dialog = new Dialog(host.getHostContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog() {
        dialog.show();
        // Cancelling is turned off, so only a callback path can close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public class ResponseCallback extends ResponseHandler2<ItemListResult> {

        public ResponseCallback(ResponseHandler3 responseHandler3) {
            super(responseHandler3);
        }

        @Override
        public void onSuccess(ItemListResult response) {
            dismissDialog();
            getHost(LoadingDialogPresenter.this).showItems(response.items);
        }

        @Override
        public void onError(String message) {
            dismissDialog();
            AppUtils.showMessage(getHost(LoadingDialogPresenter.this).getHostContext(), message);
        }

        /**
         * An invalid response only closes the dialog, with no message to the host.
         */
        @Override
        public void onInvalid() {
            dismissDialog();
        }
    }

    /**
     * Reads the session again on each call and stores it in deviceInfo. A JSONException is only
     * logged, so a partly filled body can still be sent.
     */
    public final String buildRequestBody() {
        RequestInfo requestInfo = host.getAdapter();
        this.deviceInfo = new UserSession(host.getHostContext());
        JSONObject object = new JSONObject();
        try {
            object.put("corporationCode", this.deviceInfo.getCorporationCode());
            object.put("companyCode", this.deviceInfo.getCompanyCode());
            object.put("countryCode", this.deviceInfo.getCountryCode());
            object.put("", this.deviceInfo.getSessionCode());
            object.put("genericCodeOid", requestInfo.genericCodeOid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
