package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.view.Window;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the employee list: builds the progress dialog and request runner, then starts
 * loading as soon as it is constructed.
 */
public class EmployeeListPresenter extends BasePresenter {

    public EmployeeListView view;
    public RequestExecutor requestRunner;
    public Dialog progressDialog;
    public UserSession session;

    public EmployeeListPresenter(EmployeeListView view) {
        super(view);
        this.view = view;
        view.getContext();
        // The dialog must exist before loadEmployees, which shows it at once.
        createDialog();
        requestRunner = new RequestExecutor(ThreadPools.getBackground(), MainThreadExecutor.getInstance(),
                new EmployeeListCallback(listener),
                new ApiClient(view.getContext(), new RequestConfig(view.getContext())));
        loadEmployees();
    }

    /**
     * Shows the blocking dialog before sending; every callback path dismisses it again.
     */
    public final void loadEmployees() {
        showProgress();
        requestRunner.execute(buildRequestJson());
    }


    public class EmployeeListCallback extends ResponseHandler2<EmployeeListResponse> {

        public EmployeeListCallback(ResponseHandler3 responseHandler3) {
            super(responseHandler3);
        }

        @Override
        public void onSuccess(EmployeeListResponse employeeListResponse) {
            hideProgress();
            try {
                // An empty list shows a warning message instead of the list; a null list throws
                // and is only printed.
                if (employeeListResponse.employees.size() > 0) {
                    view.showEmployees(employeeListResponse.employees);
                } else {
                    AppUtils.showMessage(view.getContext(), ResourceStrings.titleWarning);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String errorMessage) {
            hideProgress();
            AppUtils.showMessage(view.getContext(), errorMessage);
        }

        @Override
        public void onInvalid() {
            hideProgress();
        }
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    public void createDialog() {
        progressDialog = new Dialog(view.getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_loading);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showProgress() {
        progressDialog.show();
        // Not cancelable by back or an outside touch, so it stays until a callback hides it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

    }

    public final String buildRequestJson() {
        // Reads the session afresh on each call, so the request reflects the current stored
        // values.
        session = new UserSession(view.getContext());
        JSONObject request = new JSONObject();
        try {
            request.put("corporationCode", session.getCorporationCode());
            request.put("companyCode", session.getCompanyCode());
            request.put("countryCode", session.getCountryCode());
            request.put("empOid", session.getEmpOid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }
}
