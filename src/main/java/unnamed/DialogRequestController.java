package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Wraps the list, day and report loaders behind one blocking progress dialog; each request shows
 * it and every callback outcome dismisses it.
 */
public class DialogRequestController extends BaseController {

    public Dialog dialog;

    public RequestHost host;

    public Context context;

    public DayRequestLoader detailLoader;

    public ReportRequestLoader secondaryLoader;

    public DialogRequestController(RequestHost host)
    {
        super(host);

        this.host = host;

        context = host.b0();

        // The dialog must exist before any load starts, since callbacks call dismissDialog on it.
        createDialog();

        primaryLoader = new ListRequestLoader(
            BackgroundExecutor.getInstance(),
            MainThread.getInstance(),
            new ListCallback(sessionListener),
            new ApiClient(context, new ListRequestBuilder())
        );

        detailLoader = new DayRequestLoader(
            BackgroundExecutor.getInstance(),
            MainThread.getInstance(),
            new DayCallback(sessionListener),
            new ApiClient(context, new DayRequestBuilder())
        );

        secondaryLoader = new ReportRequestLoader(
            BackgroundExecutor.getInstance(),
            MainThread.getInstance(),
            new ItemCallback(sessionListener),
            new ApiClient(context, new ReportRequestBuilder(context))
        );

        // Built and dropped at once; no field keeps this loader.
        new AuxiliaryRequestLoader(
            BackgroundExecutor.getInstance(),
            MainThread.getInstance(),
            null,
            new ApiClient(context)
        );
    }

    //region Default UI

    public void createDialog()
    {
        dialog = new Dialog(host.b0());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.load_dialog_footer);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog()
    {
        dialog.show();
        // Set after show, so the spinner cannot be cancelled by back press or an outside touch
        // while a request runs.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void dismissDialog()
    {
        dialog.dismiss();
    }

    //endregion

    public class ListCallback extends ResponseHandler2<ListResponse> {

        public ListCallback(ResponseHandler3 sessionListener) { super(sessionListener); }

        @Override
        public void onSuccess(ListResponse response) {
            try {
                // An empty item list is not passed to the host; the dialog is still dismissed
                // below.
                if (response.items.size() > 0) {
                    host.onListLoaded(response);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Outside the try so the dialog closes even when the host call or a null item list
            // throws.
            dismissDialog();
        }

        @Override
        public void onError(String errors) {
            dismissDialog();
            AppUtils.showMessage(host.b0(), errors);
        }

        @Override public void onInvalid() {
            dismissDialog();
        }
    }

    public class DayCallback extends ResponseHandler2<DayResponse> {

        public DayCallback(ResponseHandler3 sessionListener) { super(sessionListener); }

        @Override
        public void onSuccess(DayResponse response) {
            try {
                // Empty day lists are skipped, so the host keeps whatever it showed before.
                if (response.items.size() > 0) {
                    host.onDayItemsLoaded(response.items);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dismissDialog();
        }

        @Override
        public void onError(String errors) {
            dismissDialog();
            AppUtils.showMessage(host.b0(), errors);
        }

        @Override public void onInvalid() {
            dismissDialog();
        }
    }

    public class ItemCallback extends ResponseHandler2<ReportData> {

        public ItemCallback(ResponseHandler3 sessionListener) { super(sessionListener); }

        @Override
        public void onSuccess(ReportData response) {
            // No empty check here; the host receives the report as delivered, and an exception
            // from it skips the dismiss.
            host.onReportLoaded(response);
            dismissDialog();
        }

        @Override
        public void onError(String errors) {
            dismissDialog();
            AppUtils.showMessage(host.b0(), errors);
        }

        @Override public void onInvalid() {
            dismissDialog();
        }
    }

    public void refreshAndShow()
    {
        // Load is started before the dialog shows; the callback dismisses on the main thread, so
        // it cannot run before showDialog returns.
        primaryLoader.load();
        showDialog();
    }

    public void startRequest(String id)
    {
        detailLoader.load(id);
        showDialog();
    }

    public void startPairRequest(String month, String year)
    {
        // Unlike the other two starters, the dialog is shown before the load begins.
        showDialog();
        secondaryLoader.load(month, year);
    }
}
