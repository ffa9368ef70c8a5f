/*
 * Drives a status screen. On creation it shows a blocking loading dialog and sends a query built
 * from the host's mode and the user's company codes, and the reply goes back to the host through
 * setCallback. A later submitRequest posts the chosen status for a leave request, and its outcome
 * appears in an alert. On success, that alert's OK button reports the mode back to the host
 * through setMode. Both callbacks dismiss the loading dialog on every outcome.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for presenting the Dialog
 */
public class StatusDialogPresenter extends BasePresenter {

    public ConfigSource host;
    public Dialog loadingDialog;
    /**
     * Set in startRequests, which the constructor calls; submitRequest and notifyHost then reuse
     * it.
     */
    public int requestType;
    public UserSession companyInfo;
    public QueryTask statusRequest;
    public LookupTask submitRequest;

    public StatusDialogPresenter(ConfigSource view) {
        super(view);
        this.host = view;
        // The dialog must exist before startRequests, because showDialog calls show on it.
        initDialog();
        statusRequest = new QueryTask(
                ThreadPools.getInstance(), MainThreadExecutor.getInstance(),
                new CodeCallback(sessionListener),
                new ApiClient(view.getHostContext(),
                        new OvertimeResponseParser())
        );
        submitRequest = new LookupTask(ThreadPools.getInstance(), MainThreadExecutor.getInstance(),
                new StatusCallback(sessionListener),
                new ApiClient(view.getHostContext(),
                        new ObjectResponseParser())
        );
        // Runs last, after both tasks exist, so the query starts at once.
        startRequests();
    }

    /**
     * Used by StatusCallback to forward a submit result to processStatus.
     */
    public static void handleApprovalActionResult(StatusDialogPresenter presenter, ApprovalActionResult response) {
        presenter.processStatus(response);
    }

    public void notifyHost() {
        // Sends back the same mode that startRequests read from the host.
        host.setMode(requestType);
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    public void initDialog() {
        loadingDialog = new Dialog(host.getHostContext());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.progress_dialog_loading);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog() {
        loadingDialog.show();
        // With cancel disabled, back presses and outside touches do not close it; only
        // dismissLoading in the callbacks does.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public static ConfigSource getHost(StatusDialogPresenter presenter) {
        return presenter.host;
    }

    public static void handleCodeResponse(StatusDialogPresenter presenter, RequestDetails response) {
        presenter.processCode(response);
    }

    public final void startRequests() {
        showDialog();
        requestType = host.getMode();
        statusRequest.start(buildStatusJson(requestType), requestType);
    }

    /**
     * Submits the given status for a request.
     */
    public void submitRequest(String status, LeaveRequestModel request) {
        showDialog();
        // The loading dialog reopens here, and StatusCallback closes it however the submit ends.
        submitRequest.fetch(buildSubmitJson(request, status), requestType);
    }

    /**
     * Build Json required for submitting the request status
     */
    public final String buildSubmitJson(LeaveRequestModel requestObject, String status) {

        JSONObject request = new JSONObject();//main
        JSONArray array = new JSONArray();
        JSONObject details = new JSONObject();//details
        try {
            companyInfo = new UserSession(host.getHostContext());

            request.put("corporationCode", companyInfo.getCorporationCode());
            request.put("companyCode", companyInfo.getCompanyCode());
            request.put("countryCode", companyInfo.getCountryCode());

            // Only the first character of status is sent, so "Approved" becomes "A". An empty
            // status throws StringIndexOutOfBoundsException, which the JSONException catch does
            // not handle.
            details.put("status", String.valueOf(status.charAt(0)));
            details.put("refNo", requestObject.refNo);
            details.put("startDate", requestObject.startDate);
            details.put("endDate", requestObject.endDate);

            // The array holds this same details object, so fields added to details after this line
            // still appear in it.
            array.put(details);
            // For modes 1 and 2 the request id is added and the details array is attached. Other
            // modes send only the three company codes.
            if (requestType == 2) {
                details.put("", requestObject.id);
                request.put("", array);
            } else if (requestType == 1) {
                details.put("", requestObject.id);
                request.put("", array);
            }
        } catch (JSONException e) {
            // On a JSON error, whatever fields were put so far are still returned.
            e.printStackTrace();
        }

        return request.toString();
    }

    public final void processStatus(ApprovalActionResult status) {
        // The match ignores case, so "SUCCESS" counts. A success shows message, and any other
        // status shows description.
        if (status.status.equalsIgnoreCase("success")) {
            showMessageDialog(status.message, status.status);
        } else {
            showMessageDialog(status.description, status.status);
        }
    }

    /**
     * Displays the dialog
     */
    public void showMessageDialog(String message, final String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(host.getHostContext());

        builder.setMessage(message);
        builder.setNegativeButton(host.getHostContext().getString(R.string.message_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a successful result reports the mode to the host; any other result
                        // just closes the alert.
                        if (status.equalsIgnoreCase("success")) {
                            notifyHost();
                        }
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Build Json Request Required for sending requests
     */
    public final String buildStatusJson(int requestType) {

        JSONObject main = new JSONObject();
        companyInfo = new UserSession(host.getHostContext());

        try {
            // Mode 1 adds the host's title and mode 2 its description. Any other mode sends only
            // the company codes.
            if (requestType == 1) {
                main.put("", host.getTitle());
            } else if (requestType == 2) {
                main.put("", host.getDescription());
            }
            main.put("corporationCode", companyInfo.getCorporationCode());
            main.put("companyCode", companyInfo.getCompanyCode());
            main.put("countryCode", companyInfo.getCountryCode());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return main.toString();
    }

    public final void processCode(RequestDetails codeResponse) {

        // A non-null reply goes to the host, and null shows the generic something-went-wrong
        // message.
        if (codeResponse != null) {
            host.setCallback(codeResponse);
        } else {
            Context mContext = host.getHostContext();
            AppUtils.showMessage(mContext, mContext.getResources().getString(R.string.message_something_went_wrong));
        }
    }

    /**
     * Handles the initial query. Each outcome first closes the loading dialog that startRequests
     * opened.
     */
    public class CodeCallback extends ResponseHandler2<RequestDetails> {

        public CodeCallback(ResponseHandler3 sessionListener) {
            super(sessionListener);
        }

        @Override
        public void onSuccess(RequestDetails response) {
            dismissLoading();
            handleCodeResponse(StatusDialogPresenter.this, response);
        }

        @Override
        public void onError(String error) {
            dismissLoading();
            AppUtils.showMessage(getHost(StatusDialogPresenter.this).getHostContext(), error);
        }

        @Override
        public void onInvalid() {
            dismissLoading();
        }
    }

    /**
     * Handles the submit reply. Like CodeCallback, it closes the loading dialog first, and error
     * text is shown as a plain message.
     */
    public class StatusCallback extends ResponseHandler2<ApprovalActionResult> {

        public StatusCallback(ResponseHandler3 sessionListener) {
            super(sessionListener);
        }

        @Override
        public void onSuccess(ApprovalActionResult response) {
            dismissLoading();
            handleApprovalActionResult(StatusDialogPresenter.this, response);
        }

        @Override
        public void onError(String error) {
            dismissLoading();
            AppUtils.showMessage(getHost(StatusDialogPresenter.this).getHostContext(), error);
        }

        @Override
        public void onInvalid() {
            dismissLoading();
        }
    }
}
