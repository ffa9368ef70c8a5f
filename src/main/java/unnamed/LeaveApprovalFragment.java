/*
 * Shows one leave application for review and lets the reviewer approve or reject it with remarks.
 * onCreateView restores the four ids, binds the views, builds the progress dialog and loads the
 * details by POST, and the response fills the text views. Tapping approve or reject records the
 * choice in approvalStatus and opens the remarks panel. Submit then sends it through approveLeave
 * or rejectLeave, which post the same payload and differ only in leaveAppStatus. Every request
 * carries the same session headers, and each callback returns early once the fragment is detached.
 */
package unnamed;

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
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveApprovalFragment extends BaseFragment{
    /**
     * The four ids come from the constructor or, after recreation, from the arguments. leaveAppOid
     * and fileOid go into requests, employeeOid goes into the approve and reject payload, and
     * referenceId is passed on after a successful decision.
     */
    public String leaveAppOid;
    public String employeeOid;
    public String referenceId;
    public String fileOid;
    /**
     * Filled from the employeeLeaveApplication object of the last details response; it stays null
     * until one arrives.
     */
    public JSONObject leaveDetails;
    public View rootView;
    public UserSession userSession;
    /**
     * Built once in createProgressDialog and shared by every request: showProgress opens it and
     * the callbacks close it.
     */
    public Dialog progressDialog;
    public TextView empNameView;
    public TextView leaveTypeView;
    public TextView periodFromView;
    public TextView periodToView;
    public TextView durationView;
    public TextView remarksView;
    public TextView extraDetailView;
    public TextView secondExtraDetailView;
    public TextView approver1View;
    public TextView approver2View;
    public TextView approver3View;
    public TextView attachmentButton;
    public ImageView statusIcon;
    public ImageView rejectIcon;
    public ImageView approveIcon;
    public LinearLayout remarksLayout;
    public EditText remarksInput;
    public TextView submitButton;
    public TextView remarksLabel;
    public TextView cancelButton;
    /**
     * Set to "Approve" or "Reject" by the icons and read by the submit handler; approveLeave and
     * rejectLeave reset it to empty before sending.
     */
    public String approvalStatus;
    /**
     * The four ids are kept in fields and also in the arguments, which onCreateView reads back
     * when the system recreates the fragment from saved state.
     */
    public LeaveApprovalFragment(String leaveAppOid, String employeeOid, String referenceId, String fileOid) {
        super();
        this.leaveAppOid = leaveAppOid;
        this.employeeOid = employeeOid;
        this.referenceId = referenceId;
        this.fileOid = fileOid;
        Bundle args = new Bundle();
        args.putString("leaveAppOid", leaveAppOid);
        args.putString("employeeOid", employeeOid);
        args.putString("referenceId", referenceId);
        args.putString("fileOid", fileOid);
        setArguments(args);
    }
    /**
     * Used when the system recreates the fragment; the fields stay null and onCreateView reads
     * them back from the saved arguments.
     */
    public LeaveApprovalFragment() {
    }
    public static Fragment newInstance(String leaveAppOid, String employeeOid, String referenceId, String fileOid) {
        return new LeaveApprovalFragment(leaveAppOid, employeeOid, referenceId, fileOid);
    }
    @Override
    public boolean allowsBack() {
        return true;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only leaveAppOid is tested: when it is null the fragment was built without the
        // four-argument constructor, so all four ids are taken from the arguments together.
        if (leaveAppOid == null && getArguments() != null) {
            leaveAppOid = getArguments().getString("leaveAppOid");
            employeeOid = getArguments().getString("employeeOid");
            referenceId = getArguments().getString("referenceId");
            fileOid = getArguments().getString("fileOid");
        }
        // Inflated with no parent, so the view is not attached here; the fragment manager adds the
        // returned view to the container.
        rootView = inflater.inflate(R.layout.fragment_leave_approval, null);
        userSession = UserSession.getInstance(requireContext());
        // Order matters: the views and the progress dialog must exist before refreshDetails,
        // because the request shows the dialog at once and its response writes into the views.
        bindViews();
        createProgressDialog();
        refreshDetails();

        return rootView;
    }
    public void refreshDetails() {
        // With no network only a message is shown and no request is made; loadLeaveDetails repeats
        // the same check.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            Context context = getActivity();
            AppUtils.showMessage(context, context.getResources().getString(R.string.no_internet));
        } else {
            loadLeaveDetails();
        }
    }
    @Override
    public String getScreenTitle() {
        return getString(R.string.leave_approval_title);
    }
    /**
     * Every clickable view shares onClickListener, which branches on the view id. That field is
     * set during construction, so it is already non-null here although it is declared further
     * down.
     */
    public void bindViews() {
        leaveTypeView = rootView.findViewById(R.id.leaveType);
        empNameView = rootView.findViewById(R.id.empName);
        statusIcon = rootView.findViewById(R.id.statusIcon);
        periodFromView = rootView.findViewById(R.id.periodFrom);
        periodToView = rootView.findViewById(R.id.periodTo);
        durationView = rootView.findViewById(R.id.duration);
        remarksView = rootView.findViewById(R.id.remarks);
        extraDetailView = rootView.findViewById(R.id.extra_detail_1);
        secondExtraDetailView = rootView.findViewById(R.id.extra_detail_2);
        approver1View = rootView.findViewById(R.id.approver_1);
        approver2View = rootView.findViewById(R.id.approver_2);
        approver3View = rootView.findViewById(R.id.approver_3);
        rejectIcon = rootView.findViewById(R.id.reject_icon);
        approveIcon = rootView.findViewById(R.id.approve_icon);
        remarksLayout = rootView.findViewById(R.id.remarksLayout);
        remarksInput = rootView.findViewById(R.id.remarks_edit);
        submitButton = rootView.findViewById(R.id.submit_button);
        remarksLabel = rootView.findViewById(R.id.remarks_label);
        cancelButton = rootView.findViewById(R.id.cancel_button);
        remarksLabel.setTextColor(Color.BLACK);
        attachmentButton = rootView.findViewById(R.id.download_button);
        rejectIcon.setOnClickListener(onClickListener);
        approveIcon.setOnClickListener(onClickListener);
        submitButton.setOnClickListener(onClickListener);
        remarksLabel.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);
        attachmentButton.setOnClickListener(onClickListener);
    }
    public void createProgressDialog() {
        progressDialog = new Dialog(requireContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_progressdialog);
        // The transparent window background leaves only the custom_progressdialog layout visible.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    public void showProgress() {
        progressDialog.show();
        // The dialog cannot be cancelled by back or by a touch outside, so it closes only through
        // dismissProgress.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }
    public void dismissProgress() {
        progressDialog.dismiss();
    }
    public void showErrorDialog() {
        AlertDialog.Builder newBuilder = new AlertDialog.Builder(getActivity());
        newBuilder.setMessage(getString(R.string.something_went_wrong));
        newBuilder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // OK also leaves the screen, because without details there is nothing to approve.
                new NavigationHelper(requireContext()).goBack();
            }
        });
        newBuilder.create().show();
    }
    /**
     * Loads the application for the signed-in reviewer. The body holds the session employeeOid,
     * leaveAppOid as empLeaveApplicationOID and empView "N". The progress dialog opens before the
     * request is queued.
     */
    public void loadLeaveDetails() {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            Context context = getActivity();
            AppUtils.showMessage(context, context.getResources().getString(R.string.no_internet));
        } else {
            showProgress();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("employeeOid", userSession.getEmployeeOid());
                jsonObject.put("empLeaveApplicationOID", leaveAppOid);
                jsonObject.put("empView", "N");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // JsonObjectRequest sends jsonObject as the POST body and parses the reply as a JSON
            // object; a reply that cannot be parsed goes to the error listener instead.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, userSession.getBaseUrl() + "/embrace/rest/leaveapplicationdetailsservice/viewPopupLeaveapp", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // An answer that arrives after the screen has gone has nowhere to show.
                    if (!isAdded()) return;
                    try {
                        // isNull is true both when the key is missing and when it holds JSON null.
                        // Either case closes the spinner and shows the error dialog, which
                        // navigates back.
                        if (!response.isNull("employeeLeaveApplication")) {
                            JSONObject foo = response.getJSONObject("employeeLeaveApplication");
                            leaveDetails = foo;
                            // getString throws JSONException for a missing key, so views set
                            // before the failing key keep their new text and the rest keep their
                            // old text.
                            empNameView.setText(leaveDetails.getString("EMPNAME"));
                            leaveTypeView.setText(leaveDetails.getString("LEAVETYPE"));
                            periodFromView.setText(leaveDetails.getString("PERIODFROM"));
                            periodToView.setText(leaveDetails.getString("PERIODTO"));
                            durationView.setText(leaveDetails.getString("DURATION"));
                            remarksView.setText(leaveDetails.getString("REMARKS"));
                            extraDetailView.setText("");
                            secondExtraDetailView.setText("");
                            // Each approver line is a label, a space and a name, for example the
                            // label_rep_manager text, then " ", then the ao1Employee value.
                            approver1View.setText(getString(R.string.label_rep_manager) + " " + response.getString("ao1Employee"));
                            approver2View.setText(getString(R.string.label_rep_manager_level) + " " + response.getString("ao2Employee"));
                            approver3View.setText(getString(R.string.label_second_rep_manager_level) + " " + response.getString("ao3Employee"));
                            statusIcon.setBackgroundResource(AppUtils.getStatusIcon(""));
                        } else {
                            dismissProgress();
                            showErrorDialog();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached after the try on every path, including after a JSONException, so the
                    // dialog closes after any response; on the error-dialog path this is a second
                    // dismiss.
                    dismissProgress();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // requireContext throws once the fragment is detached, so the isAdded check
                    // must come first.
                    if (!isAdded()) return;
                    Context context = requireContext();
                    AppUtils.showMessage(context, context.getResources().getString(R.string.error_message));
                    dismissProgress();
                }
            }) {
                // The same five session headers go with every request in this class; nameOfdb is a
                // fixed value.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("corporationCode", userSession.getCorporationCode());
                    headers.put("companyCode", userSession.getCompanyCode());
                    headers.put("countryCode", userSession.getCountryCode());
                    headers.put("nameOfdb", "sampledb");
                    headers.put("locale", userSession.getLocale());
                    return headers;
                }
            };
            // The details and attachment requests use VolleyQueue, while approve and reject use
            // the AndroidApplication queue.
            VolleyQueue.getInstance(requireContext()).addToRequestQueue(request);
        }
    }
    /**
     * On OK, navigation happens only when the status equals Success, ignoring case, and it passes
     * referenceId; any other status just closes the dialog.
     */
    public void showResultDialog(String responseMessage, String status) {
        AlertDialog.Builder newBuilder = new AlertDialog.Builder(getActivity());
        newBuilder.setMessage(responseMessage);
        newBuilder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (status.equalsIgnoreCase("Success")) {
                    new NavigationHelper(rootView.getContext()).showFragmentForType("GBO1_4", referenceId, "");
                }
            }
        });
        newBuilder.create().show();
    }
    /**
     * One listener serves all six clickable views and dispatches by view id; any id it does not
     * handle falls to the default and does nothing.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.approve_icon:
                    approvalStatus = "Approve";
                    // Choosing approve or reject only records the choice and opens the remarks
                    // panel; nothing is sent until submit.
                    remarksLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.cancel_button:
                    // Cancel hides the panel but leaves approvalStatus and the typed remarks as
                    // they are.
                    remarksLayout.setVisibility(View.GONE);
                    break;
                case R.id.reject_icon:
                    approvalStatus = "Reject";
                    remarksLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.remarks_label:
                    ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    break;
                case R.id.submit_button:
                    // The network is checked before anything else, so when offline the panel stays
                    // open with its remarks.
                    if (!AppUtils.isNetworkAvailable(getActivity())) {
                        Context context = getActivity();
                        AppUtils.showMessage(context, context.getResources().getString(R.string.no_internet));
                        return;
                    }
                    ((BaseActivity) getActivity()).hideKeyboard();
                    // Only fully empty text is refused; remarks made only of spaces pass this
                    // check.
                    if (remarksInput.getText().toString().equalsIgnoreCase("")) {
                        AppUtils.showMessage(requireContext(), getString(R.string.enter_remarks));
                        break;
                    }
                    remarksLayout.setVisibility(View.GONE);
                    // Any value other than Approve, ignoring case, goes to rejectLeave.
                    if (approvalStatus.equalsIgnoreCase("Approve")) {
                        approveLeave();
                        break;
                    }
                    rejectLeave();
                    break;
                case R.id.download_button:
                    downloadAttachment();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Posts an approval. The body is appOrRejLeaveParamsList holding one object with the
     * fragment's employeeOid, approver Employee, lvAppOid, the remarks text, the session employee
     * oid as employeeToWhomLeaveIsApproved, loginId and leaveAppStatus APP.
     */
    public final void approveLeave() {
        // Cleared before the network check, so an offline attempt also forgets the choice.
        approvalStatus = "";
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            Context context = requireContext();
            AppUtils.showMessage(context, context.getResources().getString(R.string.no_internet));
            return;
        }
        showProgress();
        JSONObject object = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("employeeOid", employeeOid);
            jsonObject.put("approver", "Employee");
            jsonObject.put("lvAppOid", leaveAppOid);
            jsonObject.put("remarks", remarksInput.getText().toString());
            jsonObject.put("employeeToWhomLeaveIsApproved", userSession.getEmployeeOid());
            jsonObject.put("loginId", userSession.getLoginId());
            jsonObject.put("leaveAppStatus", "APP");
            JSONArray array = new JSONArray();
            array.put(jsonObject);
            object.put("appOrRejLeaveParamsList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // StringRequest sends no body of its own; getBody below sends this string as UTF-8, and
        // getBodyContentType declares it as JSON.
        final String requestBody = object.toString();
        StringRequest request = new StringRequest(Request.Method.POST, userSession.getBaseUrl() + "/embrace/rest/apprejectlvApps/approveorrejectleaves", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) return;
                try {
                    // The reply must be a JSON array of objects that each have Message and Status.
                    // Each element opens its own result dialog, so two elements give two stacked
                    // dialogs and an empty array gives none.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject objectData = array.getJSONObject(i);
                        String responseMessage = objectData.getString("Message");
                        String status = objectData.getString("Status");
                        showResultDialog(responseMessage, status);
                        dismissProgress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showMessage(requireContext(), getString(R.string.approve_error_message));
                }
                // Runs after the loop or the catch, so the dialog also closes for an empty array.
                dismissProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                Context context = requireContext();
                AppUtils.showMessage(context, context.getResources().getString(R.string.error_message));
                dismissProgress();
            }
        }) {
            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public byte[] getBody() {
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("corporationCode", userSession.getCorporationCode());
                headers.put("companyCode", userSession.getCompanyCode());
                headers.put("countryCode", userSession.getCountryCode());
                headers.put("nameOfdb", "sampledb");
                headers.put("locale", userSession.getLocale());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        AndroidApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Sends the same request as approveLeave but with leaveAppStatus REJ and the reject error
     * message. The online branch returns early, and the offline case falls through to the
     * no-internet message.
     */
    public final void rejectLeave() {
        approvalStatus = "";
        if (AppUtils.isNetworkAvailable(requireContext())) {
            showProgress();
            JSONObject object = new JSONObject();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("employeeOid", employeeOid);
                jsonObject.put("approver", "Employee");
                jsonObject.put("lvAppOid", leaveAppOid);
                jsonObject.put("remarks", remarksInput.getText().toString());
                jsonObject.put("employeeToWhomLeaveIsApproved", userSession.getEmployeeOid());
                jsonObject.put("loginId", userSession.getLoginId());
                jsonObject.put("leaveAppStatus", "REJ");
                JSONArray array = new JSONArray();
                array.put(jsonObject);
                object.put("appOrRejLeaveParamsList", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String requestBody = object.toString();
            StringRequest request = new StringRequest(Request.Method.POST, userSession.getBaseUrl() + "/embrace/rest/apprejectlvApps/approveorrejectleaves", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (!isAdded()) return;
                    try {
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject objectData = array.getJSONObject(i);
                            String responseMessage = objectData.getString("Message");
                            String status = objectData.getString("Status");
                            showResultDialog(responseMessage, status);
                            dismissProgress();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showMessage(requireContext(), getString(R.string.reject_error_message));
                    }
                    dismissProgress();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (!isAdded()) return;
                    Context context = requireContext();
                    AppUtils.showMessage(context, context.getResources().getString(R.string.error_message));
                    dismissProgress();
                }
            }) {
                @Override
                public Response<String> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public byte[] getBody() {
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("corporationCode", userSession.getCorporationCode());
                    headers.put("companyCode", userSession.getCompanyCode());
                    headers.put("countryCode", userSession.getCountryCode());
                    headers.put("nameOfdb", "sampledb");
                    headers.put("locale", userSession.getLocale());
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            AndroidApplication.getInstance().addToRequestQueue(request);
            return;
        }
        Context context = requireContext();
        AppUtils.showMessage(context, context.getResources().getString(R.string.no_internet));
    }

    /**
     * Sends a GET, since this StringRequest constructor takes no method. fileOid is appended to
     * the query as it is, together with type=Leave.
     */
    public final void downloadAttachment() {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            Context context = getActivity();
            AppUtils.showMessage(context, context.getResources().getString(R.string.no_internet));
            return;
        }
        showProgress();
        StringRequest request = new StringRequest(userSession.getBaseUrl() + "/embrace/rest/cancelleaveapplicationservice/downloadFile?fileOID=" + fileOid + "&type=Leave", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) return;
                ((BaseActivity) requireActivity()).showInContainer(R.id.fragment_container, AttachmentParser.parse(response));
                dismissProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                Context context = requireContext();
                AppUtils.showMessage(context, context.getResources().getString(R.string.error_message));
                dismissProgress();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("corporationCode", userSession.getCorporationCode());
                headers.put("companyCode", userSession.getCompanyCode());
                headers.put("countryCode", userSession.getCountryCode());
                headers.put("nameOfdb", "sampledb");
                headers.put("locale", userSession.getLocale());
                // Unlike the other requests in this class, this one also sends content-type and
                // accept headers.
                headers.put("content-type", "Application/json");
                headers.put("accept", "Application/json");
                return headers;
            }
        };
        VolleyQueue.getInstance(requireContext()).addToRequestQueue(request);
    }
}
