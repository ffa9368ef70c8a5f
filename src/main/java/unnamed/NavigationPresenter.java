/*
 * Presenter for a navigation menu screen. The constructor builds a loader dialog and two tasks.
 * One task posts session JSON and reports to AuthCallback, which shows the returned items. The
 * other posts item-selection JSON and reports to EmptyCallback, which ignores every outcome.
 * Opening a leaf item or a detail refreshes the host, reports the item through the second task and
 * then opens a form fragment.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.view.Window;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationPresenter extends BasePresenter {

    public Dialog dialog;


    public TaskCallback presenter;

    public final ReceiptListView host;
    public UserSession session;

    public NavigationPresenter(ReceiptListView host) {
        super(host);
        this.host = host;
        session = new UserSession(host.getHostContext());

        // Must run before submit, showDialog or dismissDialog, since each of them dereferences
        // dialog.
        createDialog();

        // sessionListener and resultRequest are inherited from BasePresenter
        this.presenter = new StringParamTask(ThreadPools.getInstance(),
                MainThreadExecutor.getInstance(), new AuthCallback(sessionListener),
                new ApiClient(host.getHostContext(), new MenuParser(host.getHostContext())));
        // resultRequest is inherited; with EmptyCallback attached, sendJson is fire-and-forget
        // from this presenter's side.
        this.resultRequest = new ResultRequest(ThreadPools.getInstance(),
                MainThreadExecutor.getInstance(), new EmptyCallback(sessionListener),
                new AccountStore(host.getHostContext(), new JsonSerializer()));
    }


    /**
     * pin and token are added only when getPinEnabled equals "Yes", ignoring case. If a
     * JSONException is thrown, the trace is printed and whatever fields were already put are still
     * returned.
     */
    public final String buildSessionJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("empOid", this.session.getEmpOid());
            jsonObject.put("corporationCode", this.session.getCorporationCode());
            jsonObject.put("companyCode", this.session.getCompanyCode());
            jsonObject.put("countryCode", this.session.getCountryCode());
            if (this.session.getPinEnabled().equalsIgnoreCase("Yes")) {
                jsonObject.put("pin", this.session.getPin());
                jsonObject.put("token", this.session.getToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * The dialog shown here is dismissed by AuthCallback on success, error or invalid.
     */
    public void submit() {
        showDialog();
        this.presenter.finishTaskWithMessage(buildSessionJson());
    }


    public void dismissDialog() {
        dialog.dismiss();
    }

    public void createDialog() {
        dialog = new Dialog(this.host.getHostContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loader_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog() {
        dialog.show();
        // Blocks back-press and outside-touch dismissal, so only a callback hides the loader.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void onStart() {
    }

    public void onStop() {
    }


    /**
     * "time" is taken at build time, so two calls never share it exactly. priority goes under
     * "icon_id" and the json argument under "screenCode".
     */
    public final String buildItemJson(String code, String name, int priority, String json) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", code);
            jsonObject.put("name", name);
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("icon_id", priority);
            jsonObject.put("screenCode", json);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject.toString();
    }

    public final void sendItem(Record item) {
        // A plain item has no detail code, so an empty screenCode is sent.
        this.sendJson(item.label, item.name, item.priority, "");
    }

    public final void sendItemWithDetail(Record group, Detail endPoint) {
        // Mixes two sources: for a group with priority 3 and a detail (label A, name B, code C),
        // the result has id A, name B, icon_id 3 and screenCode C.
        this.sendJson(endPoint.label, endPoint.name, group.priority, endPoint.code);
    }

    public void sendJson(String code, String name, int priority, String json) {
        this.resultRequest.finishTaskWithMessage(buildItemJson(code, name, priority, json));
    }

    public void openItem(Record group, Detail endPoint) {
        host.onDataRefresh();
        sendItemWithDetail(group, endPoint);
        showAlert(endPoint.label, endPoint.name, endPoint.code);
    }

    /**
     * Handles the item only when entries is null or empty and then returns true. Otherwise it does
     * nothing and returns false, leaving the item to the caller.
     */
    public boolean openLeafItem(Record item) {
        ArrayList<Detail> entries = item.entries;
        if (entries == null || entries.size() == 0) {
            host.onDataRefresh();
            sendItem(item);
            // The form receives item.code, although sendItem reported an empty screenCode.
            showAlert(item.label, item.name, item.code);
            return true;
        }
        return false;
    }

    public final void showAlert(String code, String name, String json) {
         new NavigationHelper(this.host.getHostContext()).showFormFragment(code, name, json);
    }

    /**
     * Each outcome dismisses the loader first. On success the host shows the items, then the
     * message title and body held in the session.
     */
    public class AuthCallback extends ResponseHandler2<MenuResponse> {

        public AuthCallback(ResponseHandler3 view) {
            super(view);
        }

        @Override
        public void onSuccess(MenuResponse result) {
            dismissDialog();
            NavigationPresenter.this.host.showItems(result.items);
            NavigationPresenter.this.host.showMessage(NavigationPresenter.this.session.getMessageTitle(),
                    NavigationPresenter.this.session.getMessageBody());
        }

        @Override
        public void onError(String error) {
            dismissDialog();
            host.showError(error);
        }

        @Override
        public void onInvalid() {
            dismissDialog();
        }
    }

    /**
     * All three handlers are empty, so results of item reports are discarded.
     */
    public class EmptyCallback extends ResponseHandler2<MenuResponse> {

        public EmptyCallback(ResponseHandler3 view) {
            super(view);
        }

        @Override
        public void onSuccess(MenuResponse result) {

        }

        @Override
        public void onError(String error) {

        }

        @Override
        public void onInvalid() {

        }
    }
}
