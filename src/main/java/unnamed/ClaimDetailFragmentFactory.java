/*
 * Shows the first overtime claim from a list of field maps and lets an approver approve or reject
 * it with remarks. Tapping approve or reject records a status code and reveals the action panel;
 * submit checks connectivity and non-empty remarks, then posts a JSON body through the shared
 * Volley queue. The progress dialog built in onCreateView is shown while the request runs, and a
 * reply with a status opens a result dialog whose OK button can return to the overtime claim list.
 * claimStatus is shared state: button taps set it, and both the request body and the result
 * message read it.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimDetailFragmentFactory extends BaseFragment {


    public View rootView;
    public TextView empNameView;
    public TextView otNoView;
    public TextView totalHoursView;
    public TextView occasionView;
    public TextView purposeView;
    public TextView periodView;
    public TextView allowanceView;
    public ImageView rejectButton;
    public ImageView approveButton;
    public LinearLayout actionPanel;
    public TextView submitView;
    public TextView remarksView;
    public TextView closeView;
   public EditText remarksInput;
    public UserSession session;
    public Dialog progressDialog;
    /**
     * Each map holds one claim's fields by key; only index 0 is ever read, so the list needs at
     * least one entry before bindViews runs.
     */
    public ArrayList<HashMap<String, String>> claims = new ArrayList<>();
    /**
     * Set to "APP" or "REJ" by the approve and reject taps, and stays null until one of them is
     * tapped.
     */
    public String claimStatus;
    public String screenId;

    /**
     * Keeps the values in fields and also in the argument bundle, so an instance recreated through
     * the no-argument constructor can restore them in onCreateView.
     */
    public ClaimDetailFragmentFactory(ArrayList<HashMap<String, String>> claims, String screenId) {
        this.claims = claims;
        this.screenId = screenId;
        Bundle args = new Bundle();
        args.putSerializable("claims", claims);
        args.putString("screenId", screenId);
        setArguments(args);
    }

    /**
     * Used when the framework recreates the fragment; claims is then an empty list and screenId
     * null until onCreateView reads the arguments.
     */
    public ClaimDetailFragmentFactory() {
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.claim_detail_title);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    public static BaseFragment newInstance(ArrayList<HashMap<String, String>> claims, String screenId) {
        return new ClaimDetailFragmentFactory(claims, screenId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null screenId marks an instance built without the two-argument constructor, so both
        // fields are refilled from the saved arguments.
        if (screenId == null && getArguments() != null) {
            claims = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("claims");
            screenId = getArguments().getString("screenId");
        }
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.fragment_ot_claim_detail, null);
        // The progress dialog must exist before any submit, because submitClaimStatus calls
        // showProgress on it.
        initDialog();
        bindViews();
        return rootView;
    }

    public void bindViews() {
        otNoView = (TextView) rootView.findViewById(R.id.txtOtNo);
        empNameView = (TextView) rootView.findViewById(R.id.txtEmpName);
        totalHoursView = (TextView) rootView.findViewById(R.id.txtTotalOtHours);
        purposeView = (TextView) rootView.findViewById(R.id.txtPurpose);
        periodView = (TextView) rootView.findViewById(R.id.txtPeriod);
        occasionView = (TextView) rootView.findViewById(R.id.txtOccasion);
        allowanceView = (TextView) rootView.findViewById(R.id.txtAllowance);
        rejectButton = (ImageView) rootView.findViewById(R.id.btnReject);
        approveButton = (ImageView) rootView.findViewById(R.id.btnApprove);
        actionPanel = (LinearLayout) rootView.findViewById(R.id.actionPanel);
        remarksInput = (EditText) rootView.findViewById(R.id.edtRemarks);
        submitView = (TextView) rootView.findViewById(R.id.btnSubmit);
        remarksView = (TextView) rootView.findViewById(R.id.inputRemarks);
        closeView = (TextView) rootView.findViewById(R.id.btnClose);
        remarksView.setTextColor(Color.BLACK);
        rejectButton.setOnClickListener(clickListener);
        approveButton.setOnClickListener(clickListener);
        submitView.setOnClickListener(clickListener);
        remarksView.setOnClickListener(clickListener);
        closeView.setOnClickListener(clickListener);
        // The session is read again in submitClaimStatus for ids, base URL and request headers.
        session = UserSession.getInstance(requireActivity());
        // Labels are joined with the raw map values by string concatenation, so a missing key
        // appears as the text null.
        otNoView.setText(requireActivity().getString(R.string.label_ot_no) + claims.get(0).get("otNo"));
        empNameView.setText(requireActivity().getString(R.string.label_emp_name) + claims.get(0).get("empName"));
        totalHoursView.setText(requireActivity().getString(R.string.label_tot_no) + claims.get(0).get("totalHours"));
        occasionView.setText(claims.get(0).get("occasion"));
        periodView.setText(claims.get(0).get("periodOfOT"));
        // Unlike the other fields, the allowance value is passed through
        // CredentialProvider.getCredential and the text() of its result is shown.
        allowanceView.setText(CredentialProvider.getCredential(claims.get(0).get("allowance")).text());
        purposeView.setText(claims.get(0).get("purpose"));

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Approve and reject only record the status code and open the panel; nothing is sent
            // until submit is tapped.
            switch (view.getId()){
                case R.id.btnReject:
                    claimStatus = "REJ";
                    actionPanel.setVisibility(View.VISIBLE);
                    break;
                case R.id.btnApprove:
                    claimStatus = "APP";
                    actionPanel.setVisibility(View.VISIBLE);
                    break;
                case R.id.inputRemarks:
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    break;
                case R.id.btnSubmit:

                    // Connectivity is checked here before the remarks check, so when offline the
                    // panel stays open with its text and only a message is shown.
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        ((BaseActivity) getActivity()).hideKeyboard();
                        // Remarks are required: an empty entry shows a prompt and leaves the panel
                        // open, while whitespace-only text is not equal to "" and passes.
                        if(remarksInput.getText().toString().equalsIgnoreCase("")){
                            AppUtils.showMessage(requireActivity(),getString(R.string.please_enter_remarks));
                        }else{
                            // The panel is hidden before the request starts, so a repeated tap
                            // cannot reach submit again until approve or reject reopens it.
                            actionPanel.setVisibility(View.GONE);
                            submitClaimStatus();}
                    }else{
                        AppUtils.showMessage(getActivity(), getActivity().getResources().getString(R.string.error_cannot_connect));
                        return;
                    }
                    break;
                case R.id.btnClose:
                    actionPanel.setVisibility(View.GONE);
                    break;
            }
        }
    };

    public void submitClaimStatus(){
        if (AppUtils.isNetworkAvailable(requireActivity())){
            showProgress();
            JSONObject requestObject = new JSONObject();
            try {
                // The body carries the employee and user ids plus an eotlist array with one entry:
                // the first claim's oid, the chosen status code and the typed remarks.
                requestObject.put("empoid", session.getEmployeeOid());
                requestObject.put("userid",session.getUserId());

                JSONObject jsonClaimData = new JSONObject();
                jsonClaimData.put("claimOid",claims.get(0).get("claimOid"));
                jsonClaimData.put("claimStatus",claimStatus);
                jsonClaimData.put("remarks",remarksInput.getText().toString());

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonClaimData);
                requestObject.put("eotlist",jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 1 = POST
            JsonObjectRequest objectRequest = new JsonObjectRequest(1, session.getBaseUrl() + "/embrace/rest/eOTservice/approverejectclaim", requestObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only a reply with a status field opens the result dialog; the progress
                        // dialog is dismissed in either case, and also after a JSONException.
                        if (response.has("status")){
                            showResultDialog("Success", response.getString("status"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dismissProgress();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley error shows the same no-data message and closes the progress
                    // dialog.
                    AppUtils.showMessage(requireActivity(),requireActivity().getResources().getString(R.string.error_no_data));
                    dismissProgress();
                }
            }){
                @Override
                public Map<String, String> getHeaders() {
                    // Headers are rebuilt on each call from the current session values, with
                    // nameOfdb fixed to one literal.
                    Map<String, String> headers = new HashMap<>();

                        headers.put("corporationCode", session.getCorporationCode());
                        headers.put("companyCode", session.getCompanyCode());
                        headers.put("countryCode", session.getCountryCode());
                        headers.put("nameOfdb", "sampledb");
                    headers.put("accept", "application/json;charset=UTF-8");
                    headers.put("locale", session.getLocale());
                    return headers;
                }
            };
            VolleyQueue.getInstance(requireActivity()).addToRequestQueue(objectRequest);
        } else {
            AppUtils.showMessage(requireActivity(), requireActivity().getResources().getString(R.string.error_cannot_connect));
        }
    }

    public void initDialog() {
        // Built once per view and tied to the activity; every submit reuses this dialog.
        progressDialog = new Dialog(requireActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.popup_progress);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
    }

    public void showProgress() {
        progressDialog.show();
        // Made non-cancelable so neither back nor an outside tap closes it; only dismissProgress
        // does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissProgress() {
        progressDialog.dismiss();
    }

    public void showResultDialog(String title, final String status) {
        String msg = "";
        // The message depends on claimStatus alone: "APP" in any letter case gives the approval
        // text, any other value the rejection text.
        if (claimStatus.equalsIgnoreCase("APP"))
            msg = getString(R.string.approve_message);
        else
            msg = getString(R.string.rejction_message);
        AlertDialog.Builder mBuilder;
            mBuilder = new AlertDialog.Builder(getActivity());
            mBuilder.setMessage(msg);

        mBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Only a server status equal to success, ignoring case, replaces this screen with
                // the overtime claim list for the same screenId; any other status just closes the
                // dialog.
                if (status.equalsIgnoreCase("success")) {
                    ((BaseActivity) getActivity()).replaceFragment(R.id.container, OvertimeClaimFragment.newInstance(screenId, ""));
                }
            }
        });
        final AlertDialog dialog = mBuilder.create();
        dialog.show();
    }
}
