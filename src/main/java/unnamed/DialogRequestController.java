/*
 * Wraps three data requests in a loading dialog that the user can't cancel, and sends each
 * response to the host. Each public start method pairs a loader call with showDialog. Each
 * loader's callback passes success data to the host and closes the dialog on success, error or an
 * invalid response, so every request path ends by dismissing it. The loaders are built once in the
 * constructor, each with its own request builder or parser, and all share the session listener
 * from the base class.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class DialogRequestController extends BasePresenter {

    public Dialog dialog;

    public DataListener host;

    public ListRequestLoader primaryLoader;

    public Context context;

    public DayRequestLoader detailLoader;

    public ReportRequestLoader secondaryLoader;

    public DialogRequestController(DataListener host)
    {
        super(host);

        this.host = host;

        context = host.getHostContext();

        createDialog();

        // Each loader pairs a thread pool and a main-thread executor with its callback and an
        // ApiClient set up with a request builder or parser; the callbacks are inner classes, so
        // they reach this instance's host and dialog.
        primaryLoader = new ListRequestLoader(
            ThreadPools.getInstance(),
            MainThreadExecutor.getInstance(),
            new ListCallback(sessionListener),
            new ApiClient(context, new ListRequestBuilder())
        );

        detailLoader = new DayRequestLoader(
            ThreadPools.getInstance(),
            MainThreadExecutor.getInstance(),
            new DayCallback(sessionListener),
            new ApiClient(context, new DayRequestBuilder())
        );

        secondaryLoader = new ReportRequestLoader(
            ThreadPools.getInstance(),
            MainThreadExecutor.getInstance(),
            new ItemCallback(sessionListener),
            new ApiClient(context, new EmployeeJsonParser(context))
        );

        new AuxiliaryRequestLoader(
            ThreadPools.getInstance(),
            MainThreadExecutor.getInstance(),
            null,
            new ApiClient(context)
        );
    }

    //region Default UI

    public void createDialog()
    {
        dialog = new Dialog(host.getHostContext());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.load_dialog_footer);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog()
    {
        dialog.show();
        // Set after show; with both flags off, back presses and outside touches can't close the
        // dialog, so only dismissDialog does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void dismissDialog()
    {
        dialog.dismiss();
    }

    //endregion

    public class ListCallback extends ResponseHandler2<EventItem> {

        public ListCallback(ResponseHandler3 sessionListener) { super(sessionListener); }

        @Override
        public void onSuccess(EventItem response) {
            try {
                // An empty entry list leaves the host unchanged; any exception, such as from a
                // null list, is printed and the dialog still closes below.
                if (response.entries.size() > 0) {
                    host.handleEvent(response);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dismissDialog();
        }

        @Override
        public void onError(String errors) {
            dismissDialog();
            AppUtils.showMessage(host.getHostContext(), errors);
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
                if (response.items.size() > 0) {
                    host.showItems(response.items);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dismissDialog();
        }

        @Override
        public void onError(String errors) {
            dismissDialog();
            AppUtils.showMessage(host.getHostContext(), errors);
        }

        @Override public void onInvalid() {
            dismissDialog();
        }
    }

    public class ItemCallback extends ResponseHandler2<ReportData> {

        public ItemCallback(ResponseHandler3 sessionListener) { super(sessionListener); }

        @Override
        public void onSuccess(ReportData response) {
            // No empty check or catch here: the batch goes to the host as is, and the dialog
            // closes once handleBatch returns.
            host.handleBatch(response);
            dismissDialog();
        }

        @Override
        public void onError(String errors) {
            dismissDialog();
            AppUtils.showMessage(host.getHostContext(), errors);
        }

        @Override public void onInvalid() {
            dismissDialog();
        }
    }

    public void refreshAndShow()
    {
        // Starts the list request and shows the dialog, which ListCallback later closes.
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
        // Here the dialog is shown before the request starts, the reverse of the other two start
        // methods.
        showDialog();
        secondaryLoader.load(month, year);
    }
}
