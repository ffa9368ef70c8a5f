/*
 * Shows one leave application in detail and lets the user cancel it or open its attachment. The
 * list of record maps arrives through the constructor and is also stored in the fragment
 * arguments, so onCreateView can restore it before it inflates the layout, looks up the views,
 * builds the progress dialog, loads the user session and fills the views. One shared click
 * listener routes taps: the cancel button opens a confirmation dialog and the submit button checks
 * the remarks, and both paths end in cancelLeave, which posts the first record's application OID
 * with the remarks and then shows a result dialog. The download button fetches the attachment
 * named by fileOid and swaps in the fragment parsed from the reply, with a modal progress dialog
 * up while each request runs.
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

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays the details of a single leave record
 */
public class LeaveDetailFragment2 extends BaseFragment {

    /**
     * Inflated layout root, set in onCreateView; bindViews looks every view up under it, so it
     * must be assigned first.
     */
    public View rootView;

    /**
     * Header text views filled by bindLeaveRecords from the record keys leaveType and
     * displayStatus.
     */
    public TextView leaveTypeView;
    public TextView statusView;
    /**
     * Receive the dd/MM/yyyy record values after bindLeaveRecords reformats them for the session
     * locale.
     */
    public TextView startDateView;
    public TextView endDateView;
    public TextView durationView;
    public TextView remarksView;
    /**
     * Both are cleared to empty text every time the records are bound.
     */
    public TextView firstBlankView;
    public TextView secondBlankView;

    /**
     * Its background comes from AppUtils.getLeaveIcon, using the group that findLeaveGroup
     * returns.
     */
    public ImageView leaveIconView;
    /**
     * Visible only when the session status is applied; a tap opens the cancel confirmation dialog.
     */
    public LinearLayout cancelButtonLayout;

    // This button toggles the soft keyboard
    public TextView keyboardButton;

    // This button downloads the file
    // attachment for this particular
    //leave record, if there's any.
    public TextView downloadButton;
    /**
     * Hidden together with the download button when the first record has no binaryFileOid key.
     */
    public TextView downloadIconView;

    /**
     * Panel holding remarksInput and the submit and close buttons; submit, close and showsToolbar
     * all hide it.
     */
    public LinearLayout commentPanel;
    /**
     * Remarks typed here are sent by cancelLeave after trimming.
     */
    public EditText remarksInput;

    public TextView submitButton;
    public TextView closeButton;

    // This field holds the file OID
    // used to identify the file that
    // needs to be downloaded
    public String fileOid;

    /**
     * Created in createProgressDialog and still null until onCreateView runs, so showProgress and
     * dismissProgress only work once the view exists.
     */
    public Dialog progressDialog;
    /**
     * Loaded from the context in onCreateView after bindViews; it supplies the locale for date
     * formatting and the base URL and header values for every request.
     */
    public UserSession userSession;

    // This array holds information about the
    // leave applications that is needed to populate
    // the leave application information on the screen
    public ArrayList<HashMap<String, String>> leaveRecords = new ArrayList<>();

    /**
     * Method used to create instances of
     * this class, and populate the leave records
     * instance field
     *
     * @param applications
     */
    public LeaveDetailFragment2(ArrayList<HashMap<String, String>> applications) {
        // The list goes into the field for immediate use and also into the arguments bundle, so a
        // fragment recreated through the no-argument constructor gets it back in onCreateView.
        this.leaveRecords = applications;
        Bundle args = new Bundle();
        args.putSerializable("leaveRecords", applications);
        setArguments(args);
    }

    /**
     * Lets the framework recreate the fragment; leaveRecords then stays the empty list until
     * onCreateView reads the arguments.
     */
    public LeaveDetailFragment2() {
    }

    public static UserSession getUserSession(LeaveDetailFragment2 fragment) {
        // Static accessor used by the header builders inside the anonymous Volley request
        // subclasses below.
        return fragment.userSession;
    }

    public static Fragment newInstance(ArrayList<HashMap<String, String>> applications) {
        // Factory that passes the records to the constructor, so they also land in the arguments
        // bundle.
        return new LeaveDetailFragment2(applications);
    }

