/*
 * Shows the logged-in approver's pending leave applications and lets them approve or reject each
 * one, approve all at once, or filter the list by employee name. onCreateView runs initViews, then
 * createLoadingDialog, then loadPendingLeaves, which POSTs a query and turns the JSON reply into
 * the shared leaves list of string maps. The inner Adapter draws one row per map. Its approve and
 * cancel buttons open a remarks dialog that sends a single-item approve-or-reject request, and a
 * "Success" reply removes that row through showResultDialog. The select-all checkbox sends every
 * loaded application in one request and then reloads the list from the server.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.presentation.ui.customviews.CircularImageView;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding the pending-leave screen; every view field below is null until initViews runs,
 * so the network and dialog methods depend on onCreateView having run first.
 */
public class PendingLeaveFragment extends BaseFragment {

    /**
     * Inflated once in onCreateView; initViews finds every child view through it.
     */
    public View rootView;
    /**
     * Shared blocking progress dialog used by the fragment's requests and by the Adapter's approve
     * and reject requests; it is null until createLoadingDialog runs.
     */
    public Dialog loadingDialog;
    public EditText searchEditText;
    /**
     * Supplies the base URL, login id, employee and company ids, and the header values that every
     * request sends.
     */
    public UserSession session;
    public RecyclerView recyclerView;
    /**
     * Backing list for the spinner; initViews appends its single entry.
     */
    public ArrayList<String> spinnerItems=new ArrayList<String>();
    public Spinner spinner;
    public TextView messageText;
    /**
     * Acts as an "approve all" trigger rather than a lasting state: every path that reacts to
     * checking it sets it back to unchecked.
     */
    public CheckBox selectAllCheckBox;
    public SearchView searchView;
    /**
     * Screen title, set by the two-argument constructor or restored from the "title" argument in
     * onCreateView, and passed on to the detail screen when a row is tapped.
     */
    public String title;
    /**
     * Full list from the last successful load, one map per application with the keys filled in
     * loadPendingLeaves; the approve-all request, the search filter and showResultDialog all read
     * this list.
     */
    public ArrayList<HashMap<String, String>> leaves = new ArrayList<HashMap<String, String>>();
    /**
     * Factory used by callers; the second parameter is passed through to the constructor, which
     * does not store it.
     */
    public static BaseFragment newInstance(String param1, String param2) {
        return new PendingLeaveFragment(param1, param2);
    }
    /**
     * Stores the title both in the field and in the arguments Bundle, so a fragment recreated
     * through the no-argument constructor can recover it in onCreateView.
     */
    public PendingLeaveFragment(String param1, String param2) {
        this.title=param1;
        Bundle args = new Bundle();
        args.putString("title", param1);
        setArguments(args);
    }
    /**
     * Needed by the framework to recreate the fragment; title stays null until onCreateView reads
     * it from the arguments.
     */
    public PendingLeaveFragment() {
    }
    @Override public String getScreenTitle() {
        return title;
    }
    @Override public boolean allowsBack() {
        return true;
    }
    /**
     * Dismisses the shared loading dialog; callers may call it more than once for one request.
     */
    public void hideLoading() {
        loadingDialog.dismiss();
    }
    /**
     * Builds the loading dialog from the custom_progressdialog layout with no title bar and a
     * transparent window background, so only the layout's own content is visible.
     */
    public void createLoadingDialog() {
        loadingDialog = new Dialog(getHostContext());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.custom_progressdialog);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    /**
     * Makes the dialog non-cancelable and ignores outside taps, so the user cannot leave it with
     * back or a tap; only a hideLoading call from a response or error listener closes it.
     */
    public void showLoading() {
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }
    /**
     * Approves every application in leaves with one POST to the approve-or-reject endpoint. It
     * does nothing but show a toast when there is no network. A reply that parses as a JSON array
     * reloads the list; anything else shows an error toast.
     */
    public final void submitApproveAll() {
        if (!AppUtils.isNetworkAvailable(getHostContext())) {
            AppUtils.showToast(getHostContext(),getHostContext().getResources().getString(R.string.no_internet_error));
        } else {
            showLoading();
            JSONObject json = new JSONObject();
            try {
                JSONArray jArray = new JSONArray();
                // One entry per loaded application, in list order. Because this reads the
                // fragment's full list, rows hidden by an active search are approved too.
                for (int i = 0; i < leaves.size(); i++) {
                    JSONObject holder = new JSONObject();
                    holder.put("employeeOid", leaves.get(i).get("empOid"));
                    holder.put("approver", "Employee");
                    holder.put("lvAppOid", leaves.get(i).get("empLeaveApplicationOid"));
                    holder.put("remarks", "approved all");
                    // Filled from the first approving officer field, which loadPendingLeaves sets
                    // to "" when the server left it out.
                    holder.put("employeeToWhomLeaveIsApproved", leaves.get(i).get("approvingOfficer1Oid"));
                    holder.put("loginId", session.getLoginId());
                    holder.put("leaveAppStatus", "APP");
                    jArray.put(holder);
                }
                // All entries travel under a single key, the same shape the Adapter's single-row
                // approve and reject requests use with a one-item array.
                json.put("appOrRejLeaveParamsList", jArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Serialized once here so getBody can send the same bytes on every call.
            final String requestBody = json.toString();
            StringRequest strReq = new StringRequest(Request.Method.POST, session.getBaseUrl() + "/embrace/rest/apprejectlvApps/approveorrejectleaves",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // Only checks that the reply is a JSON array; its contents are not
                                // read, and a reply that fails to parse goes to the catch below.
                                new JSONArray(response);
                                loadPendingLeaves();
                                hideLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                                selectAllCheckBox.setChecked(false);
                                AppUtils.showToast(getHostContext(),getHostContext().getString(R.string.leave_approve_error));
                            }
                            // Runs on both the success and the parse-failure path.
                            hideLoading();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network or HTTP failure: the checkbox is reset and a generic server
                            // error is shown.
                            selectAllCheckBox.setChecked(false);
                            AppUtils.showToast(getHostContext(),getHostContext().getResources().getString(R.string.server_error));
                            hideLoading();
                        }
                    }) {
                @Override
                public Response<String> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }
                @Override
                public byte[] getBody() {
                    // Sends the JSON text as UTF-8 to match the charset in the content type below.
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
                /** Passing some request headers **/
                @Override
                public Map<String, String> getHeaders() {
                    // The same five headers go on every request in this file; nameOfdb is a fixed
                    // literal, and the rest come from the session.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("corporationCode", session.getCorporationCode());
                    headers.put("companyCode", session.getCompanyCode());
                    headers.put("countryCode", session.getCountryCode());
                    headers.put("nameOfdb", "demodb");
                    headers.put("locale", session.getLocale());
                    return headers;
                }
            };
            // Uses the application-wide queue, while loadPendingLeaves adds its request through
            // VolleyQueue.
            AndroidApplication.getInstance().addToRequestQueue(strReq);
        }
    }
    /**
     * Reacts only to checking; the setChecked(false) calls made elsewhere fire this listener again
     * with isChecked false, which does nothing, so resetting the box never re-prompts.
     */
    public CompoundButton.OnCheckedChangeListener onSelectAllCheck = new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked == true) {
                // With nothing loaded there is nothing to approve, so the box is unchecked at once
                // and a toast explains why.
                if (leaves.size() > 0) {
                    showApproveAllDialog();
                } else {
                    AppUtils.showToast(getHostContext(),getString(R.string.no_approve_error));
                    selectAllCheckBox.setChecked(false);
                }
            }
        }
    };
    /**
     * Fetches the approver's pending applications and rebuilds leaves and the RecyclerView from
     * the reply. Without network it only shows a toast and keeps the current rows and the search
     * text.
     */
    public final void loadPendingLeaves() {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showToast(getActivity(),getActivity().getResources().getString(R.string.no_internet_error));
        } else {
            // Clears any search text and the "no results" message, because the reloaded list is
            // shown unfiltered.
            searchEditText.setText("");
            searchEditText.setHint(getHostContext().getString(R.string.search_leave));
            messageText.setVisibility(View.GONE);
            searchView.clearFocus();
            showLoading();
            JSONObject json = new JSONObject();
            try {
                json.put("employeeOid", session.getEmployeeOid());
                // Fixed filter values sent as-is: the status code, an empty leave type id and the
                // "LEAVE" show option, together with ids from the session.
                json.put("leaveStatus", "PEN");
                json.put("leaveTypeOid", "");
                json.put("loginId", session.getLoginId());
                json.put("companyOid", session.getCompanyOid());
                json.put("showLeaves", "LEAVE");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // JsonObjectRequest serializes the json object as the request body and hands the reply
            // to the listener as a parsed JSONObject.
            JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST, session.getBaseUrl() + "/embrace/rest/apprejectlvApps/viewassocleaveapps", json,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray leaveApps = response.getJSONArray("leaveApps");
                                // Cleared only after leaveApps is found, so a reply without that
                                // key leaves the previous list in place.
                                leaves.clear();
                                for (int i = 0; i < leaveApps.length(); i++) {
                                    JSONObject leaveObject = leaveApps.getJSONObject(i);
                                    HashMap<String, String> hashMap = new HashMap<String, String>();
                                    // getString throws JSONException when a key is missing. That
                                    // jumps to the catch, leaving leaves with only the entries
                                    // parsed so far while the RecyclerView keeps its previous
                                    // adapter.
                                    hashMap.put("empOid", leaveObject.getString("empOid"));
                                    hashMap.put("employeeName", leaveObject.getString("empName"));
                                    hashMap.put("periodFromDate", leaveObject.getString("periodFromDate"));
                                    hashMap.put("periodToDate", leaveObject.getString("periodToDate"));
                                    hashMap.put("leaveTypeOid", leaveObject.getString("leaveTypeOid"));
                                    // appliedDate and leaveGroup are always empty strings in maps
                                    // built here, so each row shows the applied-date label with
                                    // nothing after it.
                                    hashMap.put("appliedDate", "");
                                    hashMap.put("empLeaveApplicationOid", leaveObject.getString("empLeaveApplicationOid"));
                                    hashMap.put("leaveStatusType", leaveObject.getString("leaveStatusType"));
                                    hashMap.put("duration", leaveObject.getString("duration"));
                                    hashMap.put("leaveGroup", "");
                                    hashMap.put("leaveType", leaveObject.getString("leaveTypeDesc"));
                                    // optString returns an empty string instead of throwing when
                                    // the attachment id is absent.
                                    hashMap.put("binaryFileOid", leaveObject.optString("binaryFileOid"));
                                    // Each of the three officer ids is optional and defaults to
                                    // "", so later reads of these keys never get null.
                                    if (leaveObject.has("approvingOfficer1Oid")) {
                                        hashMap.put("approvingOfficer1Oid", leaveObject.getString("approvingOfficer1Oid"));
                                    } else {
                                        hashMap.put("approvingOfficer1Oid", "");
                                    }
                                    if (leaveObject.has("approvingOfficer2Oid")) {
                                        hashMap.put("approvingOfficer2Oid", leaveObject.getString("approvingOfficer2Oid"));
                                    } else {
                                        hashMap.put("approvingOfficer2Oid", "");
                                    }
                                    if (leaveObject.has("approvingOfficer3Oid")) {
                                        hashMap.put("approvingOfficer3Oid", leaveObject.getString("approvingOfficer3Oid"));
                                    } else {
                                        hashMap.put("approvingOfficer3Oid", "");
                                    }
                                    leaves.add(hashMap);
                                }
                                // Both branches install a new adapter over leaves; the empty
                                // branch also shows a "no pending data" toast, and the list then
                                // shows no rows.
                                if (leaves.size() > 0) {
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                                    Adapter adapter = new Adapter(getHostContext(), leaves);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    searchView.clearFocus();
                                    AppUtils.showToast(getHostContext(),getHostContext().getResources().getString(R.string.no_pending_data));
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                                    Adapter adapter = new Adapter(getHostContext(), leaves);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                // A parse failure is only logged; hideLoading below still runs, so
                                // the dialog does not stay up.
                                e.printStackTrace();
                            }
                            hideLoading();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppUtils.showToast(getHostContext(),getHostContext().getResources().getString(R.string.server_error));
                    hideLoading();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("corporationCode", session.getCorporationCode());
                    headers.put("companyCode", session.getCompanyCode());
                    headers.put("countryCode", session.getCountryCode());
                    headers.put("nameOfdb", "demodb");
                    headers.put("locale", session.getLocale());
                    return headers;
                }
            };
            // The reply reaches the listeners above; hideLoading is called on both outcomes.
            VolleyQueue.getInstance(getHostContext()).add(jsonReq);
        }
    }
    /**
     * Looks up all views, attaches the checkbox, search and editor listeners, and fills the
     * spinner. It must run before loadPendingLeaves, which touches searchEditText, messageText and
     * searchView.
     */
    public void initViews() {
        session = UserSession.getInstance(getHostContext());
        messageText = (TextView)rootView.findViewById(R.id.message_label);
        messageText.setVisibility(View.GONE);
        spinner=(Spinner)rootView.findViewById(R.id.spinner);
        selectAllCheckBox=(CheckBox)rootView.findViewById(R.id.select_all_checkbox);
        searchView=(SearchView)rootView.findViewById(R.id.searchView);
        searchView.clearFocus();
        // Reaches SearchView's inner text field through the AppCompat id so its colors, hint and
        // editor action can be set directly.
        searchEditText=(EditText)searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.searchHintColor));
        searchEditText.setTextColor(getResources().getColor(R.color.colorBlack));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Tells RecyclerView that content changes do not resize it; every reload and filter here
        // swaps in a whole new adapter anyway.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        selectAllCheckBox.setOnCheckedChangeListener(onSelectAllCheck);
        searchView.setOnQueryTextListener(queryListener);
        // The spinner gets a single "all leaves" entry and no selection listener, so its selection
        // does not change what is loaded.
        spinnerItems.add(getHostContext().getString(R.string.all_leaves));
        ArrayAdapter<String> spinAdp = new ArrayAdapter<String>(getHostContext(),
                R.layout.spinner_item, spinnerItems);
        spinner.setAdapter(spinAdp);
        spinner.setSelection(0);
        // On the keyboard's search action, hides the soft keyboard using the window token of the
        // currently focused view.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager input = (InputMethodManager) getHostContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    input.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                // Returning false reports the action as not consumed.
                return false;
            }
        });
    }
    /**
     * Asks for confirmation before approving everything. The dialog cannot be cancelled, so one of
     * its two buttons must be pressed, and each of them unchecks the select-all box.
     */
    public final void showApproveAllDialog() {
        searchView.clearFocus();
        String dialogMessage=getString(R.string.approve_all_dialog_message);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(dialogMessage);
        alertDialogBuilder.setTitle(getResources().getString(R.string.title_dialog));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The request is queued before the box is reset; the reset fires onSelectAllCheck
                // with false, which does nothing.
                submitApproveAll();
                selectAllCheckBox.setChecked(false);
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                selectAllCheckBox.setChecked(false);
            }
        });
        alertDialogBuilder.show();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Restores the title when the framework recreated the fragment through the no-argument
        // constructor.
        if (title == null && getArguments() != null) {
            title = getArguments().getString("title");
        }
        // Inflated without a parent, so the layout's root layout parameters are not applied
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_spinner, null);
        // This order matters: views and session first, then the loading dialog, then the first
        // load, which uses both.
        initViews();
        createLoadingDialog();
        loadPendingLeaves();
        return rootView;
    }
    /**
     * Shows the server's message for one approve or reject. Only when the user presses OK and the
     * status equals "Success", ignoring case, is the matching application taken out of the
     * fragment's leaves and the list redrawn.
     */
    public void showResultDialog(String message, final String applicationOid, final String status) {
        searchView.clearFocus();
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
        builder.setTitle(message);
        // The only button is the negative one labelled OK; dismissing the dialog with back skips
        // this handler, so the row stays.
        builder.setNegativeButton(getHostContext().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (status.equalsIgnoreCase("Success")) {
                    for (int isSuccess = 0; isSuccess < leaves.size(); isSuccess++) {
                        // Matches on the application id, ignoring case. This list is the
                        // fragment's full leaves, even when the row was chosen from a filtered
                        // list.
                        if (applicationOid.equalsIgnoreCase(leaves.get(isSuccess).get("empLeaveApplicationOid"))) {
                            leaves.remove(isSuccess);
                        }
                    }
                    // Rebuilds from the full leaves, so any active search filter is no longer
                    // applied to what is shown.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                    Adapter adapter = new Adapter(getHostContext(), leaves);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Filters only on submit, matching employee names as case-insensitive substrings, and shows
     * the matches in a new adapter. The empty-result message quotes the lowercased query.
     */
    public SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String searchTitle) {
            searchTitle = searchTitle.toLowerCase(); // you want to make just case insensitive.
            // Matches are copied into new maps, so rows shown while filtering are backed by
            // copyList, not by leaves.
            ArrayList<HashMap<String, String>> copyList = new ArrayList<HashMap<String, String>>();
            for (int k = 0; k < leaves.size(); k++) {
                // Substring match on the lowercased name: query "ann" matches "Joanna" but not
                // "Jon".
                if (leaves.get(k).get("employeeName").toLowerCase().contains(searchTitle)) {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("employeeName", leaves.get(k).get("employeeName"));
                    hashMap.put("empLeaveApplicationOid", leaves.get(k).get("empLeaveApplicationOid"));
                    hashMap.put("empOid", leaves.get(k).get("empOid"));
                    hashMap.put("leaveTypeOid", leaves.get(k).get("leaveTypeOid"));
                    hashMap.put("appliedDate", leaves.get(k).get("appliedDate"));
                    hashMap.put("periodFromDate", leaves.get(k).get("periodFromDate"));
                    hashMap.put("periodToDate", leaves.get(k).get("periodToDate"));
                    hashMap.put("leaveStatusType", leaves.get(k).get("leaveStatusType"));
                    hashMap.put("duration", leaves.get(k).get("duration"));
                    hashMap.put("leaveGroup", leaves.get(k).get("leaveGroup"));
                    hashMap.put("approvingOfficer1Oid", leaves.get(k).get("approvingOfficer1Oid"));
                    hashMap.put("approvingOfficer2Oid", leaves.get(k).get("approvingOfficer2Oid"));
                    hashMap.put("approvingOfficer3Oid", leaves.get(k).get("approvingOfficer3Oid"));
                    hashMap.put("leaveType", leaves.get(k).get("leaveType"));
                    hashMap.put("binaryFileOid", leaves.get(k).get("binaryFileOid"));
                    copyList.add(hashMap);
                }
            }
            // Every string contains "", so an empty query copies every row; the second branch is
            // reached only when leaves itself is empty.
            if (copyList.size() > 0) {
                messageText.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                Adapter adapter = new Adapter(getHostContext(), copyList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else if (searchTitle.equalsIgnoreCase("")) {
                messageText.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                Adapter adapter = new Adapter(getHostContext(), copyList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                messageText.setVisibility(View.VISIBLE);
                // Built as no_data_found, the query in double quotes, a period, then
                // no_data_error. For example, the query "zed" puts "zed" in quotes between the two
                // strings.
                messageText.setText(getHostContext().getString(R.string.no_data_found) + "\"" + searchTitle + "\"." + getString(R.string.no_data_error));
                recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
                Adapter adapter = new Adapter(getHostContext(), copyList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            return true;
        }
        @Override
        public boolean onQueryTextChange(String s) {
            return false;
        }
    };

    /**
     * Inner, non-static adapter, so calls such as showLoading, hideLoading, getHostContext and
     * showResultDialog, and the names title and searchView, refer to the enclosing fragment.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {
        public Context context;
        /**
         * Hides the fragment's field of the same name: inside the Adapter this is whichever list
         * it was built with, either the full list or a filtered copy.
         */
        public ArrayList<HashMap<String, String>> leaves;
        public UserSession session;
        /**
         * action is set to "Approve" or "Cancel" by the row buttons and read when the remarks are
         * confirmed; remarks holds the trimmed text typed into the dialog.
         */
        public String remarks,action;
        /**
         * Row position of the last tapped approve or cancel button, read by submitApprove and
         * submitReject to choose the application to send.
         */
        public int selectedIndex=0;
        public Dialog remarksDialog;
        public EditText remarksInput;
        public TextView confirmButton,toggleKeyboardButton,cancelButton;

        /**
         * Holds the row's text and image views; its own click handler is empty, and clicks are
         * wired per row in onBindViewHolder.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView appliedDate,fromDate,toDate,leaveTypeTxt,empName;
            public ImageView iconView,approveButton,cancelButton;
            public LinearLayout rowLayout;
            public MyViewHolder(Context context, View view) {
                super(view);
                appliedDate=(TextView)view.findViewById(R.id.applied_date);
                fromDate=(TextView)view.findViewById(R.id.from_date);
                toDate=(TextView)view.findViewById(R.id.to_date);
                leaveTypeTxt=(TextView)view.findViewById(R.id.leave_type);
                empName=(TextView)view.findViewById(R.id.employee_name);
                approveButton=(ImageView)view.findViewById(R.id.approve_button);
                cancelButton=(ImageView)view.findViewById(R.id.cancel_button);
                iconView= (ImageView) view.findViewById(R.id.image_view);
                CircularImageView imageView=(CircularImageView)view.findViewById(R.id.circlularImageView);
                rowLayout=(LinearLayout)view.findViewById(R.id.rowLayout);
            }
            @Override
            public void onClick(View v) {
            }
        }
        /**
         * Keeps the given list by reference, so later changes to that list show up after a notify.
         */
        public Adapter(Context context, ArrayList<HashMap<String, String>> leaves) {
            this.context=context;
            this.leaves=leaves;
            session=UserSession.getInstance(context);
        }
        @Override
        public Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_row_item, null);
            MyViewHolder holder = new MyViewHolder(context,itemView);
            // The view type equals the row position, so parity gives alternating backgrounds:
            // position 3 is odd and gets rowColor, position 4 gets white.
            if (viewType % 2 == 0) {
                holder.rowLayout.setBackgroundColor(Color.WHITE);
            } else {
                holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.rowColor));
            }
            return holder;
        }
        @Override
        public int getItemViewType(int position) {
            return position;
        }
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.leaveTypeTxt.setText(leaves.get(position).get("leaveType"));
            holder.iconView.setBackgroundResource(AppUtils.getLeaveGroupIcon(leaves.get(position).get("leaveGroup")));
            holder.empName.setText(leaves.get(position).get("employeeName"));
            // Each date line is its localized label, a space, then the map value, which is an
            // empty string for appliedDate in loaded rows.
            holder.appliedDate.setText(getHostContext().getString(R.string.applied_date_title) + " " + leaves.get(position).get("appliedDate"));
            holder.fromDate.setText(getHostContext().getString(R.string.from_date_title) + " " + leaves.get(position).get("periodFromDate"));
            holder.toDate.setText(getHostContext().getString(R.string.to_date_title) + " " + leaves.get(position).get("periodToDate"));
            holder.leaveTypeTxt.setText(leaves.get(position).get("leaveType"));
            // Records the intent and the row before opening the remarks dialog; the confirm button
            // later reads both.
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action="Cancel";
                    selectedIndex=position;
                    showRemarksDialog();
                }
            });
            // Opens the detail screen in fragment_container with the application id, employee id,
            // this screen's title and the attachment id. The host context must be a BaseActivity
            // for the cast to succeed.
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchView.clearFocus();
                    ((BaseActivity) getHostContext()).replaceFragment(R.id.fragment_container, LeaveApprovalFragment.newInstance(leaves.get(position).get("empLeaveApplicationOid"), leaves.get(position).get("empOid"), title, leaves.get(position).get("binaryFileOid")));
                }
            });
            // Same flow as the cancel button, but with action set to "Approve".
            holder.approveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action="Approve";
                    selectedIndex=position;
                    showRemarksDialog();
                }
            });
        }
        @Override
        public int getItemCount() {
            return leaves.size();
        }
        /**
         * Builds a new remarks dialog each time it is shown and routes all three of its buttons to
         * remarksClickListener, which tells them apart by view id.
         */
        public void showRemarksDialog() {
            remarksDialog = new Dialog(context);
            remarksDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            remarksDialog.setContentView(R.layout.remarks_dialog);
            remarksInput = (EditText) remarksDialog.findViewById(R.id.remarks_edittext);
            confirmButton = (TextView) remarksDialog.findViewById(R.id.confirm_btn);
            toggleKeyboardButton = (TextView) remarksDialog.findViewById(R.id.clip_btn);
            cancelButton = (TextView) remarksDialog.findViewById(R.id.btnDialogCancel);
            toggleKeyboardButton.setTextColor(Color.BLACK);
            confirmButton.setOnClickListener(remarksClickListener);
            toggleKeyboardButton.setOnClickListener(remarksClickListener);
            cancelButton.setOnClickListener(remarksClickListener);
            remarksDialog.show();
        }
        /**
         * Handles confirm, the keyboard toggle and cancel inside the remarks dialog.
         */
        public View.OnClickListener remarksClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm_btn: {
                        // Without network, two toasts are shown and the dialog stays open with its
                        // text, so the user can try again.
                        if (!AppUtils.isNetworkAvailable(context)) {
                            AppUtils.showToast(context,context.getResources().getString(R.string.no_internet_error));
                            AppUtils.showToast(context,ResourceStrings.confirmError);
                        } else {
                            ((BaseActivity)context).hideKeyboard();
                            // The dialog is closed before the request starts, so the remarks are
                            // read from its still-existing EditText right after.
                            remarksDialog.dismiss();
                            remarks = remarksInput.getText().toString().trim();
                            // Any other value of action, including the "" that submitApprove and
                            // submitReject leave behind, sends nothing.
                            if (action.equalsIgnoreCase("Approve")) {
                                submitApprove();
                            } else if(action.equalsIgnoreCase("Cancel")){
                                submitReject();
                            }
                        }
                        break;
                    }
                    // Toggles the soft keyboard with SHOW_FORCED instead of focusing the text
                    // field.
                    case R.id.clip_btn: {
                        InputMethodManager imeManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imeManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        break;
                    }
                    // Closes the dialog without sending; action and selectedIndex keep their
                    // values until the next button tap sets them again.
                    case R.id.btnDialogCancel: {
                        remarksDialog.dismiss();
                        break;
                    }
                }
            }
        };
        /**
         * Sends a one-item approve request with the typed remarks for the row at selectedIndex.
         * Each element of the reply array is shown in its own result dialog.
         */
        public void submitApprove() {
            // Cleared first, so a stale "Approve" cannot be reused by a later confirm.
            action="";
            if (!AppUtils.isNetworkAvailable(getHostContext())) {
                AppUtils.showToast(getHostContext(),getHostContext().getResources().getString(R.string.no_internet_error));
            } else {
                showLoading();
                JSONObject json = new JSONObject();
                try {
                    JSONObject holder = new JSONObject();
                    // Reads this adapter's list, so while a search is active the index points into
                    // the filtered copy rather than into the fragment's leaves.
                    holder.put("employeeOid", leaves.get(selectedIndex).get("empOid"));
                    holder.put("approver", "Employee");
                    holder.put("lvAppOid", leaves.get(selectedIndex).get("empLeaveApplicationOid"));
                    holder.put("remarks", remarks);
                    holder.put("employeeToWhomLeaveIsApproved", leaves.get(selectedIndex).get("approvingOfficer1Oid"));
                    holder.put("loginId", session.getLoginId());
                    holder.put("leaveAppStatus", "APP");
                    JSONArray jArray = new JSONArray();
                    jArray.put(holder);
                    json.put("appOrRejLeaveParamsList", jArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String requestBody = json.toString();
                StringRequest strReq = new StringRequest(Request.Method.POST, session.getBaseUrl() + "/embrace/rest/apprejectlvApps/approveorrejectleaves",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The reply is expected to be an array of objects with
                                    // "Message" and "Status" keys. A missing key or a non-array
                                    // reply throws, goes to the catch and shows the approve error.
                                    JSONArray jArray = new JSONArray(response);
                                    for (int i = 0; i < jArray.length(); i++) {
                                        JSONObject jobj = jArray.getJSONObject(i);
                                        String message = jobj.getString("Message");
                                        String status = jobj.getString("Status");
                                        // Passes the application id, which showResultDialog uses
                                        // to find and remove the row from the fragment's full list
                                        // on success.
                                        showResultDialog(message, leaves.get(selectedIndex).get("empLeaveApplicationOid"), status);
                                        hideLoading();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppUtils.showToast(context, context.getString(R.string.leave_approve_error));
                                }
                                // Runs on both the success and the parse-failure path.
                                hideLoading();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                AppUtils.showToast(getHostContext(),getHostContext().getResources().getString(R.string.server_error));
                                hideLoading();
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
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }
                    /** Passing some request headers **/
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("corporationCode", session.getCorporationCode());
                        headers.put("companyCode", session.getCompanyCode());
                        headers.put("countryCode", session.getCountryCode());
                        headers.put("nameOfdb", "demodb");
                        headers.put("locale", session.getLocale());
                        return headers;
                    }
                };
                AndroidApplication.getInstance().addToRequestQueue(strReq);
            }
        }
        /**
         * Same request as submitApprove but with the reject status, and the reject error message
         * when the reply does not parse.
         */
        public void submitReject() {
            action="";
            if (!AppUtils.isNetworkAvailable(context)) {
                AppUtils.showToast(context,context.getResources().getString(R.string.no_internet_error));
            } else {
                showLoading();
                JSONObject json = new JSONObject();
                try {
                    JSONObject holder = new JSONObject();
                    holder.put("employeeOid", leaves.get(selectedIndex).get("empOid"));
                    holder.put("approver", "Employee");
                    holder.put("lvAppOid", leaves.get(selectedIndex).get("empLeaveApplicationOid"));
                    holder.put("remarks", remarks);
                    holder.put("employeeToWhomLeaveIsApproved", leaves.get(selectedIndex).get("approvingOfficer1Oid"));
                    holder.put("loginId", session.getLoginId());
                    // The only field that differs from the approve request body.
                    holder.put("leaveAppStatus", "REJ");
                    JSONArray jArray = new JSONArray();
                    jArray.put(holder);
                    json.put("appOrRejLeaveParamsList", jArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String requestBody = json.toString();
                StringRequest strReq = new StringRequest(Request.Method.POST, session.getBaseUrl() + "/embrace/rest/apprejectlvApps/approveorrejectleaves",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONArray jArray = new JSONArray(response);
                                    for (int i = 0; i < jArray.length(); i++) {
                                        JSONObject jobj = jArray.getJSONObject(i);
                                        String message = jobj.getString("Message");
                                        String status = jobj.getString("Status");
                                        // A "Success" status removes the rejected row just as an
                                        // approval would.
                                        showResultDialog(message, leaves.get(selectedIndex).get("empLeaveApplicationOid"), status);
                                        hideLoading();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppUtils.showToast(context, context.getString(R.string.leave_reject_error));
                                }
                                hideLoading();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                AppUtils.showToast(getHostContext(),getHostContext().getResources().getString(R.string.server_error));
                                hideLoading();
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
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }
                    /** Passing some request headers **/
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("corporationCode", session.getCorporationCode());
                        headers.put("companyCode", session.getCompanyCode());
                        headers.put("countryCode", session.getCountryCode());
                        headers.put("nameOfdb", "demodb");
                        headers.put("locale", session.getLocale());
                        return headers;
                    }
                };
                // Queued on the same application-wide queue as the other approve and reject
                // requests.
                AndroidApplication.getInstance().addToRequestQueue(strReq);
            }
        }
    }
}
