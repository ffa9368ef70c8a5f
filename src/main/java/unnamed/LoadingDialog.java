package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.view.Window;

public class LoadingDialog extends BasePresenter {

    public Dialog dialog;
    public LoadingHost host;
    public PollTask presenter;

    public LoadingDialog(LoadingHost host) {
        super(host);

        this.host = host;
        createDialog();

        ResponseHandler3 validator = new ResponseHandler3(SessionStore.from(host.getActivity()));
        this.presenter = new PollTask(ThreadPools.getExecutor()
                , MainThreadExecutor.getInstance()
                , new ResponseCallback(validator), new ApiClient(host.getActivity(), new JsonMapper()));

        startPresenter();
    }

    public static LoadingHost getHost(LoadingDialog loadingDialog) {
        return loadingDialog.host;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void createDialog() {
        dialog = new Dialog(host.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131493087);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
    }

    public void showDialog() {
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public final void startPresenter() {
        showDialog();
        presenter.execute();
    }

    public void forwardResult(EntryQueue.Record result) {
        host.deliverRecord(result);
    }


    public class ResponseCallback extends ResponseHandler2<EntryQueue> {

        public ResponseCallback(ResponseHandler3 validator) {
            super(validator);
        }

        @Override
        public void onSuccess(EntryQueue value) {
            dismissDialog();
            getHost(LoadingDialog.this).deliverResult(value);
        }

        @Override
        public void onError(final String errMessage) {
            dismissDialog();
            AppUtils.showToast(getHost(LoadingDialog.this).getActivity(), errMessage);
        }

        @Override
        public void onInvalid() {
            dismissDialog();
        }
    }
}
