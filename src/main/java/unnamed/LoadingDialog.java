/*
 * Presenter that shows a blocking progress dialog while a PollTask fetches data through an
 * ApiClient with a payslip parser, then passes the outcome to the ClaimDetailsView. The
 * constructor builds the dialog and wires the task with a thread-pool executor, a main-thread
 * executor and a ResponseCallback. It then starts the task at once. Each callback (success, error,
 * invalid) dismisses the dialog first; success shows the response and error shows a toast.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.view.Window;

public class LoadingDialog extends BasePresenter {

    public Dialog dialog;
    public ClaimDetailsView host;
    public PollTask presenter;

    public LoadingDialog(ClaimDetailsView host) {
        super(host);

        this.host = host;
        // The dialog has to exist before startPresenter, which shows it.
        createDialog();

        ResponseHandler3 validator = new ResponseHandler3(SessionListener.getInstance(host.getHostContext()));
        this.presenter = new PollTask(ThreadPools.getExecutor()
                , MainThreadExecutor.getInstance()
                , new ResponseCallback(validator), new ApiClient(host.getHostContext(), new PayslipJsonParser()));

        startPresenter();
    }

    public static ClaimDetailsView getHost(LoadingDialog loadingDialog) {
        return loadingDialog.host;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void createDialog() {
        dialog = new Dialog(host.getHostContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
    }

    public void showDialog() {
        dialog.show();
        // After this the user cannot close the dialog, so it stays until dismissDialog is called
        // from a callback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public final void startPresenter() {
        showDialog();
        presenter.complete();
    }

    public void forwardResult(EntryQueue.Record result) {
        host.showDetails(result);
    }


    public class ResponseCallback extends ResponseHandler2<EntryQueue> {

        public ResponseCallback(ResponseHandler3 validator) {
            super(validator);
        }

        @Override
        public void onSuccess(EntryQueue value) {
            dismissDialog();
            getHost(LoadingDialog.this).showResponse(value);
        }

        @Override
        public void onError(final String errMessage) {
            dismissDialog();
            AppUtils.showToast(getHost(LoadingDialog.this).getHostContext(), errMessage);
        }

        @Override
        public void onInvalid() {
            dismissDialog();
        }
    }
}
