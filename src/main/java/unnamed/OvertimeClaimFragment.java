/*
 * Lists the overtime claims of the signed-in user's subordinates, fetched by a Volley POST with
 * status PEN, and lets the user filter them by employee name and approve or reject one with a
 * remark. The fetched rows live in claimList as string maps. The search listener builds filtered
 * copies, and every list shown gets a fresh ClaimListAdapter. The adapter posts the decision for
 * the tapped row, and a reply status of success reloads the list through loadClaims.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.appcompat.app.AlertDialog;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.presentation.ui.customviews.CircularImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OvertimeClaimFragment extends BaseFragment {

    /**
     * This is the year sent with each load. It stays empty until setupViews parses it from the
     * session's date text.
     */
    public String year = "";

    public UserSession session;
    public View rootView;
    public String title;
    public Dialog progressDialog;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public EditText searchEditText;
    public Spinner yearSpinner;
    public TextView statusText;

    /**
     * setupViews adds the parsed year here and this list backs the year spinner. When parsing
     * fails nothing is added and the spinner is empty.
     */
    public ArrayList<String> yearList = new ArrayList<>();
    /**
     * Holds one map of twelve string fields per claim, keyed by the JSON field names. The search
     * filter reads it, and a successful load clears and refills it.
     */
    public ArrayList<HashMap<String, String>> claimList =  new ArrayList<>();


    /**
     * Filters on every text change rather than on submit. It matches the lowercased query as a
     * substring of each lowercased empName.
     */
    public SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {

            final String text = newText.toLowerCase();
            ArrayList<HashMap<String, String>> filterList = new ArrayList<>();

            for (int i = 0; i < claimList.size(); i++) {

                if (claimList.get(i).get("empName").toLowerCase().contains(text)) {

                    // Copies the twelve fields into a new map, so the filtered list holds its own
                    // map instances rather than those in claimList.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("claimOid", claimList.get(i).get("claimOid"));
                    map.put("policyOid", claimList.get(i).get("policyOid"));
                    map.put("claimList", claimList.get(i).get("claimList"));
                    map.put("purpose", claimList.get(i).get("purpose"));
                    map.put("empName", claimList.get(i).get("empName"));
                    map.put("aoRemarks", claimList.get(i).get("aoRemarks"));
                    map.put("otNo", claimList.get(i).get("otNo"));
                    map.put("occasion", claimList.get(i).get("occasion"));
                    map.put("periodOfOT", claimList.get(i).get("periodOfOT"));
                    map.put("totalHours", claimList.get(i).get("totalHours"));
                    map.put("allowance", claimList.get(i).get("allowance"));
                    map.put("claimStatus", claimList.get(i).get("claimStatus"));
                    filterList.add(map);
                }

            }
            // contains with an empty query is true for every name. The empty-query branch below is
            // therefore reached only when claimList itself is empty, and it hides the status text
            // instead of showing a no-result message.
            if (filterList.size() > 0) {
                statusText.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                ClaimListAdapter adapter = new ClaimListAdapter(requireActivity(), filterList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else if (text.equalsIgnoreCase("")) {
                statusText.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                ClaimListAdapter adapter = new ClaimListAdapter(requireActivity(), filterList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                statusText.setVisibility(View.VISIBLE);
                // For example, typing Ann with no match shows the no-result string, then "ann" in
                // quotes and lowercased, a period, and the try-again string.
                statusText.setText(requireActivity().getString(R.string.noResultFor)+"\""+text +"\"." + getString(R.string.tryADifferentKeyword));
                recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                ClaimListAdapter adapter = new ClaimListAdapter(requireActivity(), filterList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to the SearchView's default handling, since filtering
            // already happened while typing.
            return false;
        }
    };

    /**
     * Stores the title both in the field and in the arguments Bundle. A copy re-created through
     * the no-argument constructor can then recover it in onCreateView.
     */
    public OvertimeClaimFragment(String title, String downloadPath) {
        this.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    /**
     * The framework uses this constructor to re-create the fragment. The title then comes from the
     * arguments.
     */
    public OvertimeClaimFragment() {
    }

    public static BaseFragment newInstance(String title, String downloadPath) {
        return new OvertimeClaimFragment(title, downloadPath);
    }


    @Override
    public String getScreenTitle() {
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read only when the title field is unset, as after re-creation.
        if (title == null && getArguments() != null) {
            title = getArguments().getString("title");
        }
        rootView = inflater.inflate(R.layout.fragment_outofficedeclaration, null);
        // Order matters here. showProgress in loadClaims needs the dialog, and loadClaims reads
        // the session, search views and status text that setupViews assigns.
        createProgressDialog();
        setupViews();
        loadClaims();
        return rootView;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    /**
     * Without a network, only a message is shown and the current list stays as it is. Otherwise it
     * clears the search box, shows the blocking progress dialog and posts the employee id, year,
     * user id and a status filter. The response then replaces claimList.
     */
    public void loadClaims() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            searchEditText.setText("");
            searchEditText.setHint(requireActivity().getString(R.string.searchActivitiesHint2));
            statusText.setVisibility(View.GONE);
            searchView.clearFocus();
            showProgress();
            JSONObject jsonRequest = new JSONObject();
            try {
                jsonRequest.put("empoid", session.getEmployeeOid());
                jsonRequest.put("year", year);
                jsonRequest.put("userid", session.getUserId());
                // The status filter is fixed to PEN. year is empty if setupViews could not parse
                // it.
                jsonRequest.put("status", "PEN");
            } catch (JSONException err) {
                // A put failure is only logged, and the request still goes out with whatever
                // fields were added.
                err.printStackTrace();
            }

            // 1 = POST
            JsonObjectRequest request = new JsonObjectRequest(1, session.getBaseUrl() + "/embrace/rest/eOTservice/subordinateclaimlist", jsonRequest, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        JSONArray jsonArray = response.getJSONArray("eotClaimList");
                        // The list is cleared only after eotClaimList is found, so a reply without
                        // that array keeps the old rows.
                        claimList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            // getString throws when any of the twelve keys is missing. The loop
                            // then stops, claimList keeps the rows parsed so far, and the adapter
                            // is not replaced.
                            map.put("claimOid", jsonObject.getString("claimOid"));
                            map.put("policyOid", jsonObject.getString("policyOid"));
                            map.put("claimList", jsonObject.getString("claimList"));
                            map.put("purpose", jsonObject.getString("purpose"));
                            map.put("empName", jsonObject.getString("empName"));
                            map.put("aoRemarks", jsonObject.getString("aoRemarks"));
                            map.put("otNo", jsonObject.getString("otNo"));
                            map.put("occasion", jsonObject.getString("occasion"));
                            map.put("periodOfOT", jsonObject.getString("periodOfOT"));
                            map.put("totalHours", jsonObject.getString("totalHours"));
                            map.put("allowance", jsonObject.getString("allowance"));
                            map.put("claimStatus", jsonObject.getString("claimStatus"));
                            claimList.add(map);
                        }
                        // Both branches install a new adapter over claimList. The empty case also
                        // drops search focus and shows the no-records message.
                        if (claimList.size() > 0) {

                            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                            ClaimListAdapter adapter = new ClaimListAdapter(requireActivity(), claimList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            searchView.clearFocus();
                            Context context = requireActivity();
                            AppUtils.showMessage(context, context.getResources().getString(R.string.empty_rec));
                            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                            ClaimListAdapter adapter = new ClaimListAdapter(requireActivity(), claimList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This call sits after the catch, so the progress dialog closes even when
                    // parsing fails.
                    dismissProgress();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or server errors show a generic message and leave claimList and the
                    // displayed list unchanged.
                    AppUtils.showMessage(requireActivity(), getString(R.string.errMsg));

                    dismissProgress();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("corporationCode", session.getCorporationCode());
                    params.put("companyCode", session.getCompanyCode());
                    params.put("countryCode", session.getCountryCode());
                    params.put("nameOfdb", "tenantdb");
                    params.put("locale", session.getLocale());
                    return params;
                }
            };
            // The request is queued on the shared Volley queue, and its callbacks run later. Until
            // one of them dismisses it, the progress dialog blocks the screen.
            VolleyQueue.getInstance(requireActivity()).add(request);

        } else {
            Context context = getActivity();
            AppUtils.showMessage(context, context.getResources().getString(R.string.no_network));
        }
    }


    /**
     * The dialog cannot be cancelled by back press or an outside touch, so only dismissProgress
     * from a response or error callback closes it.
     */
    public void showProgress() {
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * The title bar is removed and the window background made transparent, so only the
     * progress_bar_layout content shows.
     */
    public void createProgressDialog() {
        progressDialog = new Dialog(requireActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_bar_layout);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The session is read first, because the year parse below and every later loadClaims call
     * depend on it.
     */
    public void setupViews() {
        session = UserSession.getInstance(requireActivity());

        statusText = rootView.findViewById(R.id.statusText);
        statusText.setVisibility(View.GONE);

        yearSpinner = (Spinner) rootView.findViewById(R.id.spinner1);
        searchView = rootView.findViewById(R.id.searchView);
        searchView.clearFocus();
        // search_src_text is the SearchView's inner text field. Its hint and colors are set here,
        // and loadClaims later clears its text.
        searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.gray4));
        searchEditText.setTextColor(getResources().getColor(R.color.color_theme));

        recyclerView = rootView.findViewById(R.id.recyclerList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        searchView.setOnQueryTextListener(queryListener);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action the soft keyboard is hidden. Returning false
                // lets the default action run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager targetInputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    targetInputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }
        });

        // The year is the first four characters after the comma in the session's date text.
        try {
            String dateText = session.getDateString();
            // With no comma, indexOf gives -1 and the whole string is used. For "Day, 1234 rest"
            // the tail trims to "1234 rest" and then becomes "1234". If fewer than four characters
            // remain, the next substring throws: year keeps the trimmed tail and nothing is added
            // to yearList. A null date text leaves year empty.
            year = dateText.substring(dateText.indexOf(",") + 1, dateText.length()).trim();
            year = year.substring(0, 4);
            yearList.add(year);
        } catch (Exception err) {
            err.printStackTrace();
        }

        // The spinner shows yearList, so it is empty when parsing failed. Selection 0 picks the
        // parsed year.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.authentication_spinner_item, yearList);
        yearSpinner.setAdapter(adapter);
        yearSpinner.setSelection(0);
    }


    /**
     * As an inner class, the adapter reads the fragment's session, searchView and title and calls
     * its progress methods. A new instance is made for each list shown. selectedPosition and
     * status carry the tapped row and the decision from the icon tap to the dialog's submit.
     */
    public class ClaimListAdapter extends RecyclerView.Adapter<ClaimListAdapter.ClaimViewHolder> {
        public Context context;
        public ArrayList<HashMap<String, String>> claims;
        public EditText tempReason;
        public TextView submitButton, tempEditText, cancelButton;
        public Dialog tempDialog;
        public String status = "";
        public String rejReason;
        /**
         * Each bind also overwrites this value. The icon click handlers set it again right before
         * opening the dialog, and submitDecision reads it.
         */
        public int selectedPosition = 0;

        public ClaimListAdapter(Context context, ArrayList<HashMap<String, String>> claims) {
            this.context = context;
            this.claims = claims;
        }

        @Override
        public int getItemCount() {
            return claims.size();
        }

        /**
         * Builds a new dialog on every call. Its views are kept in fields so that
         * buttonClickListener can read the reason and dismiss the dialog. Approve and reject both
         * use this dialog.
         */
        public void showRejectionDialog() {
            tempDialog = new Dialog(context);
            tempDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tempDialog.setContentView(R.layout.dialog_rejected_reason);
            tempReason = (EditText) tempDialog.findViewById(R.id.editTextReason);
            submitButton = (TextView) tempDialog.findViewById(R.id.buttonSubmit);
            tempEditText = (TextView) tempDialog.findViewById(R.id.textViewReason);
            cancelButton = (TextView) tempDialog.findViewById(R.id.buttonCancel);

            tempEditText.setTextColor(Color.BLACK);
            submitButton.setOnClickListener(buttonClickListener);
            tempEditText.setOnClickListener(buttonClickListener);
            cancelButton.setOnClickListener(buttonClickListener);
            tempDialog.show();
        }

        @Override
        public void onBindViewHolder(final ClaimViewHolder holder, final int position) {
            selectedPosition = position;

            // Each line is a localized label, a space, then the claim field. A missing field
            // prints as null through string concatenation.
            String empName = requireActivity().getString(R.string.employeeName)+" "+claims.get(position).get("empName");
            holder.employeeNameText.setText(empName);

            String otNumber = requireActivity().getString(R.string.claimNumber)+" "+claims.get(position).get("otNo");
            holder.otNumberText.setText(otNumber);

            String totalHours = requireActivity().getString(R.string.totalHours)+" "+claims.get(position).get("totalHours");
            holder.hoursText.setText(totalHours);

            holder.rejectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    // The decision code is kept in the adapter field. It is later sent as
                    // claimStatus and used to choose the result message.
                    status = "REJ";
                    showRejectionDialog();
                }
            });

            holder.approveIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    status = "APP";
                    // Approval also goes through the reason dialog, so it needs a non-empty remark
                    // too.
                    showRejectionDialog();
                }
            });

            holder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchView.clearFocus();
                    // Passes a one-element list holding a copy of the row's twelve fields, plus
                    // the screen title, to the detail fragment loaded into the activity's
                    // container. The cast requires the host to be a BaseActivity.
                    ArrayList<HashMap<String, String>> selectedClaim = new ArrayList<>();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("claimOid", claims.get(position).get("claimOid"));
                    map.put("policyOid", claims.get(position).get("policyOid"));
                    map.put("claimList", claims.get(position).get("claimList"));
                    map.put("purpose", claims.get(position).get("purpose"));
                    map.put("empName", claims.get(position).get("empName"));
                    map.put("aoRemarks", claims.get(position).get("aoRemarks"));
                    map.put("otNo", claims.get(position).get("otNo"));
                    map.put("occasion", claims.get(position).get("occasion"));
                    map.put("periodOfOT", claims.get(position).get("periodOfOT"));
                    map.put("totalHours", claims.get(position).get("totalHours"));
                    map.put("allowance", claims.get(position).get("allowance"));
                    map.put("claimStatus", claims.get(position).get("claimStatus"));
                    selectedClaim.add(map);
                    ((BaseActivity) requireActivity())
                            .loadFragment(R.id.container, ClaimDetailFragmentFactory.newInstance(selectedClaim, title));
                }
            });

        }

        @Override
        public ClaimViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.approve_reject_item, null);
            ClaimViewHolder viewHolder = new ClaimViewHolder(context, view);

            // getItemViewType returns the position itself, so the parity here is the row's parity:
            // row 2 is white and row 3 is yellowish. Because each position is its own view type,
            // the RecyclerView pool does not hand a holder to a different position, and the color
            // set here stays with its row.
            if (viewType % 2 == 0) {
                viewHolder.cardLayout.setBackgroundColor(Color.WHITE);
            } else {
                viewHolder.cardLayout.setBackgroundColor(context.getResources().getColor(R.color.whiteYellowish));
            }
            return viewHolder;
        }
        
        public View.OnClickListener buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textViewReason forces the keyboard open. Submit checks the network, hides the
                // keyboard and requires a reason. Cancel only dismisses the dialog.
                switch (v.getId()) {
                    case R.id.textViewReason:
                        InputMethodManager imeManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imeManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        break;
                    case R.id.buttonSubmit:
                        if (!AppUtils.isNetworkAvailable(context)) {
                            AppUtils.showMessage(context, context.getResources().getString(R.string.no_network));
                            return;
                        }
                        ((BaseActivity) context).hideKeyboard();
                        // An empty field keeps the dialog open and shows an error. Otherwise the
                        // dialog closes, and the trimmed text becomes the remark.
                        if (!tempReason.getText().toString().equalsIgnoreCase("")) {
                            tempDialog.dismiss();
                            rejReason = tempReason.getText().toString().trim();
                            // Passes the status field that the tapped icon set.
                            submitDecision(status);
                        } else {
                            AppUtils.showMessage(context, context.getString(R.string.rejectionReasonError));
                        }
                        break;
                    case R.id.buttonCancel:
                        tempDialog.dismiss();
                        break;
                }
            }
        };

        /**
         * Posts the employee and user ids with an eotlist array holding one entry for the selected
         * row: its claimOid, the decision code and the remark. The progress dialog stays up until
         * the response or error callback runs.
         */
        public void submitDecision(String status) {
            if (AppUtils.isNetworkAvailable(requireActivity())) {
                showProgress();
                JSONObject jsonRequest = new JSONObject();
                try {
                    jsonRequest.put("empoid", session.getEmployeeOid());
                    jsonRequest.put("userid", session.getUserId());
                    JSONObject tempObject = new JSONObject();
                    tempObject.put("claimOid", claims.get(selectedPosition).get("claimOid"));
                    tempObject.put("claimStatus", status);
                    tempObject.put("remarks", rejReason);
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(tempObject);
                    jsonRequest.put("eotlist", jsonArray);
                } catch (JSONException err) {
                    err.printStackTrace();
                }

                // 1 = POST
                JsonObjectRequest request = new JsonObjectRequest(1, session.getBaseUrl() + "/embrace/rest/eOTservice/approverejectclaim", jsonRequest, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // A reply without a status key shows nothing and only closes the
                            // progress dialog.
                            if (response.has("status")) {
                                // The Success text passed here is replaced inside
                                // showResultDialog.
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
                        Context context = requireActivity();
                        AppUtils.showMessage(context, context.getResources().getString(R.string.errMsg));
                        dismissProgress();
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        // These are the same headers as in loadClaims, plus an accept header
                        // asking for JSON in UTF-8.
                        Map<String, String> params = new HashMap<>();
                        params.put("corporationCode", session.getCorporationCode());
                        params.put("companyCode", session.getCompanyCode());
                        params.put("countryCode", session.getCountryCode());
                        params.put("nameOfdb", "tenantdb");
                        params.put("accept", "application/json;charset=UTF-8");
                        params.put("locale", session.getLocale());
                        return params;
                    }
                };
                VolleyQueue.getInstance(requireActivity()).add(request);
            } else {
                Context context = requireActivity();
                AppUtils.showMessage(context, context.getResources().getString(R.string.no_network));
            }
        }

        /**
         * The message argument is overwritten: the text is approved when the adapter's status
         * field is APP, and rejected otherwise. The status parameter is the server's reply value.
         * Only when it equals success, ignoring case, does OK reload the list, so any other reply
         * leaves the acted-on row on screen.
         */
        public void showResultDialog(String message, final String status) {
            message = (this.status.equalsIgnoreCase("APP")) ? getString(R.string.approved) : getString(R.string.rejected);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (status.equalsIgnoreCase("success")) {
                        loadClaims();
                    }
                }
            });
            builder.create().show();
        }

        @Override
        public int getItemViewType(int position) {
            // Both branches return the position unchanged, so each row has its own view type.
            // onCreateViewHolder colors the card by this value.
            if (position == 1) {
                return 1;
            } else {
                return position;
            }
        }

        public class ClaimViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView otNumberText, hoursText, employeeNameText;
            public LinearLayout cardLayout;
            public ImageView approveIcon, rejectIcon;

            /**
             * Caches the text views, icons and card layout that onBindViewHolder fills and
             * attaches listeners to.
             */
            public ClaimViewHolder(Context context, View itemView) {
                super(itemView);

                otNumberText = itemView.findViewById(R.id.otNumberText);
                hoursText = itemView.findViewById(R.id.hoursText);
                employeeNameText = itemView.findViewById(R.id.noNameText);
                CircularImageView dpImage = (CircularImageView) itemView.findViewById(R.id.imageViewPhoto);
                approveIcon = (ImageView) itemView.findViewById(R.id.icon_approve);
                rejectIcon = (ImageView) itemView.findViewById(R.id.icon_reject);
                cardLayout = itemView.findViewById(R.id.linearLayoutMainLayout);
            }

            @Override
            public void onClick(View v) {

            }

        }
    }

}