    /**
     * Method called to bind data to the views used to
     * display the leave records (only one record is
     * displayed)
     */
    public void bindLeaveRecords() {
        // Every record is written into the same views, so with several entries the last one stays
        // on screen; an empty list leaves the views untouched.
        for (int x = 0; x < leaveRecords.size(); x++) {
            String leaveGroup = findLeaveGroup(leaveRecords.get(x).get("leaveTypeOid"));
            leaveIconView.setBackgroundResource(AppUtils.getLeaveIcon(leaveGroup));
            leaveTypeView.setText(leaveRecords.get(x).get("leaveType"));
            durationView.setText(leaveRecords.get(x).get("duration"));
            remarksView.setText(leaveRecords.get(x).get("remarks"));
            firstBlankView.setText("");
            secondBlankView.setText("");
            statusView.setText(leaveRecords.get(x).get("displayStatus"));

            Date primaryDate = null;
            Date secondaryDate = null;

            // Both values are parsed as dd/MM/yyyy; a null or unparseable value ends in the catch
            // below, leaving the date views unchanged while the text views above are already
            // filled.
            String start = leaveRecords.get(x).get("leaveFromDate");
            String end = leaveRecords.get(x).get("leaveToDate");

            try {
                primaryDate = new SimpleDateFormat("dd/MM/yyyy").parse(start);
                secondaryDate = new SimpleDateFormat("dd/MM/yyyy").parse(end);

                // The session locale code picks the formatting locale, and every branch uses the
                // pattern MMM dd, yyyy, so only the month name's language changes; in English, day
                // 5 of month 3 shows as Mar 05 followed by a comma and the year. Any code not
                // matched below falls back to English, the same as enGB.
                if (userSession.getLocale().equalsIgnoreCase(("enGB"))) {
                    String startEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(primaryDate);
                    String endEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(secondaryDate);
                    startDateView.setText(startEnglish);
                    endDateView.setText(endEnglish);
                } else if (userSession.getLocale().equalsIgnoreCase(("zhS"))) {
                    String startEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.SIMPLIFIED_CHINESE).format(primaryDate);
                    String endEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.SIMPLIFIED_CHINESE).format(secondaryDate);
                    startDateView.setText(startEnglish);
                    endDateView.setText(endEnglish);
                } else if (userSession.getLocale().equalsIgnoreCase(("zhT"))) {
                    String startEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.TRADITIONAL_CHINESE).format(primaryDate);
                    String endEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.TRADITIONAL_CHINESE).format(secondaryDate);
                    startDateView.setText(startEnglish);
                    endDateView.setText(endEnglish);
                } else if (userSession.getLocale().equalsIgnoreCase(("jp"))) {
                    String startEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.JAPANESE).format(primaryDate);
                    String endEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.JAPANESE).format(secondaryDate);
                    startDateView.setText(startEnglish);
                    endDateView.setText(endEnglish);
                } else if (userSession.getLocale().equalsIgnoreCase(("kor_mob"))) {
                    String startEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.KOREA).format(primaryDate);
                    String endEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.KOREA).format(secondaryDate);
                    startDateView.setText(startEnglish);
                    endDateView.setText(endEnglish);
                } else if (userSession.getLocale().equalsIgnoreCase(("tha"))) {
                    // Thai uses a locale built from the th language and TH country codes instead
                    // of a Locale constant.
                    String startEnglish = new SimpleDateFormat("MMM dd, yyyy", new Locale("th", "TH")).format(primaryDate);
                    String endEnglish = new SimpleDateFormat("MMM dd, yyyy", new Locale("th", "TH")).format(secondaryDate);
                    startDateView.setText(startEnglish);
                    endDateView.setText(endEnglish);
                } else {
                    String startEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(primaryDate);
                    String endEnglish = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(secondaryDate);
                    startDateView.setText(startEnglish);
                    endDateView.setText(endEnglish);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the tapped view ID; bindViews attaches this listener to the download,
            // cancel, submit, keyboard and close views.
            switch (v.getId()) {

                case R.id.Edit_approval:
                    // Toggles the soft keyboard with the forced show flag, so a second tap on the
                    // same view hides it again.
                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    break;

                // Cancelling from this button always passes through the confirmation dialog before
                // any request is sent.
                case R.id.BtnApprove_Reject:
                    // Show reject confirmation dialog
                    showCancelConfirmation();
                    break;

                case R.id.ImgClose:
                    commentPanel.setVisibility(View.GONE);
                    break;

                // Submit needs a network and a non-empty remarks field. The check runs on the raw
                // text, so text made only of spaces passes here and cancelLeave then sends it
                // trimmed to empty.
                case R.id.Btn_Submit:
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        ((BaseActivity) getActivity()).dismissKeyboard();
                        if (!remarksInput.getText().toString().equalsIgnoreCase("")) {
                            commentPanel.setVisibility(View.GONE);
                            cancelLeave();
                        } else {
                            AppUtils.showToast(requireContext(), requireContext().getString(R.string.please_fill_out_remarks));
                        }
                    } else {
                        AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.checkNetworkConnection));
                    }
                    break;

                // Starts the attachment download; the button is only visible when a file OID was
                // found in bindViews.
                case R.id.Attachment_details_download_panel:
                    downloadAttachment();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Method used to show the dialog for confirming the user's
     * intent to cancel a leave application
     */
    public final void showCancelConfirmation() {
        // The dialog cannot be dismissed with back or an outside touch, so the user must choose OK
        // or No.
        AlertDialog.Builder cancelConfirmation = new AlertDialog.Builder(getActivity());
        cancelConfirmation.setTitle(requireContext().getString(R.string.reject_leave_confirmation_title));
        cancelConfirmation.setMessage(requireContext().getString(R.string.reject_leave_confirmation_message));
        cancelConfirmation.setCancelable(false);
        cancelConfirmation.setPositiveButton(requireContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK sends the cancel request at once with whatever the remarks input holds, which
                // may be empty on this path.
                cancelLeave();
                dialog.dismiss();
            }
        });
        cancelConfirmation.setNegativeButton(requireContext().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        cancelConfirmation.show();
    }

    public void showProgress() {
        // The same dialog instance serves every request; the cancel flags are set right after it
        // is shown.
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Method used to obtain the leave group
     * of a leave application for the purpose
     * of assigning leave icons
     *
     * @param leaveTypeCode
     * @return
     */
    public String findLeaveGroup(String leaveTypeCode) {
        // Scans the static summaries held by LeaveListFragment and returns the group of the last
        // summary whose leaveTypeOid matches, ignoring case, or an empty string when nothing
        // matches or the list is empty.
        String leaveGroup = "";
        for (int x = 0; x < LeaveListFragment.leaveSummaries.size(); x++) {
            if (leaveTypeCode.equalsIgnoreCase(LeaveListFragment.leaveSummaries.get(x).get("leaveTypeOid"))) {
                leaveGroup = LeaveListFragment.leaveSummaries.get(x).get("leaveGroup");
            }
        }
        return leaveGroup;
    }

    @Override
    public boolean showsToolbar() {
        // Besides reporting that no toolbar is shown, this hides the comment panel each time it is
        // queried, so the panel starts out hidden.
        commentPanel.setVisibility(View.GONE);
        return false;
    }

    @Override
    public String getScreenTitle() {
        // The screen title is the localized leave string.
        return getResources().getString(R.string.leave);
    }

    /**
     * Submits the request to cancel a leave application
     */
    public void cancelLeave() {
        // The network is checked again here because the confirmation dialog path calls this method
        // without its own check.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.checkNetworkConnection));
        } else {
            // Progress is shown before the request is built; the success and error listeners below
            // both dismiss it.
            showProgress();
            // This holds the user's remarks
            String remarksText;
            if (remarksInput.getText().toString().trim().isEmpty()) {
                remarksText = "";
            } else {
                remarksText = remarksInput.getText().toString().trim();
            }
            // This holds the JSON object containing the request parameters
            JSONObject parameterObj = new JSONObject();

            try {
                // There is only one cancel leave OID
                JSONArray jsonOidsArray = new JSONArray();
                // Only the first record's empLeaveApplicationOid goes into the array, so a list
                // with several records still cancels one application; the body holds
                // cancelLeaveOidsVect with that one OID plus remarks.
                jsonOidsArray.put(leaveRecords.get(0).get("empLeaveApplicationOid"));
                parameterObj.put("cancelLeaveOidsVect", jsonOidsArray);
                parameterObj.put("remarks", remarksText);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // Method code 1 is POST in Volley's Request.Method; the URL is the session base URL
            // plus the cancel service path, and parameterObj is sent as the JSON body.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(1, new StringBuilder().append(userSession.getBaseUrl()).append("/embrace/rest/cancelleaveapplicationservice/cancelleaveapps").toString(),
                    parameterObj, new Response.Listener<JSONObject>() {


                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A reply carrying aoApproval counts as an answer: its status, compared to
                        // Failure ignoring case, picks the action_failed or success text and is
                        // passed on so the result dialog knows whether to navigate. A reply
                        // without that key shows the timed-out toast instead.
                        if (response.has("aoApproval")) {

                            response.getString("aoApproval");

                            String status = response.getString("status");
                            dismissProgress();
                            showResultDialog(getString(status.equalsIgnoreCase("Failure") ? R.string.action_failed : R.string.success), status);
                        } else
                            {

                            AppUtils.showToast(requireContext(), requireContext().getString(R.string.requestTimedOut));

                        }


                    } catch (JSONException e) {

                        e.printStackTrace();
                        dismissProgress();
                    }
                    dismissProgress();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or HTTP errors show the loading error toast and close the progress
                    // dialog.
                    AppUtils.showToast(requireContext(), requireContext().getResources().getString(R.string.errorloading));
                    dismissProgress();
                }
            }) {  @Override
            public Map<String, String> getHeaders() {
                // Header values are read from the session when the request is sent: corporation,
                // company and country codes and the locale, plus a fixed database name.
                Map<String,String> map = new HashMap<String,String>();
                map.put("corporationCode",getUserSession(LeaveDetailFragment2.this).getCorporationCode());
                map.put("companyCode",getUserSession(LeaveDetailFragment2.this).getCompanyCode());
                map.put("countryCode",getUserSession(LeaveDetailFragment2.this).getCountryCode());
                map.put("nameOfdb","sampledb");
                map.put("locale",getUserSession(LeaveDetailFragment2.this).getLocale());

                return map;

            }
            };

            VolleyQueue.getInstance(requireContext()).addRequest(jsonObjReq);
        }
    }

    /**
     * Shows a message when the device is not
     * connected to the internet
     */
    public void showNetworkError() {
        // Only shows a toast and does not block the screen; onCreateView calls it once, after the
        // records are bound.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.checkNetworkConnection));
        }
    }

    /**
     * Downloads and opens the file attachment (if any) associated
     * with this leave application
     */
    public void downloadAttachment() {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showToast(requireContext(), getResources().getString(R.string.checkNetworkConnection));
        } else {
            // The GET URL is the base URL, the download path, then fileOID set to the stored OID
            // and type Leave. fileOid is only set when the first record has binaryFileOid, and
            // otherwise the button is hidden.
            showProgress();
            String url = new StringBuilder()
                    .append(userSession.getBaseUrl())
                    .append("/embrace/rest/cancelleaveapplicationservice/downloadFile?")
                    .append("fileOID=" + fileOid)
                    .append("&type=Leave")
                    .toString();

            // The constructor that takes only a URL makes this a GET; the reply text goes to
            // AttachmentParser, and the fragment it returns replaces the content of mainLayout.
            StringRequest request = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Fragment fileFragment = AttachmentParser.parse(response);
                    ((BaseActivity) requireActivity()).replaceFragment(R.id.mainLayout, fileFragment);
                    dismissProgress();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppUtils.showToast(requireContext(), requireContext().getResources().getString(R.string.errorloading));
                    dismissProgress();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    // Same session headers as the cancel request, with JSON content type and
                    // accept headers added.
                    Map<String,String> map = new HashMap<String,String>();
                    map.put("corporationCode",getUserSession(LeaveDetailFragment2.this).getCorporationCode());
                    map.put("companyCode",getUserSession(LeaveDetailFragment2.this).getCompanyCode());
                    map.put("countryCode",getUserSession(LeaveDetailFragment2.this).getCountryCode());
                    map.put("nameOfdb","sampledb");
                    map.put("locale",getUserSession(LeaveDetailFragment2.this).getLocale());
                    map.put("content-type","Application/json");
                    map.put("accept","Application/json");

                    return map;

                }
            };

            VolleyQueue.getInstance(requireContext()).addRequest(request);
        }
    }

    public void dismissProgress() {
        // Closes the shared progress dialog; every request listener calls this when it finishes.
        progressDialog.dismiss();
    }

    /**
     * Method used to create the "progress" dialog for
     * the screen. Progress dialogs indicate that the
     * screen is currently loading data from the back
     * end
     */
    public void createProgressDialog() {
        // Built once per view with no title and a transparent window background, so only the
        // progress layout is visible.
        progressDialog = new Dialog(requireContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog_layout);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void bindViews() {
        leaveTypeView = (TextView) rootView.findViewById(R.id.Leave_name);
        statusView = (TextView) rootView.findViewById(R.id.Leave_status);
        TextView statusLabelView = (TextView) rootView.findViewById(R.id.start_date);

        leaveIconView = (ImageView) rootView.findViewById(R.id.LayoutLeaveIcon);
        startDateView = (TextView) rootView.findViewById(R.id.Leave_start_date);
        endDateView = (TextView) rootView.findViewById(R.id.Edit_leave_end_date);
        durationView = (TextView) rootView.findViewById(R.id.Leave_duration);
        remarksView = (TextView) rootView.findViewById(R.id.Leave_details_description);
        firstBlankView = (TextView) rootView.findViewById(R.id.TxtWeeklyOvertimeHourCosummed);
        secondBlankView = (TextView) rootView.findViewById(R.id.TxtWeeklyOvertimeHourBalance);

        TextView durationLabelView = (TextView) rootView.findViewById(R.id.Leave_duration_label);
        TextView remarksLabelView = (TextView) rootView.findViewById(R.id.Leave_remarks);
        TextView startByLabelView = (TextView) rootView.findViewById(R.id.start_By);

        cancelButtonLayout = (LinearLayout) rootView.findViewById(R.id.BtnApprove_Reject);
        commentPanel = (LinearLayout) rootView.findViewById(R.id.commentPane);
        remarksInput = (EditText) rootView.findViewById(R.id.edit_cancel_remarks);
        submitButton = (TextView) rootView.findViewById(R.id.Btn_Submit);
        keyboardButton = (TextView) rootView.findViewById(R.id.Edit_approval);
        closeButton = (TextView) rootView.findViewById(R.id.ImgClose);

        downloadButton = (TextView) rootView.findViewById(R.id.Attachment_details_download_panel);
        // The keyboard toggle text is forced to black.
        keyboardButton.setTextColor(Color.BLACK);
        downloadIconView = (TextView) rootView.findViewById(R.id.attachmentIcon);

        downloadButton.setOnClickListener(clickListener);
        cancelButtonLayout.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        keyboardButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);

        // Reads only the first record, so leaveRecords must be non-empty before this runs;
        // onCreateView restores it from the arguments first.
        if (leaveRecords.get(0).containsKey("binaryFileOid")) {
            fileOid = leaveRecords.get(0).get("binaryFileOid");
        } else {
            downloadButton.setVisibility(View.GONE);
            downloadIconView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the records come first because bindViews reads them, bindViews must run
        // before the status check toggles cancelButtonLayout, and the session must be loaded
        // before bindLeaveRecords formats dates with its locale.
        if (getArguments() != null) {
            leaveRecords = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("leaveRecords");
        }
        rootView = inflater.inflate(R.layout.gbo1_3, container, false);
        bindViews();
        createProgressDialog();
        userSession = UserSession.fromContext(requireContext());

        // Cancelling is offered only when the status is applied, compared ignoring case; the
        // status is read from the session, not from the record.
        if (userSession.getStatus().equalsIgnoreCase("applied")) {
            cancelButtonLayout.setVisibility(View.VISIBLE);
        } else {
            cancelButtonLayout.setVisibility(View.GONE);
        }
        bindLeaveRecords();
        showNetworkError();
        return rootView;
    }

    /**
     * Method used to show dialogs after the user clicks
     * the Cancel command button
     *
     * @param message
     * @param result
     */
    public void showResultDialog(String message, final String result) {
        // message becomes the dialog text, and result is the raw status string returned by the
        // server.
        AlertDialog.Builder errorMessageDialog = new AlertDialog.Builder(getActivity());
        errorMessageDialog.setMessage(message);
        errorMessageDialog.setNegativeButton(requireContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any status other than Failure opens the my-applications list through
                // NavigationHelper; a failure leaves the user on this screen.
                if (!result.equalsIgnoreCase("Failure")) {
                    NavigationHelper helper = new NavigationHelper(requireContext());
                    helper.showFragmentForType("GBO1_3", requireContext().getString(R.string.leave_my_applications), requireContext().getString(R.string.leave_my_applications));
                }
                dialog.dismiss();
            }
        });
        AlertDialog alert = errorMessageDialog.create();
        alert.show();
    }

    @Override
    public boolean allowsBack() {
        // Back navigation is always allowed from this screen.
        return true;
    }
}
