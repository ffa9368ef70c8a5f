/*
 * Shows an employee's leave applications and leave balances in a ViewPager, filtered by a
 * leave-type spinner and four status tabs. clearAndLoad empties the shared lists and starts two
 * chained POST requests. fetchCancelRecords fills cancelRecords and then calls fetchLeaveSummary,
 * which fills leaveSummaries and leaveTypeList, puts an all-leaves entry first and feeds the
 * spinner. The chosen leave type lives in the static selectedLeaveType and the tab's filter in the
 * UserSession from getInstance. LeaveStatusAdapter.getCount reads both, through countLeaves, to
 * decide how many LeaveSummaryFragment pages to show, and the empty view appears when that count
 * is zero.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveListFragment extends BaseFragment {

    /**
     * Static, so every instance of this fragment shares them and they outlive a single view;
     * clearAndLoad clears them before each reload. leaveSummaries gets one map per leave type from
     * the summary request, cancelRecords one map per leave application from the cancel-records
     * request.
     */
    public static ArrayList<HashMap<String, String>> leaveSummaries = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> cancelRecords = new ArrayList<HashMap<String, String>>();
    /**
     * Spinner backing list: the same maps as leaveSummaries plus a synthetic all-leaves map at
     * index 0, so a spinner position is a direct index into this list.
     */
    public ArrayList<HashMap<String, String>> leaveTypeList = new ArrayList<HashMap<String, String>>();
    /**
     * Description of the leave type picked in the spinner, compared without regard to case against
     * each record's leaveTypeDesc and against the all_leaves string resource.
     */
    public static String selectedLeaveType;

    // member data
    public LeaveStatusAdapter statusAdapter;

    public TextView emptyView;
    public ViewPager viewPager;
    /**
     * Currently highlighted tab; tabClickListener deselects it before switching and reselects it
     * when a switch is refused.
     */
    public View selectedTab;
    public TextView appliedTab;
    public TextView availedTab;
    public TextView cancelledTab;
    public TextView balanceTab;
    public View rootView;
    public Spinner leaveTypeSpinner;
    public Dialog progressDialog;

    /**
     * Set only by the two-argument constructor; null when the framework recreates the fragment
     * through the no-argument constructor, and getScreenTitle then reads it from the arguments
     * bundle.
     */
    public final String title;

    public UserSession session;


    /**
     * Stores the title both in the field and in the arguments bundle, because the arguments
     * survive fragment recreation while the field does not.
     */
    public LeaveListFragment(String title, String summary) {
        this.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    public LeaveListFragment() {
        this.title = null;
    }

    public static BaseFragment newInstance(String title, String summary) {
        return new LeaveListFragment(title, summary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.leave_list_fragment, null);

        viewPager = (ViewPager) rootView.findViewById(R.id.leave_viewpager);
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);

        leaveTypeSpinner = (Spinner) rootView.findViewById(R.id.leave_type_spinner);
        appliedTab = (TextView) rootView.findViewById(R.id.applied_tab);
        availedTab = (TextView) rootView.findViewById(R.id.availed_tab);
        cancelledTab = (TextView) rootView.findViewById(R.id.cancelled_tab);
        balanceTab = (TextView) rootView.findViewById(R.id.balance_tab);

        // Must come before clearAndLoad, since fetchCancelRecords calls showProgress on this
        // dialog.
        createProgressDialog();

        // session must be set before clearAndLoad as well; both requests read the employee, base
        // URL and header values from it.
        session = UserSession.getInstance(getHostContext());
        session.setTitle(title);

        // select applied tab by default
        appliedTab.setSelected(true);
        // getCount reads the filter stored in the session, so the default tab and the default
        // filter are set together.
        session.setFilter("applied");
        selectedTab = appliedTab;

        emptyView.setVisibility(View.GONE);

        appliedTab.setOnClickListener(tabClickListener);
        availedTab.setOnClickListener(tabClickListener);
        cancelledTab.setOnClickListener(tabClickListener);
        balanceTab.setOnClickListener(tabClickListener);

        // The listener is attached before any data exists; the spinner gets an adapter only when
        // fetchLeaveSummary succeeds, and the initial selection at position 0 then reaches
        // spinnerListener, which builds the first pager.
        leaveTypeSpinner.setSelection(0);
        leaveTypeSpinner.setOnItemSelectedListener(spinnerListener);
        clearAndLoad();

        return rootView;
    }

    // spinner listener
    public AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // detect leave type
                selectedLeaveType = leaveTypeList.get(position).get("leaveTypeDesc");

                // This one description is rewritten right after it is read, so countLeaves
                // compares records against "Casual Leave" instead.
                if (selectedLeaveType.equalsIgnoreCase("Casual Leave 011")) {
                    selectedLeaveType = "Casual Leave";
                }

                // refresh pager by configuring adapter and show empty view if its empty
                if (!leaveTypeList.isEmpty()) {
                    // A fresh adapter is built on every selection, so getCount is worked out again
                    // for the new leave type with the current tab's filter.
                    statusAdapter = new LeaveStatusAdapter(getChildFragmentManager());
                    viewPager.setAdapter(statusAdapter);
                    if (statusAdapter.getCount() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a position beyond leaveTypeList, is only logged and leaves
                // the pager as it was.
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // do nothing
        }
    };

    // tab click listener
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (selectedTab != null) {
                selectedTab.setSelected(false);
            }
            switch (view.getId()) {
                // The applied tab can always be selected; the other three switch only once data
                // has loaded, that is when leaveTypeList or cancelRecords is non-empty.
                case R.id.applied_tab:
                    selectedTab = appliedTab;
                    applyFilter("applied");
                    selectedTab.setSelected(true);
                    break;
                case R.id.availed_tab:
                    // When this guard fails, selectedTab stays the previous tab and no filter is
                    // applied.
                    if (leaveTypeList.size() > 0 || cancelRecords.size() > 0) {
                        selectedTab = availedTab;
                        applyFilter("availed");
                        selectedTab.setSelected(true);
                    }
                    break;
                case R.id.cancelled_tab:
                    if (leaveTypeList.size() > 0 || cancelRecords.size() > 0) {
                        selectedTab = cancelledTab;
                        applyFilter("cancelled");
                        selectedTab.setSelected(true);
                    }
                    break;

                case R.id.balance_tab:
                    if (leaveTypeList.size() > 0 || cancelRecords.size() > 0) {
                        selectedTab = balanceTab;
                        applyFilter("leave_balance");
                        selectedTab.setSelected(true);
                    }

                    break;
            }

            // Restores the highlight removed above when a guarded tab refused the switch; in
            // accepted cases it repeats the selection already made.
            selectedTab.setSelected(true);
        }
    };

    /**
     * Stores the filter in the session for getCount, then refreshes or creates the pager and sets
     * the empty view from the new page count. Example: filter cancelled, with two CAN records of
     * the selected type in cancelRecords, gives a count of 2, so two pages and a hidden empty
     * view.
     */
    public void applyFilter(String filter) {
        session.setFilter(filter);
        if (statusAdapter != null) {
            // Because getItemPosition returns POSITION_NONE, this drops every existing page and
            // asks getItem again up to the new count.
            statusAdapter.notifyDataSetChanged();
        } else {
            // Reached when a tab is clicked before any spinner selection has created the adapter.
            statusAdapter = new LeaveStatusAdapter(getChildFragmentManager());
            viewPager.setAdapter(statusAdapter);
        }

        if (statusAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getScreenTitle() {
        // Falls back to the arguments bundle when the fragment was recreated without its title
        // field.
        if (title == null && getArguments() != null) {
            return getArguments().getString("title");
        }
        return title;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Only the page count depends on the filter: every position gets a new LeaveSummaryFragment,
     * and getCount decides how many there are.
     */
    public class LeaveStatusAdapter extends FragmentPagerAdapter {

        public UserSession session;

        public LeaveStatusAdapter(FragmentManager fm) {
            super(fm);
            // Takes its own UserSession reference from getInstance; getCount reads the current
            // filter through it.
            session = UserSession.getInstance(getHostContext());
        }

        @Override
        public Fragment getItem(int position) {
            return LeaveSummaryFragment.newInstance();
        }

        @Override
        public int getCount() {
            // Stays 0 if anything below throws, for example on a null selectedLeaveType or filter,
            // which leaves the pager empty.
            int result = 0;

            try {
                // All-leaves case: the status tabs count matching records of every type, and the
                // balance tab shows one page per leave type in leaveSummaries.
                if (selectedLeaveType.equalsIgnoreCase(getResources().getString(R.string.all_leaves))) {
                    // all leave types: count leaves by status
                    if (session.getFilter().equalsIgnoreCase("applied")) {
                        result = countLeaves("PEN");
                    } else if (session.getFilter().equalsIgnoreCase("cancelled")) {
                        result = countLeaves("CAN");
                    } else if (session.getFilter().equalsIgnoreCase("availed")) {
                        result = countLeaves("APP");
                    } else {
                        // Reached by leave_balance, the only other filter this fragment sets.
                        result = leaveSummaries.size();
                    }
                } else {
                    // Single leave type: the status tabs count that type's matching records, and
                    // the balance tab shows one page if any summary exists.
                    if (session.getFilter().equalsIgnoreCase("applied")) {
                        // count leave with pending status ONLY
                        result = countLeaves("PEN");
                    } else if (session.getFilter().equalsIgnoreCase("cancelled")) {
                        result = countLeaves("CAN");

                    } else if (session.getFilter().equalsIgnoreCase("availed")) {
                        result = countLeaves("APP");

                    } else if (leaveSummaries.size() > 0) {
                        // Example: three summaries with one specific type selected give a single
                        // page, not three.
                        result = 1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        public int getItemPosition(Object object) {
            // no page keeps its position, so every page is rebuilt on refresh
            return -2;
        }
    }

    /**
     * Counts cancelRecords entries whose _leaveStatusType matches the requested status, case
     * ignored. With the all-leaves entry selected it counts every type, otherwise only records
     * whose leaveTypeDesc equals selectedLeaveType. APP also counts REJ records. Example: all
     * leaves, records APP, REJ, CAN, PEN, APP give 3 for APP, 1 for CAN and 1 for PEN; any other
     * status string gives 0.
     */
    public int countLeaves(String leaveStatusType) {
        int result = 0;

        // Compared against the localized all_leaves string, the same text fetchLeaveSummary puts
        // into the synthetic spinner entry.
        if (selectedLeaveType.equalsIgnoreCase(getResources().getString(R.string.all_leaves))) {
            for (int i = 0; i < cancelRecords.size(); i++) {
                if (leaveStatusType.equalsIgnoreCase("APP")) {
                    if (cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase("APP") || cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase("REJ")) {
                        result++;
                    }
                } else if (leaveStatusType.equalsIgnoreCase("CAN")) {
                    if (cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase("CAN")) {
                        result++;
                    }
                } else if (leaveStatusType.equalsIgnoreCase("PEN")) {
                    if (cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase("PEN")) {
                        result++;
                    }
                }
            }
        } else {
            for (int i = 0; i < cancelRecords.size(); i++) {
                if (leaveStatusType.equalsIgnoreCase("APP")) {
                    // Type and status must both match; together with the next branch this counts
                    // the APP and REJ records of the selected type.
                    if (selectedLeaveType.equalsIgnoreCase(cancelRecords.get(i).get("leaveTypeDesc")) && cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase("APP")) {
                        result++;
                    } else if (selectedLeaveType.equalsIgnoreCase(cancelRecords.get(i).get("leaveTypeDesc")) && cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase("REJ")) {
                        result++;
                    }
                } else if (leaveStatusType.equalsIgnoreCase("CAN")) {
                    if (selectedLeaveType.equalsIgnoreCase(cancelRecords.get(i).get("leaveTypeDesc")) && cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase("CAN")) {
                        result++;
                    }
                } else if (leaveStatusType.equalsIgnoreCase("PEN")) {
                    if (selectedLeaveType.equalsIgnoreCase(cancelRecords.get(i).get("leaveTypeDesc")) && cancelRecords.get(i).get("_leaveStatusType").equalsIgnoreCase("PEN")) {
                        result++;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Resets the selection and all three lists before reloading, because both requests only
     * append, so a second load would otherwise duplicate every row.
     */
    public void clearAndLoad() {
        selectedLeaveType = "";
        leaveSummaries.clear();
        cancelRecords.clear();
        leaveTypeList.clear();
        // With no network only a toast is shown, and the lists stay empty.
        if (AppUtils.isNetworkAvailable(getContext())) {
            fetchCancelRecords();
        } else {
            AppUtils.showToast(getContext(), getContext().getResources().getString(R.string.general_no_internet_error));
        }
    }

    /**
     * First of the two chained requests; on success it starts fetchLeaveSummary, which dismisses
     * the progress dialog shown here. Its error handler dismisses the dialog itself, and the
     * summary request does not run after that failure.
     */
    public void fetchCancelRecords() {
        if (!AppUtils.isNetworkAvailable(getContext())) {
            AppUtils.showToast(getContext(), getContext().getResources().getString(R.string.general_no_internet_error));
            return;
        }

        showProgress();

        JSONObject params = new JSONObject();
        try {
            params.put("employeeOid", session.getEmployeeOid());
            params.put("leaveType", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Method 1 is Volley's Request.Method.POST, with params sent as the JSON body.
        JsonObjectRequest request = new JsonObjectRequest(1, session.getBaseUrl() + "/embrace/rest/cancelleaveapplicationservice/viewleaveapps", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject obj = null;
                        try {
                            // A missing cancelLeaveRecords array or a missing required field
                            // throws and is caught below; records parsed before the failure stay
                            // in cancelRecords.
                            JSONArray jArr = response.getJSONArray("cancelLeaveRecords");

                            for (int i = 0; i < jArr.length(); i++) {
                                obj = jArr.getJSONObject(i);
                                // Keys keep the server's field names, leading underscores
                                // included, and countLeaves relies on _leaveStatusType and
                                // leaveTypeDesc.
                                HashMap<String, String> m = new HashMap<String, String>();

                                m.put("_leaveStatusType", obj.getString("_leaveStatusType"));
                                m.put("_empOid", obj.getString("_empOid"));
                                m.put("_empLeaveApplicationOid", obj.getString("_empLeaveApplicationOid"));
                                m.put("_leaveTypeOid", obj.getString("_leaveTypeOid"));
                                m.put("leaveToDate", obj.getString("leaveToDate"));
                                m.put("empName", obj.getString("empName"));
                                m.put("_periodToDate", obj.getString("_periodToDate"));
                                m.put("leaveDuration", obj.getString("leaveDuration"));
                                m.put("_periodFromDate", obj.getString("_periodFromDate"));
                                m.put("leaveFromDate", obj.getString("leaveFromDate"));
                                m.put("displayStatus", obj.getString("displayStatus"));
                                m.put("leaveTypeDesc", obj.getString("leaveTypeDesc"));
                                m.put("leaveStatusDesc", obj.getString("leaveStatusDesc"));
                                m.put("_duration", obj.getString("_duration"));
                                m.put("rejecterRemarks", obj.getString("rejecterRemarks"));
                                m.put("_amount", obj.getString("_amount"));

                                // binaryFileOid is left out of the map when the server omits it,
                                // while _approvingOfficer1Oid is always present, blank if missing.
                                if (obj.has("binaryFileOid")) {
                                    m.put("binaryFileOid", obj.getString("binaryFileOid"));
                                }

                                if (obj.has("_approvingOfficer1Oid")) {
                                    m.put("_approvingOfficer1Oid", obj.getString("_approvingOfficer1Oid"));
                                } else {
                                    m.put("_approvingOfficer1Oid", "");
                                }

                                if (obj.has("displayStatus")) {
                                    m.put("displayStatus", obj.getString("displayStatus"));
                                } else {
                                    m.put("displayStatus", "");
                                }

                                cancelRecords.add(m);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Called outside the try so the summary request still runs when parsing
                        // failed part-way.
                        fetchLeaveSummary();
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Ends the chain here, so the dialog shown by fetchCancelRecords is
                        // dismissed in this handler.
                        AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.connection_error_message));
                        LeaveListFragment.this.hideProgress();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // Both requests send the same headers: the session's corporation, company and
                // country codes and locale, plus a fixed nameOfdb value.
                Map<String, String> map = new HashMap<String, String>();

                map.put("corporationCode", LeaveListFragment.this.session.getCorporationCode());
                map.put("companyCode", LeaveListFragment.this.session.getCompanyCode());
                map.put("countryCode", LeaveListFragment.this.session.getCountryCode());
                map.put("nameOfdb", "sampledb");
                map.put("locale", LeaveListFragment.this.session.getLocale());

                return map;
            }
        };
        VolleyQueue.getInstance(getHostContext()).add(request);
    }

    /**
     * Second request of the chain; it dismisses the progress dialog whatever the outcome, and on
     * success only after filling the lists and the spinner.
     */
    public void fetchLeaveSummary() {
        if (!AppUtils.isNetworkAvailable(getContext())) {
            AppUtils.showToast(getContext(), getContext().getResources().getString(R.string.general_no_internet_error));
            // Hides the progress dialog that fetchCancelRecords already showed before returning.
            hideProgress();
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("employeeOid", session.getEmployeeOid());
            params.put("showDetails", "leaveSummary");
            params.put("leaveStatusType", "PEN");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same POST shape as fetchCancelRecords, sent to the leave summary endpoint.
        JsonObjectRequest request = new JsonObjectRequest(1, session.getBaseUrl() + "/embrace/rest/empleaveappsummaryrestservice/empleavesummary", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            JSONArray jArray = response.getJSONArray("leaveSummary");

                            int size = jArray.length();

                            for (int i = 0; i < size; i++) {
                                JSONObject jObject = jArray.getJSONObject(i);
                                HashMap<String, String> hMap = new HashMap<String, String>();

                                // The server fields lose their leading underscore here, so summary
                                // maps use keys such as leaveTypeDesc and balance.
                                hMap.put("empOid", jObject.getString("_empOid"));
                                hMap.put("leaveTypeOid", jObject.getString("_leaveTypeOid"));
                                hMap.put("leaveTypeDesc", jObject.getString("_leaveTypeDesc"));
                                hMap.put("entitlement", jObject.getString("_entitlement"));
                                hMap.put("earned", jObject.getString("_earned"));
                                hMap.put("bf1", jObject.getString("_bf1"));
                                hMap.put("bf2", jObject.getString("_bf2"));
                                hMap.put("inLieu", jObject.getString("_inLieu"));
                                hMap.put("taken", jObject.getString("_taken"));
                                hMap.put("balance", jObject.getString("_balance"));
                                hMap.put("applied", jObject.getString("_applied"));
                                hMap.put("purchaseLeave", jObject.getString("_purchaseLeave"));
                                hMap.put("leaveGroup", jObject.getString("_leaveGroup"));

                                leaveSummaries.add(hMap);
                                // The same map object goes into both lists, so once the all-leaves
                                // entry is inserted, leaveTypeList at n+1 is leaveSummaries at n.
                                leaveTypeList.add(hMap);
                            }

                            // Synthetic all-leaves entry with the keys of a summary row but blank
                            // values; only its leaveTypeDesc, the all_leaves string, is read by
                            // the spinner, getCount and countLeaves.
                            HashMap<String, String> allLeaveHMap = new HashMap<String, String>();

                            allLeaveHMap.put("empOid", "");
                            allLeaveHMap.put("leaveTypeOid", "");
                            allLeaveHMap.put("leaveTypeDesc", getResources().getString(R.string.all_leaves));
                            allLeaveHMap.put("entitlement", "");
                            allLeaveHMap.put("earned", "");
                            allLeaveHMap.put("bf1", "");
                            allLeaveHMap.put("bf2", "");
                            allLeaveHMap.put("inLieu", "");
                            allLeaveHMap.put("taken", "");
                            allLeaveHMap.put("balance", "");
                            allLeaveHMap.put("applied", "");
                            allLeaveHMap.put("purchaseLeave", "");
                            allLeaveHMap.put("leaveGroup", "");


                            // Inserted at index 0 so it is the first spinner item and the default
                            // selection.
                            leaveTypeList.add(0, allLeaveHMap);

                            if (leaveTypeList.size() > 0) {
                                String[] from = {"leaveTypeDesc"};
                                int[] to = {R.id.vh_text1_small};
                                // Binds each map's leaveTypeDesc to the vh_text1_small view of the
                                // vh_text_small row layout.
                                SimpleAdapter leaveTypeAdapter = new SimpleAdapter(LeaveListFragment.this.getHostContext(), leaveTypeList, R.layout.vh_text_small, from, to);
                                leaveTypeSpinner.setAdapter(leaveTypeAdapter);
                            } else {
                                AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.request_failed_no_leave_type));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Outside the try so the dialog is dismissed even when parsing throws.
                        hideProgress();
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.connection_error_message));
                        LeaveListFragment.this.hideProgress();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> map = new HashMap<String, String>();

                map.put("corporationCode", LeaveListFragment.this.session.getCorporationCode());
                map.put("companyCode", LeaveListFragment.this.session.getCompanyCode());
                map.put("countryCode", LeaveListFragment.this.session.getCountryCode());
                map.put("nameOfdb", "sampledb");
                map.put("locale", LeaveListFragment.this.session.getLocale());

                return map;
            }
        };
        VolleyQueue.getInstance(getHostContext()).add(request);
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    /**
     * Built once per view in onCreateView; the title-less window and transparent background leave
     * only the progress_dialog layout visible.
     */
    public void createProgressDialog() {
        progressDialog = new Dialog(getHostContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Back press and outside touch do not close it, so it stays until a request handler calls
     * hideProgress.
     */
    public void showProgress() {
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

}
