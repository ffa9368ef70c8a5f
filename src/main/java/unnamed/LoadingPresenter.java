/*
 * Presenter that owns a borderless dialog with a transparent background and a FileLoadTask. The
 * task's ResponseCallback closes that dialog on every outcome, then passes success or error on to
 * the host fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.norvenex.norvenexHRIS.R;

public class LoadingPresenter extends BasePresenter {

    public Context context;
    public HostFragment view;
    public Dialog progressDialog;
    public TaskCallback task;

    public LoadingPresenter(HostFragment view) {
        super(view);
        this.view = view;
        context = this.view.getHostContext();
        createDialog();

        // Work runs on ThreadPools, and results come back through MainThreadExecutor to
        // ResponseCallback, which wraps sessionListener.
        task = new FileLoadTask(ThreadPools.getInstance(), MainThreadExecutor.getInstance(),
                new ResponseCallback(sessionListener), new ApiClient(context, new ResponseParser()));
    }

    /**
     * Same as onBackPressed: a new NavigationHelper sends the host activity back.
     */
    public void onNavigateBack() {
        NavigationHelper navigationHelper = new NavigationHelper(context);
        navigationHelper.goBack();
    }

    public void onBackPressed() {
        NavigationHelper navigationHelper = new NavigationHelper(context);
        navigationHelper.goBack();
    }
    public void dismissDialog() {
        progressDialog.dismiss();
    }

    public void createDialog() {

        // The dialog is built only here; dismissDialog relies on this having run, so
        // progressDialog is non-null once construction finishes.
        progressDialog = new Dialog(view.getHostContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.user_message_layout);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public class ResponseCallback extends ResponseHandler2<ApprovalActionResult> {
        public ResponseCallback(ResponseHandler3 orig) {
            super(orig);

        }

        @Override
        public void onSuccess(ApprovalActionResult response) {
            dismissDialog();
            view.showResponse(response);

        }

        @Override
        public void onError(String error) {
            dismissDialog();
            view.showError(error);
        }

        /**
         * An invalid response only closes the dialog; the view is not told.
         */
        @Override
        public void onInvalid() {
            dismissDialog();
        }


    }
}
