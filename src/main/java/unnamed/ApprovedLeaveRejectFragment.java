/*
 * Fragment that lists leave applications already in approved status, filters them by employee name
 * and rejects them, either one at a time with a typed remark or all at once. fetchApprovedLeaves
 * posts to a view endpoint, refills the shared leaveApps list and binds a new LeaveAdapter over
 * it, while the search listener binds a filtered copy instead. A single rejection runs from the
 * adapter's remarks dialog into submitRejection, and a recognised success message makes showResult
 * drop that row from leaveApps. Reject-all starts from the checkbox, is confirmed in a dialog,
 * sends one entry per row and then refetches. Every request shows the one shared progressDialog,
 * so createProgressDialog has to run before any request; onCreateView calls it before the first
 * fetch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.presentation.ui.customviews.CircularImageView;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovedLeaveRejectFragment extends BaseFragment {

    public View rootView;
    public TextView emptyView;
    public Spinner filterSpinner;
    public SearchView searchView;
    public EditText searchEditText;
    public Dialog progressDialog;
    public UserSession sessionManager;
    public RecyclerView leaveRecyclerView;
    public LeaveAdapter leaveAdapter;
    public CheckBox rejectAllCheckBox;
    /**
     * Set only by the two-argument constructor; after the framework recreates the fragment through
     * the no-argument constructor it is null and the title comes from the argument bundle instead.
     */
    public String screenHeading;
    /**
     * Holds the single label shown in the spinner; initViews adds it, so running initViews twice
     * would list it twice.
     */
    public ArrayList<String> filterList = new ArrayList<>();
    /**
     * Full result of the last fetch. An unfiltered adapter holds this same list object, so
     * showResult and fetchApprovedLeaves change what it shows; the search listener and
     * rejectAllLeaves read from it.
     */
    public ArrayList<HashMap<String, String>> leaveApps = new ArrayList<>();

    /**
     * Requires createProgressDialog to have run first, otherwise progressDialog is still null;
     * turning cancellation off keeps the dialog up until hideProgress2 dismisses it.
     */
    public void showProgress() {
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public static BaseFragment newInstance(String screenTitle, String screenName) {
        return new ApprovedLeaveRejectFragment(screenTitle, screenName);
    }

    /**
     * Stores the title both in the field and in the argument bundle, so getScreenTitle still finds
     * it after recreation; screenName is not stored.
     */
    public ApprovedLeaveRejectFragment(String screenTitle, String screenName) {
        screenHeading = screenTitle;
        Bundle args = new Bundle();
        args.putString("title", screenTitle);
        setArguments(args);
    }

    /**
     * Needed so Android can recreate the fragment itself; in that case the title is read from the
     * saved arguments.
     */
    public ApprovedLeaveRejectFragment() {
    }

    @Override
    public String getScreenTitle() {
        // Falls back to the bundle only when the field is null, which happens after recreation
        // through the no-argument constructor.
        if (screenHeading == null && getArguments() != null) {
            return getArguments().getString("title");
        }
        return screenHeading;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_leave_rejection, null);
        // initViews must come first because fetchApprovedLeaves writes to searchEditText and
        // emptyView, and createProgressDialog must come before the fetch because the fetch calls
        // showProgress.
        initViews();
        createProgressDialog();
        fetchApprovedLeaves();
        return rootView;
    }

    /**
     * Binds a list of leave maps and keeps the list object it is given rather than a copy. It also
     * holds the state of the remarks flow: a row click sets selectedPosition, the dialog sets
     * remarks, and submitRejection reads both.
     */
    public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.LeaveViewHolder> {

        public UserSession session;
        public String action, remarks;
        public Dialog remarksDialog;
        public Context myContext;
        /**
         * Index into this adapter's own pendingLeaveApps, which may be a filtered copy; it is only
         * meaningful after an icon click has set it.
         */
        public int selectedPosition = 0;
        public TextView keyboardChange, actionConfirmTV, cancelView;
        public ArrayList<HashMap<String, String>> pendingLeaveApps;
        public EditText remarksEditText;

        public LeaveAdapter(Context context, ArrayList<HashMap<String, String>> leaves) {
            myContext = context;
            pendingLeaveApps = leaves;
            session = UserSession.getInstance(context);
        }

        /**
         * One listener serves the three views of the remarks dialog and tells them apart by view
         * id.
         */
        public View.OnClickListener onRemarksDialogListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.keyboard_change:
                        InputMethodManager imm = (InputMethodManager) myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Toggles the soft keyboard rather than only showing it, so a second tap
                        // hides it again.
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        break;

                    case R.id.ok_button:
                        // Connectivity is checked before the remark is validated, so with no
                        // network the dialog stays open and the typed text is kept.
                        if (AppUtils.isNetworkAvailable(myContext)) {
                            ((BaseActivity) myContext).hideKeyboard();
                            // The emptiness check uses the untrimmed text, so a remark of only
                            // spaces passes here and is sent as an empty string after the trim
                            // below.
                            if (remarksEditText.getText().toString().equalsIgnoreCase("")) {
                                AppUtils.showMessage(myContext, getString(R.string.remark_empty));
                            } else {
                                // The dialog is dismissed before submitting so the progress dialog
                                // that submitRejection opens is not hidden behind it.
                                remarksDialog.dismiss();
                                remarks = remarksEditText.getText().toString().trim();
                                submitRejection();
                            }
                        } else {
                            AppUtils.showMessage(myContext, myContext.getResources().getString(R.string.check_internet));
                        }
                        break;

                    case R.id.cancel_view:
                        remarksDialog.dismiss();
                        break;
                }
            }
        };

        /**
         * Builds a new dialog on each call and overwrites the view fields, so the shared click
         * listener always acts on the most recently opened dialog.
         */
        public void showRemarksDialog() {
            remarksDialog = new Dialog(myContext);
            remarksDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            remarksDialog.setContentView(R.layout.remarks_dialog_layout);
            remarksEditText = remarksDialog.findViewById(R.id.approve_remarks_et);
            actionConfirmTV = remarksDialog.findViewById(R.id.ok_button);
            keyboardChange = remarksDialog.findViewById(R.id.keyboard_change);
            cancelView = remarksDialog.findViewById(R.id.cancel_view);
            keyboardChange.setTextColor(Color.BLACK);
            actionConfirmTV.setOnClickListener(onRemarksDialogListener);
            keyboardChange.setOnClickListener(onRemarksDialogListener);
            cancelView.setOnClickListener(onRemarksDialogListener);
            remarksDialog.show();
        }

        /**
         * Sends a list with exactly one entry for the row at selectedPosition, with status "REJ",
         * the trimmed remark and the session's employee and login ids, as a POST.
         */
        public void submitRejection() {
            if (!AppUtils.isNetworkAvailable(myContext)) {
                AppUtils.showMessage(getHostContext(), getHostContext().getResources().getString(R.string.check_internet));
                return;
            }

            showProgress();
            JSONObject rejectJo = new JSONObject();
            try {
                JSONArray rejectJA = new JSONArray();
                JSONObject rejectParamsJO = new JSONObject();
                rejectParamsJO.put("employeeOid", session.getEmployeeOid());
                rejectParamsJO.put("approver", "Employee");
                // The application oid is copied into filtered maps too, so the right application
                // is sent even when the list shown is a search result.
                rejectParamsJO.put("lvAppOid",
                        pendingLeaveApps.get(selectedPosition).get("empLeaveApplicationOid"));
                rejectParamsJO.put("remarks", remarks);
                rejectParamsJO.put("loginId", session.getLoginId());
                rejectParamsJO.put("leaveAppStatus", "REJ");
                rejectJA.put(rejectParamsJO);
                rejectJo.put("rejApprovedLeaveParamsList", rejectJA);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final String requestBody = rejectJo.toString();

            // Method 1 is Volley's POST; the body is supplied by getBody below instead of form
            // parameters.
            StringRequest stringRequest = new StringRequest(1, session.getBaseUrl() +
                    "/embrace/rest/rejectapprovedlvapp/rejectapprovedleaves",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {
                                // The reply is expected to be a JSON array of objects, each
                                // holding Message and LeaveAppOid, and each one is passed to
                                // showResult; one rejection normally produces one element and
                                // therefore one result dialog.
                                JSONArray responseJA = new JSONArray(response);
                                for (int i = 0; i < responseJA.length(); i++) {

                                    JSONObject responseJO = responseJA.getJSONObject(i);
                                    String message = responseJO.getString("Message");
                                    String appOid = responseJO.getString("LeaveAppOid");
                                    showResult(message, appOid);
                                    hideProgress2();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showMessage(getHostContext(), getString(R.string.action_failed));
                            }
                            // Runs after the loop as well, so the progress dialog also closes on
                            // an empty array or a parse failure.
                            hideProgress2();
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    AppUtils.showMessage(getHostContext(), getHostContext().getResources().getString(R.string.unknown_error));
                    hideProgress2();
                }
            }) {

                @Override
                public Response<String> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public byte[] getBody() {
                    try {
                        // Encodes as UTF-8 to match the charset declared in getBodyContentType.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                                requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() {
                    // Tenant codes and locale come from the session; the database name is a fixed
                    // value. fetchApprovedLeaves and rejectAllLeaves send the same five headers.
                    Map<String, String> headersMap = new HashMap<>();
                    headersMap.put("corporationCode", session.getCorporationCode());
                    headersMap.put("companyCode", session.getCompanyCode());
                    headersMap.put("countryCode", session.getCountryCode());
                    headersMap.put("nameOfdb", "exampledb");
                    headersMap.put("locale", session.getLocale());
                    return headersMap;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // Goes through the application-wide queue, while fetchApprovedLeaves uses the
            // VolleyQueue singleton.
            AndroidApplication.getInstance().addToRequestQueue(stringRequest);
        }

        @Override
        public LeaveViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.approve_reject_row2, null);
            LeaveViewHolder cvh = new LeaveViewHolder(myContext, itemView);

            // alternate row backgrounds
            if (viewType % 2 == 0) {
                // viewType is always equal to the position (see getItemViewType), so positions 0,
                // 2, 4 get white and 1, 3, 5 get grey.
                cvh.rowLayout.setBackgroundColor(Color.WHITE);
            } else {
                cvh.rowLayout.setBackgroundColor(myContext.getResources().getColor(R.color.grey_background));
            }
            return cvh;
        }

        @Override
        public void onBindViewHolder(final LeaveViewHolder cvh, final int position) {
            // appliedDate and leaveGroup are always "" in maps built by fetchApprovedLeaves, so
            // the applied-on line shows only its label and the icon is looked up for an empty
            // group.
            cvh.leaveTypeView.setText(pendingLeaveApps.get(position).get("leaveType"));
            int leaveIcon = AppUtils.getLeaveGroupIcon(pendingLeaveApps.get(position).get("leaveGroup"));
            cvh.groupIcon.setBackgroundResource(leaveIcon);
            cvh.employeeNameView.setText(pendingLeaveApps.get(position).get("employeeName"));
            cvh.appliedDateView.setText(getString(R.string.applied_on) + " " + pendingLeaveApps.get(position).get("appliedDate"));
            cvh.fromDateView.setText(getString(R.string.ui_label_from) + " " + pendingLeaveApps.get(position).get("periodFromDate"));
            cvh.toDateView.setText(getString(R.string.ui_label_to) + " " + pendingLeaveApps.get(position).get("periodToDate"));
            cvh.leaveTypeView.setText(pendingLeaveApps.get(position).get("leaveType"));

            // The position is captured at bind time, and the click opens the remarks dialog whose
            // OK button leads to submitRejection for that row.
            cvh.approveIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    action = "Approve";
                    selectedPosition = position;
                    showRemarksDialog();
                }
            });

            // Clears focus from the search view before switching to the detail screen for this
            // application and employee.
            cvh.rowLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    searchView.clearFocus();
                    ((BaseActivity) getHostContext()).replaceFragment(R.id.main_content, LeaveDetailFragment.newInstance(
                            pendingLeaveApps.get(position).get("empLeaveApplicationOid"),
                            pendingLeaveApps.get(position).get("empOid")));
                }
            });

            // The cancel icon is hidden in every holder's constructor, so this listener only
            // matters if that icon is made visible again.
            cvh.cancelIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    action = "Cancel";
                    selectedPosition = position;
                    showRemarksDialog();
                }
            });
        }

        @Override
        public int getItemCount() {
            return pendingLeaveApps.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the position itself for every position, 1 included, so each row has its own
            // view type; holders are then only reused for the same position, and
            // onCreateViewHolder can colour rows by parity.
            return position == 1 ? 1 : position;
        }

        /**
         * Looks up the row views once per holder; the avatar view is looked up but not kept.
         */
        public class LeaveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView appliedDateView, fromDateView, toDateView, leaveTypeView, employeeNameView;
            public ImageView cancelIcon, approveIcon, groupIcon;
            public LinearLayout rowLayout;

            public LeaveViewHolder(Context context, View itemView) {
                super(itemView);
                appliedDateView = itemView.findViewById(R.id.applied_date);
                fromDateView = itemView.findViewById(R.id.from_date);
                toDateView = itemView.findViewById(R.id.to_date);
                leaveTypeView = itemView.findViewById(R.id.leave_group_text);
                employeeNameView = itemView.findViewById(R.id.employee_name);
                cancelIcon = itemView.findViewById(R.id.cancel_icon);
                approveIcon = itemView.findViewById(R.id.approve_icon);
                groupIcon = itemView.findViewById(R.id.leave_group_icon);
                CircularImageView avatarView = itemView.findViewById(R.id.avatar_imageview);
                rowLayout = itemView.findViewById(R.id.upper_layout);
                // Hides the cancel action on every row, leaving only the approve icon and the row
                // click.
                cancelIcon.setVisibility(View.GONE);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }

    // METHOD TO CREATE PROGRESS DIALOG
    public void createProgressDialog() {
        // Uses the host context, so it can only run once the fragment is attached; the transparent
        // background leaves only the progress layout visible.
        progressDialog = new Dialog(getHostContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_bar_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void initViews() {
        sessionManager = UserSession.getInstance(getHostContext());

        emptyView = rootView.findViewById(R.id.empty_view);
        // Stays hidden until a search returns no matches.
        emptyView.setVisibility(View.GONE);
        filterSpinner = rootView.findViewById(R.id.sp);
        rejectAllCheckBox = rootView.findViewById(R.id.select_all_checkbox);
        searchView = rootView.findViewById(R.id.search_view);
        searchView.clearFocus();
        // Looks up the SearchView's inner text field by id so that its colours can be set and
        // fetchApprovedLeaves can clear its text and set its hint.
        searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_e0));
        searchEditText.setTextColor(getResources().getColor(R.color.black));
        leaveRecyclerView = rootView.findViewById(R.id.leave_request_rv);
        leaveRecyclerView.setHasFixedSize(true);
        LinearLayoutManager rLayoutManager = new LinearLayoutManager(getActivity());
        rLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leaveRecyclerView.setLayoutManager(rLayoutManager);
        // Checking the box opens the reject-all confirmation; typing in the search view filters
        // the list.
        rejectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        searchView.setOnQueryTextListener(queryListener);
        filterList.add(getString(R.string.reject_all_label_text));
        ArrayAdapter aa = new ArrayAdapter<>(getHostContext(), R.layout.leave_spinner_layout, filterList);
        filterSpinner.setAdapter(aa);
        filterSpinner.setSelection(0);
        // Binds an adapter over the still-empty leaveApps so the list has an adapter before the
        // first response arrives.
        leaveAdapter = new LeaveAdapter(getHostContext(), leaveApps);
        leaveRecyclerView.setAdapter(leaveAdapter);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard; returning false lets the normal
                // handling of the action go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) getHostContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //hide the keyboard
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    // METHOD TO HIDE PROGRESS DIALOG
    public void hideProgress2() {
        progressDialog.dismiss();
    }

    /**
     * A reply equal to one fixed success sentence, compared case-insensitively, is replaced by a
     * localized string and removes the row when OK is tapped; any other reply is shown as the
     * server sent it and changes nothing.
     */
    public void showResult(String message, final String leaveAppOid) {
        searchView.clearFocus();
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
        String toastMessage = message;
        if (message.equalsIgnoreCase("Leave Application Rejection Operation is done successfully and the applicant will be notified to his/her email address"))
            toastMessage = getString(R.string.rejection);
        builder.setMessage(toastMessage);
        final String finalMessage = message;
        builder.setNegativeButton(getString(R.string.ok_label), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Rows in leaveApps whose application oid matches the rejected one are removed,
                // and the list is rebound from leaveApps, not from any filtered copy.
                if (finalMessage.equalsIgnoreCase("Leave Application Rejection Operation is done successfully and the applicant will be notified to his/her email address")) {
                    for (int i = 0; i < leaveApps.size(); i++) {
                        if (leaveAppOid.equalsIgnoreCase(leaveApps.get(i).get("empLeaveApplicationOid")))
                            leaveApps.remove(i);
                    }
                    leaveRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                    RecyclerView.Adapter leaveAdapter = new LeaveAdapter(getHostContext(), leaveApps);
                    leaveRecyclerView.setAdapter(leaveAdapter);
                    leaveAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Does nothing but show a message when offline. Otherwise it resets the search field, posts
     * the filter parameters, and rebuilds leaveApps from the "leaveApps" array in the reply.
     */
    public void fetchApprovedLeaves() {

        if (!AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showMessage(getHostContext(), getHostContext().getResources().getString(R.string.check_internet));
            return;
        }

        searchEditText.setText("");
        searchEditText.setHint(getString(R.string.hint_employee_name));
        emptyView.setVisibility(View.GONE);
        searchView.clearFocus();
        showProgress();

        JSONObject params = new JSONObject();
        try {
            params.put("employeeOid", sessionManager.getEmployeeOid());
            // Asks for applications in status "APP" with an empty leave type oid, scoped to the
            // session's employee, login and company.
            params.put("leaveStatus", "APP");
            params.put("leaveTypeOid", "");
            params.put("loginId", sessionManager.getLoginId());
            params.put("companyOid", sessionManager.getCompanyOid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Method 1 is POST, and the params object is sent as the JSON body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1,
                sessionManager.getBaseUrl() + "/embrace/rest/rejectapprovedlvapp/" +
                        "viewleaveapps", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("leaveApps");
                    // Cleared before refilling so repeated fetches do not duplicate rows.
                    leaveApps.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject thisObject = jsonArray.getJSONObject(i);
                        HashMap<String, String> hm = new HashMap<>();
                        // getString throws for a missing key. That ends parsing at that item and
                        // skips the rebinding below, while the rows already added stay in
                        // leaveApps.
                        hm.put("empOid", thisObject.getString("empOid"));
                        hm.put("employeeName", thisObject.getString("empName"));
                        hm.put("periodFromDate", thisObject.getString("periodFromDate"));
                        hm.put("periodToDate", thisObject.getString("periodToDate"));
                        hm.put("leaveTypeOid", thisObject.getString("leaveTypeOid"));
                        // The reply gives no applied date or leave group here, so both are stored
                        // as "" so that every map has the same keys.
                        hm.put("appliedDate", "");
                        hm.put("empLeaveApplicationOid", thisObject.getString("empLeaveApplicationOid"));
                        hm.put("leaveStatusType", thisObject.getString("leaveStatusType"));
                        hm.put("duration", thisObject.getString("duration"));
                        hm.put("leaveGroup", "");
                        hm.put("leaveType", thisObject.getString("leaveTypeDesc"));
                        // The approving officer keys are optional in the reply and default to "",
                        // so every later read finds a value.
                        if (thisObject.has("approvingOfficer1Oid"))
                            hm.put("approvingOfficer1Oid", thisObject.getString("approvingOfficer1Oid"));
                        else
                            hm.put("approvingOfficer1Oid", "");
                        if (thisObject.has("approvingOfficer2Oid"))
                            hm.put("approvingOfficer2Oid", thisObject.getString("approvingOfficer2Oid"));
                        else
                            hm.put("approvingOfficer2Oid", "");
                        if (thisObject.has("approvingOfficer3Oid"))
                            hm.put("approvingOfficer3Oid", thisObject.getString("approvingOfficer3Oid"));
                        else
                            hm.put("approvingOfficer3Oid", "");
                        leaveApps.add(hm);
                    }
                    // Both branches rebind a new adapter over leaveApps; an empty result also
                    // shows a warning and leaves an empty list on screen.
                    if (leaveApps.size() > 0) {
                        leaveRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                        leaveAdapter = new LeaveAdapter(getHostContext(), leaveApps);
                        leaveRecyclerView.setAdapter(leaveAdapter);
                        leaveAdapter.notifyDataSetChanged();
                    } else {
                        AppUtils.showMessage(getHostContext(), ResourceStrings.titleWarning);

                        leaveRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                        leaveAdapter = new LeaveAdapter(getHostContext(), leaveApps);
                        leaveRecyclerView.setAdapter(leaveAdapter);
                        leaveAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a parse failure too, so the progress dialog always closes once a
                // response arrives.
                hideProgress2();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.showMessage(getHostContext(), getHostContext().getResources().getString(R.string.unknown_error));
                hideProgress2();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headersMap = new HashMap<>();
                headersMap.put("corporationCode", getSession(ApprovedLeaveRejectFragment.this).getCorporationCode());
                headersMap.put("companyCode", getSession(ApprovedLeaveRejectFragment.this).getCompanyCode());
                headersMap.put("countryCode", getSession(ApprovedLeaveRejectFragment.this).getCountryCode());
                headersMap.put("nameOfdb", "exampledb");
                headersMap.put("locale", getSession(ApprovedLeaveRejectFragment.this).getLocale());
                return headersMap;
            }
        };
        // Uses the VolleyQueue singleton instead of the application-wide queue used by both reject
        // requests.
        VolleyQueue.getInstance(getHostContext()).add(jsonObjectRequest);
    }

    /**
     * The dialog cannot be cancelled, so the user has to pick yes or no; both buttons clear the
     * checkbox so it can be checked again, because only a check starts this flow.
     */
    public final void showRejectConfirmation() {
        searchView.clearFocus();
        String message = getString(R.string.reject_confirmation_msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(message);
        builder.setMessage(getString(R.string.confirm_reject_sub_msg));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.yes_label), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // With an empty list no request is sent and only a no-data message appears.
                if (leaveApps.size() > 0)
                    rejectAllLeaves();
                else
                    AppUtils.showMessage(getHostContext(), getString(R.string.no_data_available));
                rejectAllCheckBox.setChecked(false);
            }
        });
        builder.setNegativeButton(getString(R.string.no_label), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                rejectAllCheckBox.setChecked(false);
            }
        });
        builder.show();
    }

    /**
     * Builds one reject entry per row in leaveApps, so rows hidden by a search filter are
     * included; every entry has the fixed remark "Reject All" and status "REJ".
     */
    public void rejectAllLeaves() {
        if (!AppUtils.isNetworkAvailable(getHostContext())) {
            AppUtils.showMessage(getHostContext(), getHostContext().getResources().getString(R.string.check_internet));
            return;
        }
        showProgress();

        JSONObject rejectJo = new JSONObject();
        try {
            JSONArray rejectJA = new JSONArray();

            for (int i = 0; i < leaveApps.size(); i++) {
                JSONObject rejectParamsJO = new JSONObject();
                rejectParamsJO.put("employeeOid", sessionManager.getEmployeeOid());
                rejectParamsJO.put("approver", "Employee");
                rejectParamsJO.put("lvAppOid", leaveApps.get(i).get("empLeaveApplicationOid"));
                rejectParamsJO.put("remarks", "Reject All");
                rejectParamsJO.put("loginId", sessionManager.getLoginId());
                rejectParamsJO.put("leaveAppStatus", "REJ");
                rejectJA.put(rejectParamsJO);
            }
            rejectJo.put("rejApprovedLeaveParamsList", rejectJA);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = rejectJo.toString();

        StringRequest stringRequest = new StringRequest(1, sessionManager.getBaseUrl() +
                "/embrace/rest/rejectapprovedlvapp/rejectapprovedleaves",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply is only parsed to check that it is a JSON array, and its
                            // content is ignored; the list is then reloaded from the server rather
                            // than edited locally.
                            new JSONArray(response);
                            hideProgress2();
                            fetchApprovedLeaves();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply that is not a JSON array lands here: the checkbox is cleared
                            // and action_failed2 is shown without a refetch.
                            rejectAllCheckBox.setChecked(false);
                            AppUtils.showMessage(getHostContext(), getString(R.string.action_failed2));
                        }
                        hideProgress2();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                rejectAllCheckBox.setChecked(false);
                AppUtils.showMessage(getHostContext(), getHostContext().getResources().getString(R.string.unknown_error));
                hideProgress2();
            }
        }) {

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                            requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headersMap = new HashMap<>();
                headersMap.put("corporationCode", getSession(ApprovedLeaveRejectFragment.this).getCorporationCode());
                headersMap.put("companyCode", getSession(ApprovedLeaveRejectFragment.this).getCompanyCode());
                headersMap.put("countryCode", getSession(ApprovedLeaveRejectFragment.this).getCountryCode());
                headersMap.put("nameOfdb", "exampledb");
                headersMap.put("locale", getSession(ApprovedLeaveRejectFragment.this).getLocale());
                return headersMap;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        AndroidApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Static accessor that lets the anonymous requests' header builders reach the fragment's
     * session.
     */
    public static UserSession getSession(ApprovedLeaveRejectFragment fragment) {
        return fragment.sessionManager;
    }

    /**
     * Rebuilds the list on every text change from a case-insensitive substring match on
     * employeeName over leaveApps. Matching rows are copied into new maps and bound through a new
     * adapter, so leaveApps itself never changes here.
     */
    public SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        // filters the list by employee name
        @Override
        public boolean onQueryTextChange(String newText) {

            int neededPosition = 0;
            // Both sides are lowercased, so for example the query "an" matches both "Anna" and
            // "DANIEL".
            String lText = newText.toLowerCase();

            ArrayList<HashMap<String, String>> filteredAL = new ArrayList<>();
            for (int i = 0; i < leaveApps.size(); i++) {

                if (leaveApps.get(i).get("employeeName").toLowerCase().contains(lText)) {
                    neededPosition = i;
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("employeeName", leaveApps.get(neededPosition).get("employeeName"));
                    hm.put("empLeaveApplicationOid", leaveApps.get(neededPosition).get("empLeaveApplicationOid"));
                    hm.put("empOid", leaveApps.get(neededPosition).get("empOid"));
                    hm.put("leaveTypeOid", leaveApps.get(neededPosition).get("leaveTypeOid"));
                    hm.put("appliedDate", leaveApps.get(neededPosition).get("appliedDate"));
                    hm.put("periodFromDate", leaveApps.get(neededPosition).get("periodFromDate"));
                    hm.put("periodToDate", leaveApps.get(neededPosition).get("periodToDate"));
                    hm.put("leaveStatusType", leaveApps.get(neededPosition).get("leaveStatusType"));
                    hm.put("duration", leaveApps.get(neededPosition).get("duration"));
                    hm.put("leaveGroup", leaveApps.get(neededPosition).get("leaveGroup"));
                    hm.put("approvingOfficer1Oid", leaveApps.get(neededPosition).get("approvingOfficer1Oid"));
                    hm.put("approvingOfficer2Oid", leaveApps.get(neededPosition).get("approvingOfficer2Oid"));
                    hm.put("approvingOfficer3Oid", leaveApps.get(neededPosition).get("approvingOfficer3Oid"));
                    hm.put("leaveType", leaveApps.get(neededPosition).get("leaveType"));
                    filteredAL.add(hm);
                }
            }
            // An empty query is contained in every name, so it matches all rows and lands in the
            // first branch; the branch below is reached with an empty query only when leaveApps is
            // itself empty.
            if (filteredAL.size() > 0) {
                emptyView.setVisibility(View.GONE);
                leaveRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                leaveAdapter = new LeaveAdapter(getHostContext(), filteredAL);
                leaveRecyclerView.setAdapter(leaveAdapter);
                leaveAdapter.notifyDataSetChanged();
            } else {
                if (lText.equalsIgnoreCase("")) {
                    emptyView.setVisibility(View.GONE);
                    leaveRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                    leaveAdapter = new LeaveAdapter(getHostContext(), filteredAL);
                    leaveRecyclerView.setAdapter(leaveAdapter);
                    leaveAdapter.notifyDataSetChanged();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    // Puts the lowercased query in quotes between the two string parts; typing
                    // "Raj" shows part1 followed by "raj". and then part2.
                    String emptyString = getString(R.string.no_leave_list_part1) + "\"" + lText + "\"." + getString(R.string.no_leave_list_part2);
                    emptyView.setText(emptyString);
                    leaveRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                    leaveAdapter = new LeaveAdapter(getHostContext(), filteredAL);
                    leaveRecyclerView.setAdapter(leaveAdapter);
                    leaveAdapter.notifyDataSetChanged();
                }
            }
            // Returning true marks the change as handled by this listener.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves the submit action to the SearchView's default handling;
            // filtering has already happened on each text change.
            return false;
        }
    };

    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a check opens the confirmation; the dialog's own reset to unchecked fires this
            // listener again and does nothing.
            if (isChecked) {
                showRejectConfirmation();
            }
        }
    };
}
