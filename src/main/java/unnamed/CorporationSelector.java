package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.view.Window;

import org.json.JSONException;
import org.json.JSONObject;

public class CorporationSelector extends BasePresenter
{
    public Dialog d;
    public EmployeeListView activity;
    public CorporationListTask loader;
    public UserSession deviceInfo;

    public CorporationSelector(EmployeeListView view)
    {
        super(view);
        this.activity = view;
        activity.getHostContext();
        createDialog();

        this.loader = new CorporationListTask(
                ThreadPools.getInstance(),
                MainThreadExecutor.getInstance(),
                new CorporationCallback(sessionListener),
                new ApiClient(activity.getHostContext(), new SessionManager(activity.getHostContext())));

        fetchCorporations();
    }

    public static EmployeeListView getActivity(CorporationSelector selector)
    {
        return selector.activity;
    }

    public final void fetchCorporations()
    {
        showDialog();
        loader.load(buildRequestBody());
    }

    public void dismissDialog(){
        d.dismiss();
    }

    public void createDialog(){
        d = new Dialog(activity.getHostContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.progressbar_dialog);
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog(){
        d.show();
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
    }

    public final String buildRequestBody()
    {
        deviceInfo = new UserSession(activity.getHostContext());

        JSONObject requestBody = new JSONObject();
        try
        {
            requestBody.put("corporationCode", deviceInfo.getCorporationCode());
            requestBody.put("companyCode", deviceInfo.getCompanyCode());
            requestBody.put("", deviceInfo.getUserId());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return requestBody.toString();
    }

    public class CorporationCallback extends ResponseHandler2<GroupContainer>
    {
        public CorporationCallback(ResponseHandler3 sessionListener)
        {
            super(sessionListener);
        }

        @Override
        public void onSuccess(GroupContainer groupContainer)
        {
            dismissDialog();
            try
            {
                if (groupContainer.items.size() > 0){
                    activity.showEmployees(groupContainer.items);
                } else {
                    AppUtils.showMessage(activity.getHostContext(), ResourceStrings.titleWarning);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        @Override
        public void onError(String message)
        {
            dismissDialog();
            AppUtils.showMessage(activity.getHostContext(), message);
        }

        @Override
        public void onInvalid()
        {
            dismissDialog();
        }
    }

}
