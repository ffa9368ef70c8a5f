/*
 * Loads a list of items for an employee and opens attached files in a document viewer. The
 * constructor builds the progress dialog and wires a TokenRequest3 whose results come back through
 * DownloadCallback. It then calls loadData at once, which shows the dialog and sends a JSON body
 * built from the view's EmployeeInfo. DownloadCallback dismisses the dialog on every outcome and
 * hands the items or the error message to the view. downloadFile relies on urlBuilder, which
 * buildRequestJson sets during construction.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ClaimDownloadPresenter extends unnamed.BasePresenter {

    public unnamed.TaskCallback presenter;
    public unnamed.AttendanceListView activity;
    public UserSession urlBuilder;
    public Dialog dialog;

    public ClaimDownloadPresenter(unnamed.AttendanceListView activity) {
        super(activity);
        this.activity = activity;
        // createDialog must run before loadData, because loadData shows the dialog.
        createDialog();
        this.presenter = new TokenRequest3(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new DownloadCallback(sessionListener), new ApiClient(activity.getHostContext(), new ClaimHistoryParser(activity.getHostContext())));
        loadData();
    }

    /**
     * This static accessor lets the inner DownloadCallback reach the view held by the enclosing
     * presenter.
     */
    public static unnamed.AttendanceListView getActivity(ClaimDownloadPresenter presenter) {
        return presenter.activity;
    }

    public final void loadData() {
        showDialog();
        presenter.finishTaskWithMessage(buildRequestJson());
    }

    public void hideDialog() {
        dialog.dismiss();
    }

    public void createDialog() {
        dialog = new Dialog(activity.getHostContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog() {
        dialog.show();
        // Cancelling is disabled so the dialog stays up until a callback dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public final String buildRequestJson() {
        EmployeeInfo employeeInfo = activity.getPresenter();
        // The session is stored here, and downloadFile later reads its base URL, so this method
        // must run before any download.
        urlBuilder = new UserSession(activity.getHostContext());
        JSONObject jsonObject = new JSONObject();
        String result;
        try {
            jsonObject.put("corporationCode", employeeInfo.corporationCode);
            jsonObject.put("empOid", employeeInfo.empOid);
            jsonObject.put("companyOid", employeeInfo.companyOid);
            jsonObject.put("genericCodeOid", employeeInfo.genericCodeOid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result = jsonObject.toString();
        return result;
    }

    public void downloadFile(String id) {
        Context context = activity.getHostContext();
        if (!AppUtils.isNetworkAvailable(context)) {
            AppUtils
                    .showMessage(context, context
                            .getResources().getString(R.string.tax_no_internet));
            return;
        }
        // For id "42" the URL becomes the base URL followed by
        // /embrace/rest/cancelleaveapplicationservice/downloadFile?fileOID=42&type=Claim; the id
        // is appended without encoding.
        String finalUrl = urlBuilder.getBaseUrl()
                + "/embrace/rest/cancelleaveapplicationservice/"
                + "downloadFile" + "?fileOID=" + id + "&type=" + "Claim";

        // The host context is later cast to BaseActivity, so this path needs the view's context to
        // be that activity type.
        DocumentFragment docViewer = DocumentFragment
                .newAttachmentInstance(finalUrl, "Claim");
        ((BaseActivity) context)
                .replaceFragment(R.id.content_frame, docViewer);
    }

    public class DownloadCallback extends ResponseHandler2<ItemListResult> {

        public DownloadCallback(ResponseHandler3 handler) {
            super(handler);
        }

        @Override
        public void onSuccess(ItemListResult response) {
            hideDialog();
            unnamed.AttendanceListView activity = ClaimDownloadPresenter.getActivity(ClaimDownloadPresenter.this);
            activity.onItemsLoaded(response.items);
        }

        @Override
        public void onError(String message) {
            hideDialog();
            unnamed.AttendanceListView activity = ClaimDownloadPresenter.getActivity(ClaimDownloadPresenter.this);
            AppUtils.showMessage(activity.getHostContext(), message);
        }

        @Override
        public void onInvalid() {
            // An invalid result only dismisses the dialog; the view receives neither items nor a
            // message.
            hideDialog();
        }
    }
}
