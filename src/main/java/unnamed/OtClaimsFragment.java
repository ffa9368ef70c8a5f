/*
 * Shows a signed-in employee's overtime claims for one pay period, split into Pending, Approved,
 * Cancelled, Rejected, Processed and Summary tabs over a ViewPager. onCreateView wires the tabs
 * and calls fetchPeriods, which POSTs for the list of periods, fills the spinner and selects the
 * current month. The spinner listener then parses month and year and calls reload, whose
 * fetchSummary POST refills the six static lists and rebuilds the pager. The chosen tab is kept as
 * a status string in UserSession, and ClaimsPagerAdapter.getCount reads that string to decide
 * which list sizes the pager.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtClaimsFragment extends BaseFragment {

    /**
     * Static, so every instance shares one title and it lasts only as long as the process;
     * onCreateView refills it from the arguments bundle when it is null.
     */
    public static String title;

    /**
     * Sets the shared static title and also stores it in the arguments bundle, so a fragment
     * rebuilt through the no-argument constructor can still recover it in onCreateView. Only the
     * title is kept.
     */
    public OtClaimsFragment(String title, String desc) {
        super();
        OtClaimsFragment.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    /**
     * Public no-argument constructor, which the fragment framework needs when it recreates the
     * fragment; the title then comes from the saved arguments.
     */
    public OtClaimsFragment() {
    }

    /**
     * Tab view currently highlighted; the click listener clears its selected state first and sets
     * it again at the end, so a refused switch leaves the old tab highlighted.
     */
    public View selectedTab;
    public TextView pendingTab, approvedTab, rejectedTab, cancelledTab, processedTab, summaryTab;
    public ViewPager viewPager;
    public TextView emptyView;
    public View rootView;
    public ClaimsPagerAdapter pagerAdapter;
    /**
     * Static period state written by the spinner listener: for the description "March,2024" these
     * hold "March,2024", "2024" and "March".
     */
    public static String selectedPeriod;
    public static String selectedYear;
    public static String selectedMonthName;
    public Spinner periodSpinner;
    public Dialog loadingDialog;
    /**
     * Month number from 1 to 12, sent as the month field by fetchSummary; it stays 0 until a
     * period is parsed and keeps its last value when parsing fails.
     */
    public int selectedMonth = 0;
    /**
     * Three parallel lists with one entry per period from the view response, reversed together so
     * spinner position i maps to index i of each: label, full description and month code.
     */
    public ArrayList<String> periodLabels = new ArrayList<>();
    public ArrayList<String> periodDescriptions = new ArrayList<>();
    public ArrayList<String> periodCodes = new ArrayList<>();
    /**
     * Runs when the user or fetchPeriods picks a spinner entry; it turns the chosen description
     * into a month number and year, then reloads claims for that period.
     */
    public AdapterView.OnItemSelectedListener periodSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                selectedPeriod = periodDescriptions.get(position);
                // The month name is the text before the first comma; a description without a comma
                // makes indexOf return -1, substring throws, and the outer catch skips the reload.
                selectedMonthName = selectedPeriod.substring(0, selectedPeriod.indexOf(","));
                try {
                    // The session locale picks the parse pattern: English month names ("MMMM") for
                    // enGB and any unlisted locale, numeric months ("MM") for zhS, jp, kor_mob and
                    // tha. For example "March" parses under MMMM to Calendar.MONTH 2, so
                    // selectedMonth becomes 3; "03" under MM gives 3 as well.
                    if (getSession(OtClaimsFragment.this).getLocale().equalsIgnoreCase("enGB")) {
                        SimpleDateFormat format1 = new SimpleDateFormat("MMMM", Locale.ENGLISH);
                        Date dt1 = format1.parse(selectedMonthName);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(dt1);
                        selectedMonth = cal.get(Calendar.MONTH) + 1;
                    } else if (getSession(OtClaimsFragment.this).getLocale().equalsIgnoreCase("zhS")) {
                        SimpleDateFormat yearDate = new SimpleDateFormat("MM", Locale.SIMPLIFIED_CHINESE);
                        Date dt1 = yearDate.parse(selectedMonthName);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(dt1);
                        selectedMonth = cal.get(Calendar.MONTH) + 1;
                    } else if (getSession(OtClaimsFragment.this).getLocale().equalsIgnoreCase("jp")) {
                        SimpleDateFormat yearDate = new SimpleDateFormat("MM", Locale.JAPANESE);
                        Date dt1 = yearDate.parse(selectedMonthName);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(dt1);
                        selectedMonth = cal.get(Calendar.MONTH) + 1;
                    } else if (getSession(OtClaimsFragment.this).getLocale().equalsIgnoreCase("kor_mob")) {
                        SimpleDateFormat yearDate = new SimpleDateFormat("MM", Locale.KOREA);
                        Date dt1 = yearDate.parse(selectedMonthName);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(dt1);
                        selectedMonth = cal.get(Calendar.MONTH) + 1;
                    } else if (getSession(OtClaimsFragment.this).getLocale().equalsIgnoreCase("tha")) {
                        SimpleDateFormat yearDate = new SimpleDateFormat("MM", new Locale("th", "TH"));
                        Date dt1 = yearDate.parse(selectedMonthName);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(dt1);
                        selectedMonth = cal.get(Calendar.MONTH) + 1;
                    } else {
                        SimpleDateFormat format1 = new SimpleDateFormat("MMMM", Locale.ENGLISH);
                        Date dt1 = format1.parse(selectedMonthName);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(dt1);
                        selectedMonth = cal.get(Calendar.MONTH) + 1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Everything after the first comma, so "March,2024" gives "2024"; a space after
                // the comma would stay in the year string.
                selectedYear = selectedPeriod.substring(selectedPeriod.indexOf(",") + 1, selectedPeriod.length());
                // Only reloads when periods exist. reload clears the static lists before its
                // request is queued, so the adapter built just after counts zero and shows the
                // empty view until the summary response builds a fresh adapter.
                if (!periodLabels.isEmpty()) {
                    reload();
                    pagerAdapter = new ClaimsPagerAdapter(getChildFragmentManager());
                    viewPager.setAdapter(pagerAdapter);
                    if (pagerAdapter.getCount() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Pending always switches; the other five tabs switch only when periods or any claim list has
     * entries.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getSelectedTab(OtClaimsFragment.this) != null)
                getSelectedTab(OtClaimsFragment.this).setSelected(false);

            switch (view.getId()) {
                case R.id.approved: {
                    if (periodLabels.size() > 0 || pendingClaims.size() > 0 || approvedClaims.size() > 0 || rejectedClaims.size() > 0 || cancelledClaims.size() > 0 || summaryList.size() > 0 || processedClaims.size() > 0) {
                        selectedTab = approvedTab;
                        showStatus("Approved");
                        getSelectedTab(OtClaimsFragment.this).setSelected(true);
                    }
                    break;
                }
                case R.id.cancelled:
                    if (periodLabels.size() > 0 || pendingClaims.size() > 0 || approvedClaims.size() > 0 || rejectedClaims.size() > 0 || cancelledClaims.size() > 0 || summaryList.size() > 0 || processedClaims.size() > 0) {
                        selectedTab = cancelledTab;
                        showStatus("Cancelled");
                        getSelectedTab(OtClaimsFragment.this).setSelected(true);
                    }

                    break;

                case R.id.pending:

                    selectedTab = pendingTab;
                    showStatus("Pending");
                    getSelectedTab(OtClaimsFragment.this).setSelected(true);
                    break;

                case R.id.processed:
                    if (periodLabels.size() > 0 || pendingClaims.size() > 0 || approvedClaims.size() > 0 || rejectedClaims.size() > 0 || cancelledClaims.size() > 0 || summaryList.size() > 0 || processedClaims.size() > 0) {
                        selectedTab = processedTab;
                        showStatus("Processed");
                        getSelectedTab(OtClaimsFragment.this).setSelected(true);
                    }

                    break;

                case R.id.rejected:
                    if (periodLabels.size() > 0 || pendingClaims.size() > 0 || approvedClaims.size() > 0 || rejectedClaims.size() > 0 || cancelledClaims.size() > 0 || summaryList.size() > 0 || processedClaims.size() > 0) {
                        selectedTab = rejectedTab;
                        showStatus("Rejected");
                        getSelectedTab(OtClaimsFragment.this).setSelected(true);
                    }

                    break;

                case R.id.summary:
                    if (periodLabels.size() > 0 || pendingClaims.size() > 0 || approvedClaims.size() > 0 || rejectedClaims.size() > 0 || cancelledClaims.size() > 0 || summaryList.size() > 0 || processedClaims.size() > 0) {
                        selectedTab = summaryTab;
                        showStatus("Summary");
                        getSelectedTab(OtClaimsFragment.this).setSelected(true);
                    }

                    break;
            }
            // Re-selects whichever tab selectedTab now holds, which is the previous one when the
            // guard refused the switch or the id matched no case.
            getSelectedTab(OtClaimsFragment.this).setSelected(true);
        }
    };
    /**
     * Assigned in onCreateView; getSession, both listeners and both requests read it, so none of
     * them may run before onCreateView.
     */
    public UserSession sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The static title is null when no instance in this process has set it, for example after
        // the no-argument constructor; the arguments bundle then supplies it.
        if (title == null && getArguments() != null) {
            title = getArguments().getString("title");
        }
        rootView = inflater.inflate(R.layout.fragment_ot_claims, null);
        viewPager = rootView.findViewById(R.id.content);

        emptyView = rootView.findViewById(R.id.empty);
        periodSpinner = rootView.findViewById(R.id.period);

        pendingTab = rootView.findViewById(R.id.pending);
        approvedTab = rootView.findViewById(R.id.approved);
        rejectedTab = rootView.findViewById(R.id.rejected);
        cancelledTab = rootView.findViewById(R.id.cancelled);
        processedTab = rootView.findViewById(R.id.processed);
        summaryTab = rootView.findViewById(R.id.summary);
        // The dialog must exist before fetchPeriods calls showLoading.
        initLoadingDialog();
        sessionManager = UserSession.getInstance(requireActivity());
        sessionManager.setScreenTitle(title);
        pendingTab.setSelected(true);
        // Pending is the starting status; ClaimsPagerAdapter.getCount reads this session value to
        // choose which list to count.
        sessionManager.setClaimStatus("Pending");
        selectedTab = pendingTab;
        emptyView.setVisibility(View.GONE);
        pendingTab.setOnClickListener(tabClickListener);
        approvedTab.setOnClickListener(tabClickListener);
        cancelledTab.setOnClickListener(tabClickListener);
        rejectedTab.setOnClickListener(tabClickListener);
        processedTab.setOnClickListener(tabClickListener);
        summaryTab.setOnClickListener(tabClickListener);
        // The listener is attached after this call; fetchPeriods later replaces the adapter and
        // sets the selection that leads to the first reload.
        periodSpinner.setSelection(0);
        periodSpinner.setOnItemSelectedListener(periodSelectedListener);
        fetchPeriods();

        return rootView;
    }

    /**
     * Stores the status in the session and refreshes the pager so getCount picks the matching
     * list. An adapter is created here only if none exists yet. The empty view shows when that
     * list is empty, for example zero approved claims.
     */
    public void showStatus(String status) {

        sessionManager.setClaimStatus(status);
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            pagerAdapter = new ClaimsPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }

        if (pagerAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    @Override
    public String getScreenTitle() {
        return title;
    }

    /**
     * Factory that goes through the title constructor, so it also sets the shared static title.
     */
    public static BaseFragment newInstance(String title, String desc) {
        return new OtClaimsFragment(title, desc);
    }

    /**
     * Static accessors over instance fields; setSelectedTab returns the tab it stored.
     */
    public static UserSession getSession(OtClaimsFragment fragment) {
        return fragment.sessionManager;
    }

    public static View getSelectedTab(OtClaimsFragment fragment) {
        return fragment.selectedTab;
    }

    public static View setSelectedTab(OtClaimsFragment fragment, View tab) {
        fragment.selectedTab = tab;
        return tab;
    }

    /**
     * Static claim lists, shared by every instance and kept between visits. Each map holds one
     * claim's nine string fields from the summary response; reload clears them and fetchSummary
     * appends to them.
     */
    public static ArrayList<HashMap<String, String>> pendingClaims = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> approvedClaims = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> cancelledClaims = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> rejectedClaims = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> processedClaims = new ArrayList<>();
    /**
     * Gets one map of totals per summary response, which the Summary tab counts.
     */
    public static ArrayList<HashMap<String, String>> summaryList = new ArrayList<>();

    /**
     * Sizes the pager by the list that matches the session's claim status; pages take neither
     * position nor data from it.
     */
    public class ClaimsPagerAdapter extends FragmentStatePagerAdapter {
        public UserSession sessionManager;

        public ClaimsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Looks the session up through UserSession.getInstance for the host activity instead
            // of reading the outer field.
            sessionManager = UserSession.getInstance(OtClaimsFragment.this.requireActivity());
        }

        /**
         * Each position gets a new OtClaimListFragment built with no arguments, so the position
         * does not reach the page.
         */
        @Override public Fragment getItem(int position) {
            return OtClaimListFragment.newInstance();
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE, which is what makes notifyDataSetChanged in showStatus
         * drop and recreate the existing pages.
         */
        @Override
        public int getItemPosition(Object object) {
            // pages are always recreated when the data set changes
            return -2;
        }

        /**
         * Statuses compare case-insensitively; anything other than the five named ones, including
         * "Summary", counts summaryList. A null status throws on comparison, the catch returns 0
         * and the empty view shows.
         */
        @Override
        public int getCount() {
            int count = 0;
            try {

                if (sessionManager.getClaimStatus().equalsIgnoreCase("Pending")) {
                    count = pendingClaims.size();
                } else if (sessionManager.getClaimStatus().equalsIgnoreCase("Cancelled")) {
                    count = cancelledClaims.size();
                } else if (sessionManager.getClaimStatus().equalsIgnoreCase("Rejected")) {
                    count = rejectedClaims.size();
                } else if (sessionManager.getClaimStatus().equalsIgnoreCase("Approved")) {
                    count = approvedClaims.size();
                } else if (sessionManager.getClaimStatus().equalsIgnoreCase("Processed")) {
                    count = processedClaims.size();
                } else {
                    count = summaryList.size();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return count;
        }
    }

    /**
     * Clears all six lists first, so an offline device ends with empty tabs and a message instead
     * of the previous period's claims.
     */
    public void reload() {
        summaryList.clear();
        pendingClaims.clear();
        approvedClaims.clear();
        cancelledClaims.clear();
        rejectedClaims.clear();
        processedClaims.clear();
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            Context context = getActivity();
            AppUtils.showMessage(context, context.getResources().getString(R.string.validPhone));
            return;
        } else {
            fetchSummary();
        }
    }

    /**
     * POSTs the selected period to the summary endpoint and rebuilds the pager from the response.
     * It relies on selectedYear and selectedMonth from the spinner listener and on reload having
     * cleared the lists, since the response only appends.
     */
    public void fetchSummary() {
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            Context context = requireActivity();
            AppUtils.showMessage(context, context.getResources().getString(R.string.validPhone));
            return;
        }
        showLoading();
        JSONObject bodyObj = new JSONObject();

        try {
            bodyObj.put("empoid", sessionManager.getEmpOid());
            bodyObj.put("status", "");
            // Year and month go as strings, for example "2024" and "3" for March 2024; the status
            // field is sent empty.
            bodyObj.put("year", "" + selectedYear);
            bodyObj.put("month", "" + selectedMonth);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Method 1 is Volley's Request.Method.POST; the JSON body goes to the session's base URL
        // plus the summary path.
        JsonObjectRequest request = new JsonObjectRequest(1, sessionManager.getBaseUrl() + "/embrace/rest/eOTservice/summary", bodyObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // All six parts are read before any list is filled, so a missing
                            // summary or array key leaves every list empty; a missing field inside
                            // an entry stops parsing there, keeps the claims added so far and
                            // skips the adapter rebuild.
                            JSONObject summary = response.getJSONObject("summary");
                            JSONArray pending = response.getJSONArray("Pending");
                            JSONArray approved = response.getJSONArray("Approved");
                            JSONArray cancelled = response.getJSONArray("Cancelled");
                            JSONArray rejected = response.getJSONArray("Rejected");
                            JSONArray processed = response.getJSONArray("Processed");
                            // Each of the five loops copies the same nine fields of one claim into
                            // a new map of strings and appends it to that status's list.
                            for (int i = 0; i < pending.length(); i++) {
                                JSONObject object = pending.getJSONObject(i);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("claimOid", object.getString("claimOid"));
                                map.put("policyOid", object.getString("policyOid"));
                                map.put("claimList", object.getString("claimList"));
                                map.put("otNo", object.getString("otNo"));
                                map.put("occasion", object.getString("occasion"));
                                map.put("periodOfOT", object.getString("periodOfOT"));
                                map.put("totalHours", object.getString("totalHours"));
                                map.put("allowance", object.getString("allowance"));
                                map.put("claimStatus", object.getString("claimStatus"));
                                pendingClaims.add(map);
                            }
                            for (int i = 0; i < approved.length(); i++) {
                                JSONObject object = approved.getJSONObject(i);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("claimOid", object.getString("claimOid"));
                                map.put("policyOid", object.getString("policyOid"));
                                map.put("claimList", object.getString("claimList"));
                                map.put("otNo", object.getString("otNo"));
                                map.put("occasion", object.getString("occasion"));
                                map.put("periodOfOT", object.getString("periodOfOT"));
                                map.put("totalHours", object.getString("totalHours"));
                                map.put("allowance", object.getString("allowance"));
                                map.put("claimStatus", object.getString("claimStatus"));
                                approvedClaims.add(map);
                            }
                            for (int i = 0; i < cancelled.length(); i++) {
                                JSONObject object = cancelled.getJSONObject(i);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("claimOid", object.getString("claimOid"));
                                map.put("policyOid", object.getString("policyOid"));
                                map.put("claimList", object.getString("claimList"));
                                map.put("otNo", object.getString("otNo"));
                                map.put("occasion", object.getString("occasion"));
                                map.put("periodOfOT", object.getString("periodOfOT"));
                                map.put("totalHours", object.getString("totalHours"));
                                map.put("allowance", object.getString("allowance"));
                                map.put("claimStatus", object.getString("claimStatus"));
                                cancelledClaims.add(map);
                            }
                            for (int i = 0; i < rejected.length(); i++) {
                                JSONObject object = rejected.getJSONObject(i);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("claimOid", object.getString("claimOid"));
                                map.put("policyOid", object.getString("policyOid"));
                                map.put("claimList", object.getString("claimList"));
                                map.put("otNo", object.getString("otNo"));
                                map.put("occasion", object.getString("occasion"));
                                map.put("periodOfOT", object.getString("periodOfOT"));
                                map.put("totalHours", object.getString("totalHours"));
                                map.put("allowance", object.getString("allowance"));
                                map.put("claimStatus", object.getString("claimStatus"));
                                rejectedClaims.add(map);
                            }
                            for (int i = 0; i < processed.length(); i++) {
                                JSONObject object = processed.getJSONObject(i);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("claimOid", object.getString("claimOid"));
                                map.put("policyOid", object.getString("policyOid"));
                                map.put("claimList", object.getString("claimList"));
                                map.put("otNo", object.getString("otNo"));
                                map.put("occasion", object.getString("occasion"));
                                map.put("periodOfOT", object.getString("periodOfOT"));
                                map.put("totalHours", object.getString("totalHours"));
                                map.put("allowance", object.getString("allowance"));
                                map.put("claimStatus", object.getString("claimStatus"));
                                processedClaims.add(map);
                            }
                            // The summary object becomes a single map of per-status counts plus
                            // the claim date, month and year.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("pendingClaim", summary.getString("pendingClaim"));
                            map.put("cancelClaim", summary.getString("cancelClaim"));
                            map.put("approvedClaim", summary.getString("approvedClaim"));
                            map.put("rejectedClaim", summary.getString("rejectedClaim"));
                            map.put("processedClaim", summary.getString("processedClaim"));
                            map.put("claimDate", summary.getString("claimDate"));
                            map.put("claimMonth", summary.getString("claimMonth"));
                            map.put("claimYear", summary.getString("claimYear"));
                            summaryList.add(map);

                            // A new adapter replaces the old one so the pager counts the freshly
                            // filled list for the current session status.
                            pagerAdapter = new ClaimsPagerAdapter(getChildFragmentManager());
                            viewPager.setAdapter(pagerAdapter);

                            if (pagerAdapter.getCount() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                        }
                        dismissLoading();
                    }
                }, new Response.ErrorListener() {
            // A network or server failure shows a message and closes the dialog; the lists stay as
            // reload left them.
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.showMessage(requireActivity(), requireActivity().getString(R.string.unableToConnect));
                dismissLoading();
            }
        }) {
            // Headers are read from the session on each call: corporation, company and country
            // codes, a fixed database name and the locale; the period request sends the same set.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("corporationCode", getSession(OtClaimsFragment.this).getCorporationCode());
                params.put("companyCode", getSession(OtClaimsFragment.this).getCompanyCode());
                params.put("countryCode", getSession(OtClaimsFragment.this).getCountryCode());
                params.put("nameOfdb", "sampledb");
                params.put("locale", getSession(OtClaimsFragment.this).getLocale());
                return params;
            }
        };
        VolleyQueue.getInstance(requireActivity()).addToRequestQueue(request);
    }

    /**
     * Loads the periods the employee can view, fills the spinner and selects the entry for the
     * current month.
     */
    public void fetchPeriods() {
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            Context context = requireActivity();
            AppUtils.showMessage(context, context.getResources().getString(R.string.validPhone));
            return;
        }
        showLoading();
        // Period state is reset before the request so a failed fetch leaves no stale labels.
        selectedPeriod = "";
        periodLabels.clear();
        periodDescriptions.clear();
        periodCodes.clear();
        JSONObject bodyObj = new JSONObject();

        try {
            bodyObj.put("empoid", sessionManager.getEmpOid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(1, sessionManager.getBaseUrl() + "/embrace/rest/eOTservice/view", bodyObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responses) {
                        try {
                            // Each entry has a description such as "March,2024" and a code; the
                            // code up to its first comma is stored, and the description up to its
                            // first comma becomes the spinner label "March".
                            JSONArray claimVector = responses.getJSONArray("newEotClaimVector");
                            for (int i = 0; i < claimVector.length(); i++) {
                                JSONObject jodbleObj = claimVector.getJSONObject(i);
                                String description = jodbleObj.getString("_description");
                                String code = jodbleObj.getString("_code");
                                periodDescriptions.add(description);
                                periodCodes.add(code.substring(0, code.indexOf(",")));
                                periodLabels.add(description.substring(0, description.indexOf(",")));
                            }
                            if (periodLabels.size() > 0) {
                                // Reversing all three lists together keeps their indexes aligned
                                // and puts the response's last period first.
                                Collections.reverse(periodLabels);
                                Collections.reverse(periodDescriptions);
                                Collections.reverse(periodCodes);

                            } else {
                                // With no periods a warning is shown and the spinner keeps its old
                                // adapter, so no summary request follows.
                                AppUtils.showMessage(requireActivity(), ResourceStrings.titleWarning);
                                dismissLoading();
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissLoading();
                            return;
                        }
                        // the summary request started by the spinner selection dismisses the loading dialog
                        try {
                            ArrayAdapter periodsAdapter = new ArrayAdapter(getActivity(), R.layout.layout_spinner_item, periodLabels);
                            periodSpinner.setAdapter(periodsAdapter);
                            // Calendar months count from 0, so adding 1 gives 1 to 12 for
                            // comparison with the codes; a code "3" matches in March. The loop
                            // never stops early, so with repeated codes the last index wins, and
                            // with no match the spinner stays at position 0.
                            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                            for (int i = 0; i < periodCodes.size(); i++) {
                                if (periodCodes.get(i).equalsIgnoreCase("" + currentMonth)) {
                                    periodSpinner.setSelection(i);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Context context = requireActivity();
                AppUtils.showMessage(context, context.getResources().getString(R.string.unableToConnect));
                dismissLoading();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("corporationCode", getSession(OtClaimsFragment.this).getCorporationCode());
                params.put("companyCode", getSession(OtClaimsFragment.this).getCompanyCode());
                params.put("countryCode", getSession(OtClaimsFragment.this).getCountryCode());
                params.put("nameOfdb", "sampledb");
                params.put("locale", getSession(OtClaimsFragment.this).getLocale());
                return params;
            }
        };

        VolleyQueue.getInstance(requireActivity()).addToRequestQueue(request);
    }

    /**
     * Needs initLoadingDialog to have run; both success and error paths of each request call it.
     */
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Builds the single progress dialog reused by both requests: no title bar and a transparent
     * window background, so only the progressbar layout shows.
     */
    public void initLoadingDialog() {
        loadingDialog = new Dialog(requireActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.progressbar);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Makes the dialog non-cancelable so back presses and outside taps cannot close it; only
     * dismissLoading does.
     */
    public void showLoading() {
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }
}
