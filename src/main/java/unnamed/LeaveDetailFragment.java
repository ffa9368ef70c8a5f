/*
 * Shows one leave application's details fetched from a server and lets the viewer reject it with
 * remarks. onCreateView restores the two ids from the arguments when needed, binds the views,
 * builds the progress dialog and starts the fetch. The fetch response fills the text views and
 * keeps the application JSON in leaveDetail. The reject icon opens the remarks panel, and submit
 * posts a rejection whose reply appears in a dialog leading to the leave status screen. Both
 * requests show the shared progress dialog first and send the same session-derived headers.
 */
package unnamed;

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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyLog;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveDetailFragment extends BaseFragment {

    //***** UI elements *****
    public TextView leaveTypeView;
    public TextView employeeNameView;
    public TextView dateFromView;
    public TextView dateToView;
    public TextView durationView;
    public TextView remarksView;
    /**
     * Both blank views are set to empty text on every successful fetch, so any text the layout
     * gives them is cleared.
     */
    public TextView blankView1;
    public TextView blankView2;
    public TextView approver1View;
    public TextView approver2View;
    public TextView approver3View;
    public ImageView employeePhoto;
    public ImageView rejectIcon;
    public ImageView approveIcon;
    public LinearLayout actionLayout;
    public EditText remarksInput;
    public TextView submitButton;
    public TextView remarksLabel;
    public TextView cancelButton;

    //***** Others *****
    public View rootView;
    /**
     * Built once in initProgressDialog and reused by showProgress and hideProgress, so it must
     * exist before either request starts.
     */
    public Dialog progressDialog;
    public UserSession userSession;

    /**
     * Ids of the leave application and its owner. They are set by the two-argument constructor or
     * read back from the arguments in onCreateView, and both go into the detail request body.
     */
    public String leaveAppOid;
    public String employeeOid;

    public String pendingAction;
    /**
     * Holds the employeeLeaveApplication object from the last successful fetch. It stays null when
     * the response lacks that key.
     */
    public JSONObject leaveDetail;

    /**
     * Stores the ids both in fields and in the argument bundle. A fragment the framework rebuilds
     * goes through the no-argument constructor, and only the bundle carries over.
     */
    public LeaveDetailFragment(String leaveAppOid, String employeeOid) {
        this.leaveAppOid = leaveAppOid;
        this.employeeOid = employeeOid;
        Bundle args = new Bundle();
        args.putString("leaveAppOid", leaveAppOid);
        args.putString("employeeOid", employeeOid);
        setArguments(args);
    }

    /**
     * Used when the fragment is re-created. It leaves the id fields null, so onCreateView falls
     * back to getArguments().
     */
    public LeaveDetailFragment() {
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The reject and approve icons only open the remarks panel, and nothing is sent until
            // submit. Cancel hides the panel without clearing typed remarks.
            switch(v.getId()) {
                case R.id.rejectIcon:
                    pendingAction = "Reject";
                    actionLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.approveIcon:
                    pendingAction = "Approve";
                    actionLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.cancelButton:
                    actionLayout.setVisibility(View.GONE);
                    break;
                case R.id.submitButton:
                    // Submit checks connectivity first, then hides the keyboard and requires
                    // remarks. Only text exactly equal to empty is refused, so a single space
                    // passes. When accepted, the panel closes before the rejection request starts.
                    if (!AppUtils.isNetworkAvailable(getActivity())) {
                        Context context = getActivity();
                        AppUtils.showMessage(context, context.getResources().getString(R.string.noInternetText));
                    } else {
                        ((BaseActivity)getActivity()).hideKeyboard();
                        if (remarksInput.getText().toString().equalsIgnoreCase("")){
                            AppUtils.showMessage(requireContext(), getString(R.string.reject_remarks_warning));
                        } else {
                            actionLayout.setVisibility(View.GONE);
                            submitReject();
                        }
                    }
                    break;
                // Tapping the label toggles the soft keyboard: it appears if hidden and hides if
                // shown.
                case R.id.remarksLabel:
                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    };

    public static Fragment newInstance(String leaveAppOid, String employeeOid) {
        Fragment fragment = new LeaveDetailFragment(leaveAppOid, employeeOid);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read only when the constructor did not set the id, which is the re-created
        // case. employeeOid is restored together with leaveAppOid.
        if (leaveAppOid == null && getArguments() != null) {
            leaveAppOid = getArguments().getString("leaveAppOid");
            employeeOid = getArguments().getString("employeeOid");
        }
        // Inflated with a null parent, so the root is not attached and the container's layout
        // params are not applied to it.
        rootView = inflater.inflate(R.layout.fragment_leave_detail, null);
        userSession = UserSession.getInstance(requireContext());
        // Order matters here. The views and the dialog must exist before loadLeaveDetail, because
        // the fetch calls showProgress at once and its callbacks write into the bound views.
        bindViews();
        initProgressDialog();
        loadLeaveDetail();
        return rootView;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.leaveDetailTitle);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    public void bindViews() {
        leaveTypeView = rootView.findViewById(R.id.leaveTypeView);
        employeeNameView = rootView.findViewById(R.id.employeeNameView);
        employeePhoto = rootView.findViewById(R.id.employeePhoto);
        dateFromView = rootView.findViewById(R.id.dateFromView);
        dateToView = rootView.findViewById(R.id.dateToView);
        durationView = rootView.findViewById(R.id.durationView);
        remarksView = rootView.findViewById(R.id.remarksView);
        blankView1 = rootView.findViewById(R.id.blank1View);
        blankView2 = rootView.findViewById(R.id.blank2View);
        approver1View = rootView.findViewById(R.id.approver1View);
        approver2View = rootView.findViewById(R.id.approver2View);
        approver3View = rootView.findViewById(R.id.approver3View);
        rejectIcon = rootView.findViewById(R.id.rejectIcon);
        approveIcon = rootView.findViewById(R.id.approveIcon);
        actionLayout = rootView.findViewById(R.id.actionLayout);
        remarksInput = rootView.findViewById(R.id.remarksInput);
        submitButton = rootView.findViewById(R.id.submitButton);
        remarksLabel = rootView.findViewById(R.id.remarksLabel);
        cancelButton = rootView.findViewById(R.id.cancelButton);

        remarksLabel.setTextColor(Color.BLACK);

        // The approve icon is hidden at bind time, so reject is the only visible action.
        approveIcon.setVisibility(View.GONE);

        // All five views share clickListener, which switches on the view id.
        rejectIcon.setOnClickListener(clickListener);
        approveIcon.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        remarksLabel.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    public void initProgressDialog() {
        progressDialog = new Dialog(requireContext());
        // No title bar and a transparent window background leave only the loading layout visible.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.loading_dailog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void hideProgress() {
        // Dialog.dismiss returns quietly when the dialog is not showing, so a callback may call
        // this more than once per request.
        progressDialog.dismiss();
    }

    public void loadLeaveDetail() {
        // When offline, ResourceStrings.titleDefault is shown and no request is made. Otherwise
        // fetchLeaveDetail runs its own connectivity check before sending.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showMessage(getActivity(), ResourceStrings.titleDefault);
        } else {
            fetchLeaveDetail();
        }
    }

    public void fetchLeaveDetail() {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            Context context = getActivity();
            AppUtils.showMessage(context, context.getResources().getString(R.string.noInternetText));
        } else {
            // The dialog shows before the body is built, and each listener path below hides it
            // again.
            showProgress();
            // The body sent is {"employeeOid": owner id, "empLeaveApplicationOID": leave id,
            // "empView": "N"}. A JSONException from put is only logged, so the request still goes
            // out with whatever keys were added.
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("employeeOid", employeeOid);
                jsonBody.put("empLeaveApplicationOID", leaveAppOid);
                jsonBody.put("empView", "N");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The endpoint is the session's base URL plus a fixed path.
            String url = userSession.getBaseUrl() + "/embrace/rest/leaveapplicationdetailsservice/viewpopupapprovedleaveapp";

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    jsonBody,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // isNull is true both when the key is absent and when it holds
                                // JSON null. In either case an error dialog is shown, and its OK
                                // button navigates back.
                                if (response.isNull("employeeLeaveApplication")) {
                                    hideProgress();
                                    showErrorDialog();
                                } else {
                                    // Each getString throws JSONException when its key is missing.
                                    // Views set before the failing key keep their new text, and a
                                    // warning message is shown instead of the rest.
                                    leaveDetail = response.getJSONObject("employeeLeaveApplication");
                                    employeeNameView.setText(leaveDetail.getString("EMPNAME"));
                                    leaveTypeView.setText(leaveDetail.getString("LEAVETYPE"));
                                    dateFromView.setText(leaveDetail.getString("PERIODFROM"));
                                    dateToView.setText(leaveDetail.getString("PERIODTO"));
                                    durationView.setText(leaveDetail.getString("DURATION"));
                                    remarksView.setText(leaveDetail.getString("REMARKS"));
                                    blankView1.setText("");
                                    blankView2.setText("");
                                    // Each approver line is the localized label, a space, then a
                                    // name from the top-level response, e.g. label + " " + value
                                    // of ao1Employee.
                                    approver1View.setText(getString(R.string.approver1) + " " + response.getString("ao1Employee"));
                                    approver2View.setText(getString(R.string.approver2) + " " + response.getString("ao2Employee"));
                                    approver3View.setText(getString(R.string.approver3) + " " + response.getString("ao3Employee"));
                                    employeePhoto.setBackgroundResource(AppUtils.getPhotoResource(""));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppUtils.showMessage(getActivity(), ResourceStrings.titleWarning);
                            }
                            // Runs after both branches and after a parse failure, so every
                            // success-listener path closes the dialog.
                            hideProgress();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Any Volley failure, such as a timeout or a non-2xx status, shows the
                            // server-error message.
                            Context context = requireContext();
                            AppUtils.showMessage(context, context.getResources().getString(R.string.serverError));
                            hideProgress();
                        }
                    }
            ) {
                // Headers carry the session's corporation, company, country and locale plus a
                // fixed database name. submitReject sends the same set.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("corporationCode", userSession.getCorporationCode());
                    params.put("companyCode", userSession.getCompanyCode());
                    params.put("countryCode", userSession.getCountryCode());
                    params.put("nameOfdb", "sampledb");
                    params.put("locale", userSession.getLocale());
                    return params;
                }
            };
            // Queued on the VolleyQueue holder, whereas submitReject uses the application-wide
            // queue.
            VolleyQueue.getRequestQueue(requireContext()).add(jsonObjectRequest);
        }
    }

    public void showProgress(){
        progressDialog.show();
        // The dialog ignores back presses and outside touches, so it stays until a response
        // callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void submitReject() {
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            Context context = requireContext();
            AppUtils.showMessage(context, context.getResources().getString(R.string.noInternetText));
        } else {
            showProgress();
            // Builds {"rejApprovedLeaveParamsList":[{employeeOid, approver:"Employee", lvAppOid,
            // remarks, loginId, leaveAppStatus:"REJ"}]}, a one-element list. employeeOid here is
            // the signed-in user's from the session, not this fragment's employeeOid field.
            JSONObject requestBody = new JSONObject();
            try {
                JSONObject requestParams = new JSONObject();
                requestParams.put("employeeOid", userSession.getEmployeeOid());
                requestParams.put("approver", "Employee");
                requestParams.put("lvAppOid", leaveAppOid);
                requestParams.put("remarks", remarksInput.getText().toString());
                requestParams.put("loginId", userSession.getLoginId());
                requestParams.put("leaveAppStatus", "REJ");
                JSONArray requestArray = new JSONArray();
                requestArray.put(requestParams);
                requestBody.put("rejApprovedLeaveParamsList", requestArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Serialized once up front into a final local, so the anonymous request's getBody can
            // read it.
            final String requestBodyString = requestBody.toString();
            String url = userSession.getBaseUrl() + "/embrace/rest/rejectapprovedlvapp/rejectapprovedleaves";

            // A StringRequest is used so the reply can be parsed as a JSON array by hand. The JSON
            // body and content type come from the getBody and getBodyContentType overrides below,
            // because StringRequest sends no JSON body by default.
            StringRequest stringRequest = new StringRequest(
                    Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // Expects a JSON array of objects that each have a "Message" key,
                                // and opens one dialog per element, so a two-element reply stacks
                                // two dialogs. An empty array shows nothing beyond closing the
                                // progress dialog.
                                JSONArray jsonArray = new JSONArray(response);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String message = jsonObject.getString("Message");
                                    showMessageDialog(message);
                                    hideProgress();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showMessage(requireContext(), getString(R.string.errorParsing));
                            }
                            hideProgress();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Context context = requireContext();
                            AppUtils.showMessage(context, context.getResources().getString(R.string.serverError));
                            hideProgress();
                        }
                    }) {
                @Override
                public Response<String> parseNetworkResponse(NetworkResponse response) {
                    // Delegates unchanged to StringRequest's own parsing.
                    return super.parseNetworkResponse(response);
                }

                @Override
                public byte[] getBody() {
                    try {
                        // Sends the UTF-8 bytes of the prepared body. On an encoding failure the
                        // error is logged through VolleyLog and a null body is sent.
                        return requestBodyString == null ? null : requestBodyString.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                                requestBodyString, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    // Declares JSON so the server reads the body as JSON rather than form data.
                    return "application/json; charset=utf-8";
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("corporationCode", userSession.getCorporationCode());
                    params.put("companyCode", userSession.getCompanyCode());
                    params.put("countryCode", userSession.getCountryCode());
                    params.put("nameOfdb", "sampledb");
                    params.put("locale", userSession.getLocale());
                    return params;
                }
            };
            // Added to the application-wide request queue.
            AndroidApplication.getInstance().addToRequestQueue(stringRequest);
        }
    }

    /**
     * Opened once for each message in the reject reply. OK dismisses it and opens the leave status
     * screen through NavigationHelper with type code "GBO1_5".
     */
    public void showMessageDialog(String message){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                dialog.dismiss();
                (new NavigationHelper(rootView.getContext())).showFragmentForType("GBO1_5", getString(R.string.leave_status), "");
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Shown when the detail response lacks the application. OK dismisses it and navigates back, so
     * the user leaves the empty detail screen.
     */
    public void showErrorDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(getString(R.string.errorServer));
        alertDialogBuilder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                dialog.dismiss();
                (new NavigationHelper(requireContext())).goBack();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }
}
