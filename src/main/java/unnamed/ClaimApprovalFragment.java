/*
 * Shows a manager the claim requests of their subordinates, fetched from the server by status, and
 * lets them search the loaded list by employee name, approve or reject one claim with remarks, or
 * approve every loaded pending claim at once. The spinner sets filterType and calls loadClaims,
 * which refills the shared claims list and puts a new ClaimsAdapter over it. Searching builds a
 * filtered copy without a server call. Row buttons go through the remarks dialog to the single
 * approve or reject request, whose reply reaches showResultAndRemoveClaim. Select-all leads to
 * showMassActionDialog and then submitMassApprove, which reloads the pending list. createDialog
 * must run before initViews and before any request.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import androidx.appcompat.app.AlertDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Keeps view references, the loaded claims and the current filter code in public fields. The
 * listeners, the adapter and the request callbacks all share these fields. onCreateView fills
 * them, so no listener may run before it.
 */
public class ClaimApprovalFragment extends BaseFragment
{
    public RecyclerView claimsRecyclerView;
    public SearchView searchView;
    public String heading;
    public EditText searchEditText;
    public Spinner filterSpinner;
    public CheckBox selectAllCheckBox;
    /**
     * Holds the list from the last successful load. Each entry maps empName, claimNo,
     * dateOfReceipt, benefits, status, claimableAmount, claimOid and currencyOid to strings, with
     * "" for any field the server left out. Search, select-all, mass approval and row removal all
     * read this list.
     */
    public ArrayList<HashMap<String, String>> claims = new ArrayList<>();
    public UserSession session;
    public Dialog progressDialog;
    /**
     * Status code sent with each list request and read by the adapter and by select-all: "P", "A",
     * "C" or "All". It starts at "P" to match the pending option that initViews selects in the
     * spinner.
     */
    public String filterType = "P";
    public TextView emptyText;
    /**
     * Spinner labels in a fixed order: all, approved, canceled, pending. Index 3 is the pending
     * option that both setSelection(3) calls rely on.
     */
    public ArrayList<String> filterOptions = new ArrayList<>();
    public View rootView;
    /**
     * Reacts only when the box becomes checked. The code unchecks the box itself on every path,
     * and that uncheck returns here with isChecked false and does nothing.
     */
    public CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if (isChecked)
            {
                // With nothing loaded there is nothing to approve, so the box is reset at once and
                // a message is shown.
                if(claims.size()==0)
                {
                    selectAllCheckBox.setChecked(false);
                    showMessage(getString(R.string.no_active_claim_request_to_submit));
                }
                else if (filterType.equalsIgnoreCase("P"))
                {
                    // Only the pending filter leads to the mass approval dialog. Under any other
                    // filter the else branch resets the box and shows the same no-request message.
                    showMassActionDialog();
                }
                else
                {
                    showMessage(getString(R.string.no_active_claim_request_to_submit));
                    selectAllCheckBox.setChecked(false);
                }
            }
        }
    };
    /**
     * Turns the chosen label into a filter code and reloads from the server. Labels are compared
     * by text with the same string resources that filled filterOptions, and a label that matches
     * none falls back to "P".
     */
    public AdapterView.OnItemSelectedListener filterSelectedListener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long l)
        {
            searchView.clearFocus();
            if (filterOptions.get(position).equalsIgnoreCase(getString(R.string.all_claims)))
            {
                filterType = "All";
            }
            else if (filterOptions.get(position).equalsIgnoreCase(getString(R.string.approved_claims)))
            {
                filterType = "A";
            }
            else if (filterOptions.get(position).equalsIgnoreCase(getString(R.string.canceled_claims)))
            {
                filterType = "C";
            }
            else if (filterOptions.get(position).equalsIgnoreCase(getString(R.string.pending_claims)))
            {
                filterType = "P";
            }
            else
            {
                filterType = "P";
            }
            // Request body for the list: the session's login and company plus the new filter code.
            // A JSONException is only printed, and loadClaims still runs with whatever fields were
            // added.
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("loginId", session.getLoginId());
                jsonObject.put("companyOid", session.getCompanyOid());
                jsonObject.put("filterType", filterType);
            }
            catch (JSONException exception)
            {
                exception.printStackTrace();
            }
            loadClaims(jsonObject);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    };
    /**
     * Filters the loaded claims by employee name on each text change, with no server call. It
     * builds a new list of copied maps, so claims itself is never changed by searching.
     */
    public SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener()
    {
        @Override
        public boolean onQueryTextChange(String query)
        {
            // The query and each name are lowercased, which makes the match case-insensitive. For
            // example the query "AN" becomes "an" and matches the name "Dana", which lowers to
            // "dana".
            query = query.toLowerCase();
            ArrayList<HashMap<String, String>> filteredClaims = new ArrayList<>();
            for (int index = 0; index < claims.size(); index++)
            {
                // loadClaims stores empName on every entry, as "" when the server omits it, so get
                // returns a string here.
                final String foundText = claims.get(index).get("empName").toLowerCase();
                if (foundText.contains(query))
                {
                    // Copies the same eight keys that loadClaims stores.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("empName", claims.get(index).get("empName"));
                    map.put("claimNo", claims.get(index).get("claimNo"));
                    map.put("dateOfReceipt", claims.get(index).get("dateOfReceipt"));
                    map.put("benefits", claims.get(index).get("benefits"));
                    map.put("status", claims.get(index).get("status"));
                    map.put("claimableAmount", claims.get(index).get("claimableAmount"));
                    map.put("claimOid", claims.get(index).get("claimOid"));
                    map.put("currencyOid", claims.get(index).get("currencyOid"));
                    filteredClaims.add(map);
                }
            }
            RecyclerView.Adapter adapter;
            // An empty query is contained in every name, so when any claims are loaded it takes
            // this branch and shows the whole list.
            if (filteredClaims.size() > 0)
            {
                emptyText.setVisibility(View.GONE);
                claimsRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                adapter = new ClaimsAdapter(requireActivity(), filteredClaims);
                claimsRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            else if(query.equalsIgnoreCase(""))
            {
                // Reached only when the query is empty and no claims are loaded. The empty-result
                // text stays hidden because nothing was searched for.
                emptyText.setVisibility(View.GONE);
                claimsRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                adapter = new ClaimsAdapter(requireActivity(), filteredClaims);
                claimsRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            else
            {
                // Handles a non-empty query with no matches. The message puts the query in quotes,
                // and an empty adapter clears the rows that were shown before.
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(requireActivity().getString(R.string.sorry_there_was_another_field )+ "\"" + query + "\"." + getString(R.string.please_try_again));
                claimsRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                adapter = new ClaimsAdapter(requireActivity(), filteredClaims);
                claimsRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            // Returning true tells SearchView that this listener handled the change.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String newText)
        {
            // Returning false leaves submit to SearchView's default handling, since filtering
            // already happened on each change.
            return false;
        }
    };

    /**
     * Also puts the heading into the arguments bundle. When the fragment is rebuilt through the
     * no-argument constructor, heading starts as null and onCreateView restores it from the
     * bundle.
     */
    public ClaimApprovalFragment(String heading, String subHeading)
    {
        this.heading = heading;
        Bundle args = new Bundle();
        args.putString("heading", heading);
        setArguments(args);
    }

    /**
     * Used when the fragment is recreated. heading is then read from the arguments in
     * onCreateView.
     */
    public ClaimApprovalFragment()
    {
    }

    /**
     * Returns the two-argument constructor's result. Of the two strings, only heading is stored.
     */
    public static BaseFragment newInstance(String heading, String subHeading)
    {
        return new ClaimApprovalFragment(heading, subHeading);
    }

    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public String getScreenTitle()
    {
        return getString(R.string.claim_request_for_approval_or_rejection);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
    {
        // Fills heading only when the constructor did not set it, which is the case after
        // recreation.
        if (heading == null && getArguments() != null) {
            heading = getArguments().getString("heading");
        }
        // Inflated without a parent, so the layout's root view gets default layout parameters.
        rootView = inflater.inflate(R.layout.claim_request_approval, null);
        // The progress dialog has to exist before initViews, because initViews wires the listeners
        // that start requests and call showProgress.
        createDialog();
        initViews();
        return rootView;
    }

    /**
     * Fetches the claim list for the given body, which holds loginId, companyOid and filterType,
     * and replaces the contents of claims with the result. Without a network it shows a message
     * and returns before touching the search box or the list.
     */
    public void loadClaims(JSONObject jsonObject)
    {
        if (!AppUtils.isNetworkAvailable(getActivity()))
        {
            showMessage(ResourceStrings.titleDefault);
            return;
        }
        // Clears the search text and resets the hint, so the new list is shown unfiltered.
        searchEditText.setText("");
        searchEditText.setHint(getString(R.string.search));
        emptyText.setVisibility(View.GONE);
        searchView.clearFocus();
        // Both the success callback and the error callback dismiss the progress dialog.
        showProgress();
         // Method 1 is Volley's POST, and jsonObject is sent as the JSON payload.
         JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, session.getBaseUrl() + "/embrace/rest/claim/subordinateList/begin", jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        try
                        {
                            // If ClaimList is missing or is not an array, this throws before
                            // claims.clear(). The previous list and its rows then stay as they
                            // were.
                            JSONArray claimsArray = response.getJSONArray("ClaimList");
                            JSONObject employeeObject;
                            // Empties the list in place, then appends the response entries to it
                            // one by one.
                            claims.clear();
                            for (int index = 0; index < claimsArray.length(); index++)
                            {
                                employeeObject = claimsArray.getJSONObject(index);
                                HashMap<String, String> map = new HashMap<String, String>();
                                // Each of the eight fields gets "" when the key is absent, so
                                // every entry always has all eight keys.
                                if (employeeObject.has("empName"))
                                    map.put("empName", employeeObject.getString("empName"));
                                else
                                    map.put("empName", "");
                                if (employeeObject.has("claimNo"))
                                    map.put("claimNo", employeeObject.getString("claimNo"));
                                else
                                    map.put("claimNo", "");
                                if (employeeObject.has("dateOfReceipt"))
                                    map.put("dateOfReceipt", employeeObject.getString("dateOfReceipt"));
                                else
                                    map.put("dateOfReceipt", "");
                                if (employeeObject.has("benefits"))
                                    map.put("benefits", employeeObject.getString("benefits"));
                                else
                                    map.put("benefits", "");
                                if (employeeObject.has("status"))
                                    map.put("status", employeeObject.getString("status"));
                                else
                                    map.put("status", "");
                                if (employeeObject.has("claimableAmount"))
                                    map.put("claimableAmount", employeeObject.getString("claimableAmount"));
                                else
                                    map.put("claimableAmount", "");
                                if (employeeObject.has("claimOid"))
                                    map.put("claimOid", employeeObject.getString("claimOid"));
                                else
                                    map.put("claimOid", "");
                                if (employeeObject.has("currencyOid"))
                                    map.put("currencyOid", employeeObject.getString("currencyOid"));
                                else
                                    map.put("currencyOid", "");
                                claims.add(map);
                            }
                            // Both branches install a new adapter over claims. The empty branch
                            // also shows an information message, and its empty adapter clears rows
                            // left from the previous filter.
                            if (claims.size() > 0)
                            {
                               claimsRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                              RecyclerView.Adapter adapter = new ClaimsAdapter(requireActivity(), claims);
                                claimsRecyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            else
                            {
                                searchView.clearFocus();
                                showMessage(ResourceStrings.titleInfo);
                                claimsRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                RecyclerView.Adapter adapter = new ClaimsAdapter(requireActivity(), claims);
                                claimsRecyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        catch (JSONException exception)
                        {
                            // A parse failure is only printed. The progress dialog is still
                            // dismissed on the next line.
                            exception.printStackTrace();
                        }
                        dismissProgress();
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                // Any transport or HTTP error shows the server error text and leaves claims
                // unchanged.
                showMessage(getResources().getString(R.string.server_error));
                dismissProgress();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders()
            {
                // Volley builds these headers when it sends the request, using the session values
                // at that moment. The database-name header is a fixed literal.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("corporationCode", session.getCorporationCode());
                headers.put("companyCode", session.getCompanyCode());
                headers.put("nameOfdb", "sampledb");
                headers.put("locale", session.getLocale());
                return headers;
            }
        };
        // Creates a new request queue for this call. The approve, reject and mass requests go
        // through the application's shared queue instead.
        Volley.newRequestQueue(requireActivity()).add(jsonObjectRequest);
    }

    /**
     * Binds the views and listeners. It must run after rootView is inflated and after
     * createDialog.
     */
    public void initViews()
    {
        session = UserSession.getInstance(requireActivity());
        emptyText = rootView.findViewById(R.id.empty_text);
        emptyText.setVisibility(View.GONE);
        filterSpinner = rootView.findViewById(R.id.claim_filter_spinner);
        selectAllCheckBox = rootView.findViewById(R.id.select_all_checkbox);
        searchView = rootView.findViewById(R.id.claims_search_view);
        searchView.clearFocus();
        // search_src_text is the SearchView's inner text field. Holding it lets loadClaims clear
        // the query and set the hint, and lets the editor-action listener below react to the
        // keyboard's search key.
        searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.lightGray));
        searchEditText.setTextColor(getResources().getColor(R.color.darkGray));
        claimsRecyclerView = rootView.findViewById(R.id.claims_recycler_view);
        claimsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        claimsRecyclerView.setLayoutManager(linearLayoutManager);
        selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);
        searchView.setOnQueryTextListener(queryListener);
        // The order matters: positions 0 to 3 are all, approved, canceled and pending. The filter
        // listener matches labels by text, but both setSelection calls use index 3 for pending.
        filterOptions.add(getString(R.string.all_claims));
        filterOptions.add(getString(R.string.approved_claims));
        filterOptions.add(getString(R.string.canceled_claims));
        filterOptions.add(getString(R.string.pending_claims));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.custom_spinner_layout, filterOptions);
        filterSpinner.setAdapter(arrayAdapter);
        // Selects the pending option before the listener is attached, matching the initial
        // filterType of "P".
        filterSpinner.setSelection(3);
        filterSpinner.setOnItemSelectedListener(filterSelectedListener);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // On the keyboard's search action the soft keyboard is hidden. Returning false
                // lets the default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    InputMethodManager in = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    /**
     * Asks for confirmation before approving every loaded claim. The dialog cannot be closed by
     * the back key or an outside touch, so the user must press a button, and each button unchecks
     * select-all.
     */
    public final void showMassActionDialog()
    {
        searchView.clearFocus();
        String dialogContent = getString(R.string.by_clicking_approve_this_request_will_be_approved_clicking_reject_this_request_will_be_rejected);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(dialogContent);
        builder.setMessage(getResources().getString(R.string.reject));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.approve), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                // Checks claims again at click time. An empty list shows the no-request message
                // instead of sending a request.
                if (claims.size() > 0)
                {
                    submitMassApprove();
                }
                else
                {
                    showMessage(getString(R.string.no_active_claim_request_to_submit));
                }
                // Unchecking here makes select-all usable again. The checkbox listener ignores the
                // unchecked state, so this does not reopen the dialog.
                selectAllCheckBox.setChecked(false);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                selectAllCheckBox.setChecked(false);
            }
        });
        builder.show();
    }

    /**
     * Sends one request covering all loaded claims. If the reply parses as a JSON array, it
     * reloads the pending list. The body holds the session's employee, login and company, an empty
     * currencyOid, and claimParams, an object keyed by each claim's claimOid with the value "P".
     * For two claims with oids 11 and 12, claimParams is {"11":"P","12":"P"}.
     */
    public void submitMassApprove()
    {
        if (!AppUtils.isNetworkAvailable(requireActivity()))
        {
            showMessage(ResourceStrings.titleDefault);
            return;
        }
        showProgress();
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("employeeOid", session.getEmployeeOid());
            jsonObject.put("loginId", session.getLoginId());
            jsonObject.put("currencyOid", "");
            jsonObject.put("companyOid", session.getCompanyOid());
            JSONObject claimObjects = new JSONObject();
            for (int index = 0; index < claims.size(); index++)
            {
                // Claims that share a claimOid end up as one key, because put overwrites a name
                // that is already present.
                claimObjects.put(claims.get(index).get("claimOid"), "P");
            }
            jsonObject.put("claimParams", claimObjects);
        }
        catch (JSONException exception)
        {
            exception.printStackTrace();
        }
        // Serializes the body once here. getBody below returns these bytes whenever Volley asks
        // for the body.
        final String requestBody = jsonObject.toString();
        // StringRequest hands the raw reply text to the listener for the array check. getBody and
        // getBodyContentType below supply the JSON payload.
        StringRequest stringRequest = new StringRequest(1, session.getBaseUrl() + "/embrace/rest/claim/massapproverejectservice/begin",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        try
                        {
                            // the response must parse as a JSON array, otherwise the submission failed
                            new JSONArray(response);
                            // Rebuilds the list request body with filter "P", because mass
                            // approval is only reachable under the pending filter.
                            JSONObject jsonObject = new JSONObject();
                            try
                            {
                                jsonObject.put("loginId", session.getLoginId());
                                jsonObject.put("companyOid", session.getCompanyOid());
                                jsonObject.put("filterType", "P");
                            }
                            catch (JSONException exception)
                            {
                                exception.printStackTrace();
                            }
                            dismissProgress();
                            // Sets the spinner to the pending label. loadClaims is then called
                            // directly, because a Spinner does not report a selection that has not
                            // changed, and it may already be on index 3.
                            filterSpinner.setSelection(3);
                            loadClaims(jsonObject);
                        }
                        catch (Exception exception)
                        {
                            // Reached when the reply is not a JSON array or when building the
                            // reload fails. The box is reset and the not-submitted message is
                            // shown.
                            exception.printStackTrace();
                            selectAllCheckBox.setChecked(false);
                            showMessage(getString(R.string.claim_request_was_not_submitted));
                        }
                        // Runs on both paths, so the dialog is closed even after the catch branch.
                        dismissProgress();
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                // On a transport or HTTP error, resets select-all so the action can be tried
                // again.
                selectAllCheckBox.setChecked(false);
                dismissProgress();
                showMessage(getResources().getString(R.string.server_error));
            }
        })
        {
            @Override
            public String getBodyContentType()
            {
                // Declares the body as UTF-8 JSON to match the bytes that getBody returns.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody()
            {
                try
                {
                    // Every Java platform must support UTF-8, so the catch branch below is not
                    // expected to run in practice.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                }
                catch (UnsupportedEncodingException uee)
                {
                    VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response)
            {
                // Passes the reply unchanged to StringRequest, which decodes it using the charset
                // named in the response headers.
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders()
            {
                Map<String, String> headers = new HashMap<String, String>();
                // Uses the same header set as the list request, read from the session when the
                // request is sent.
                headers.put("corporationCode", session.getCorporationCode());
                headers.put("companyCode", session.getCompanyCode());
                headers.put("nameOfdb", "sampledb");
                headers.put("locale", session.getLocale());
                return headers;
            }
        };
        // Queues the request on the application's shared request queue.
        AndroidApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Shows the server's message. When OK is pressed, it removes the claim with claimNo from
     * claims, but only if the message is exactly the approved or the rejected sentence for that
     * number. For claimNo "42", the approved form is the claim_request_number text, a space, "42",
     * a space and the has_been_approved text, compared ignoring case. Any other message leaves the
     * list unchanged.
     */
    public void showResultAndRemoveClaim(String message, final String claimNo)
    {
        searchView.clearFocus();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(message);
        // The only button is the negative one, labelled OK. Removal happens in its handler, not
        // when the dialog appears.
        builder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Searches the fragment's full list by claimNo, ignoring case, so a claim acted on
                // from a filtered search view is still found.
                for (int index = 0; index < claims.size(); index++)
                {
                    if (claimNo.equalsIgnoreCase(claims.get(index).get("claimNo")))
                    {
                        if (message.equalsIgnoreCase(getString(R.string.claim_request_number) + " " + claimNo + " " + getString(R.string.has_been_approved)))
                        {
                            claims.remove(index);
                            // A new adapter over the shortened full list replaces the current one,
                            // so a filtered search view returns to the full list.
                            claimsRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                            RecyclerView.Adapter adapter = new ClaimsAdapter(requireActivity(), claims);
                            claimsRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        else if (message.equalsIgnoreCase(getString(R.string.claim_request_number) + " " + claimNo + " " + getString(R.string.has_been_rejected)))
                        {
                            claims.remove(index);
                            claimsRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                            RecyclerView.Adapter adapter = new ClaimsAdapter(requireActivity(), claims);
                            claimsRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shows the shared progress dialog built by createDialog and makes it non-cancelable, so back
     * and outside touches cannot close it while a request runs.
     */
    public void showProgress()
    {
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissProgress()
    {
        progressDialog.dismiss();
    }

    /**
     * Shows an alert with a single OK button. It needs the fragment attached, because
     * requireActivity throws otherwise.
     */
    public void showMessage(String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(message);
        builder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Builds the title-less progress dialog from custom_progress_dialog with a transparent window
     * background, so only the layout's content is visible. It must run before showProgress or
     * dismissProgress.
     */
    public void createDialog()
    {
        progressDialog = new Dialog(requireActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Draws one row per map in the list it is given and handles the row actions. As an inner class
     * it reads the fragment's filterType, searchView and heading and uses its dialogs. Its own
     * claims field is the list passed in, which during a search is the filtered copy rather than
     * the fragment's list.
     */
    public class ClaimsAdapter extends RecyclerView.Adapter<ClaimsAdapter.ClaimViewHolder>
    {

        public ArrayList<HashMap<String, String>> claims;
        public Context context;
        /**
         * action holds "Approve" or "Cancel" from the last row button until a submit method resets
         * it. remarks holds the trimmed remark sent with the request.
         */
        public String remarks, action;
        public UserSession session;

        public ClaimsAdapter(Context context, ArrayList<HashMap<String, String>> claims)
        {
            this.context = context;
            this.claims = claims;
            session = UserSession.getInstance(context);
        }

        @Override
        public ClaimViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated without the RecyclerView as parent, so the row's root view gets default
            // layout parameters.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.claim_request_approval_item, null);
            ClaimViewHolder slaRequestHolder = new ClaimViewHolder(context, view);
            // viewType equals the row position (see getItemViewType), so even rows are white and
            // odd rows use the theme colour. For example, rows 0 and 2 are white and row 1 is
            // themed.
            if (viewType % 2 == 0)
            {
                slaRequestHolder.itemLayout.setBackgroundColor(Color.WHITE);
            }
            else
            {
                slaRequestHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.theme));
            }
            return slaRequestHolder;
        }

        @Override
        public int getItemViewType(int position)
        {
            if (position == 1)
            {
                return 1;
            }
            return position;
        }

        @Override
        public void onBindViewHolder(ClaimViewHolder holder, int position)
        {
            holder.nameText.setText(claims.get(position).get("empName"));
            // The date prefix is fixed English text, not a string resource.
            holder.dateText.setText("Date Of Receipt " + claims.get(position).get("dateOfReceipt"));
            holder.benefitsText.setText(claims.get(position).get("benefits"));
            holder.statusText.setText(claims.get(position).get("status"));
            // Approve and reject buttons appear only under the pending filter. The approved,
            // canceled and all filters hide them.
            if (filterType.equalsIgnoreCase("P"))
            {
                holder.approveButton.setVisibility(ImageView.VISIBLE);
                holder.rejectButton.setVisibility(ImageView.VISIBLE);
            }
            else if (filterType.equalsIgnoreCase("A"))
            {
                holder.approveButton.setVisibility(ImageView.GONE);
                holder.rejectButton.setVisibility(ImageView.GONE);
            }
            else if (filterType.equalsIgnoreCase("C"))
            {
                holder.approveButton.setVisibility(ImageView.GONE);
                holder.rejectButton.setVisibility(ImageView.GONE);
            }
            else
            {
                holder.approveButton.setVisibility(ImageView.GONE);
                holder.rejectButton.setVisibility(ImageView.GONE);
            }
            holder.rejectButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Reject records "Cancel" as the action. The remarks submit handler maps that
                    // to submitReject, which sends status "R".
                    action = "Cancel";
                    // Stores the row index on the adapter, because submitApprove, submitReject and
                    // their reply handlers read the claim through it.
                    ClaimsAdapter.this.position = position;
                    showRemarksDialog();
                }
            });
            holder.itemLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the detail fragment with a one-entry list holding five of this claim's
                    // fields, plus the heading and the current filter code.
                    searchView.clearFocus();
                    ArrayList<HashMap<String, String>> specificClaims = new ArrayList<>();
                    HashMap<String, String> claimMap =new HashMap<String, String>();
                    claimMap.put("empName", claims.get(position).get("empName"));
                    claimMap.put("status", claims.get(position).get("status"));
                    claimMap.put("benefits", claims.get(position).get("benefits"));
                    claimMap.put("claimOid", claims.get(position).get("claimOid"));
                    claimMap.put("currencyOid", claims.get(position).get("currencyOid"));
                    specificClaims.add(claimMap);
                    ((BaseActivity) requireActivity()).replaceFragment(R.id.frame_layout_container,
                            ClaimApprovalFragment2.newInstance(specificClaims, heading, filterType));
                }
            });
            holder.approveButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    action = "Approve";
                    ClaimsAdapter.this.position = position;
                    showRemarksDialog();
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // Counts the list this adapter was built with, which is the filtered copy during a
            // search.
            return claims.size();
        }

        public class ClaimViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {

            public TextView nameText, dateText, benefitsText, statusText, claimAmountText;
            public ImageView approveButton, rejectButton, detailsIcon;
            public CircularImageView avatarView;
            public LinearLayout itemLayout;

            /**
             * Finds the row's views once per holder. It adds bottom padding under the status text
             * and hides the avatar, the details icon and the amount for every row.
             */
            public ClaimViewHolder(Context context, View itemView)
            {
                super(itemView);
                dateText = itemView.findViewById(R.id.claim_found_on_text);
                benefitsText = itemView.findViewById(R.id.claim_benefits_text);
                statusText = itemView.findViewById(R.id.claim_status_text);
                claimAmountText = itemView.findViewById(R.id.amount_text);
                nameText = itemView.findViewById(R.id.name_text);
                approveButton = itemView.findViewById(R.id.approve_button);
                rejectButton = itemView.findViewById(R.id.reject_button);
                detailsIcon = itemView.findViewById(R.id.details_icon);
                avatarView = itemView.findViewById(R.id.employee_image_view);
                itemLayout = itemView.findViewById(R.id.main_item_layout);
                statusText.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen._8dp));
                avatarView.setVisibility(View.GONE);
                detailsIcon.setVisibility(View.GONE);
                claimAmountText.setVisibility(View.GONE);
            }

            @Override
            public void onClick(View v)
            {

            }
        }

        /**
         * Views of the current remarks dialog. showRemarksDialog replaces them each time it runs,
         * and clickListener reads them.
         */
        public Dialog remarksDialog;
        public TextView submitButton, closeButton, toggleKeyboardButton;
        public EditText remarksEditText;
        /**
         * Index, in this adapter's claims, of the row whose button was pressed last. It starts at
         * 0.
         */
        public int position = 0;
        /**
         * One handler for the remarks dialog's three buttons, told apart by view id: close, toggle
         * keyboard and submit.
         */
        public View.OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                switch (view.getId())
                {
                    case R.id.cross_button:
                        remarksDialog.dismiss();
                        break;
                    case R.id.toggle_keyboard_text:
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput with SHOW_FORCED switches the soft keyboard between
                        // shown and hidden.
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        break;
                    case R.id.remarks_button:
                        // Without a network the dialog stays open, so the typed remark is kept.
                        if (!AppUtils.isNetworkAvailable(context))
                        {
                            showMessage(ResourceStrings.titleDefault);
                            return;
                        }
                        ((BaseActivity) context).hideKeyboard();
                        // Only an exactly empty field is refused, and the dialog stays open.
                        // Accepted text is trimmed before it is stored in remarks.
                        if (remarksEditText.getText().toString().equalsIgnoreCase(""))
                        {
                            showMessage(getString(R.string.please_enter_remarks));
                        }
                        else
                        {
                            remarksDialog.dismiss();
                            remarks = remarksEditText.getText().toString().trim();
                            // action picks which request is sent. Each submit method resets it to
                            // "" when it starts.
                            if (action.equalsIgnoreCase("Approve"))
                            {
                                submitApprove();
                            }
                            else if (action.equalsIgnoreCase("Cancel"))
                            {
                                submitReject();
                            }
                        }
                        break;
                }
            }
        };

        /**
         * Creates a new title-less dialog on each call from the slider_costcenter_item layout.
         * That layout's edit text, remarks button, toggle text and cross button act as the remark
         * field and the three actions.
         */
        public void showRemarksDialog()
        {
            remarksDialog = new Dialog(context);
            remarksDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            remarksDialog.setContentView(R.layout.slider_costcenter_item);
            remarksEditText = remarksDialog.findViewById(R.id.costcenter_search_edit_text);
            submitButton = remarksDialog.findViewById(R.id.remarks_button);
            toggleKeyboardButton = remarksDialog.findViewById(R.id.toggle_keyboard_text);
            closeButton = remarksDialog.findViewById(R.id.cross_button);
            toggleKeyboardButton.setTextColor(Color.BLACK);
            submitButton.setOnClickListener(clickListener);
            toggleKeyboardButton.setOnClickListener(clickListener);
            closeButton.setOnClickListener(clickListener);
            remarksDialog.show();
        }

        /**
         * Sends one approval for the claim at position, with these body fields: claimOid and
         * currencyOid from the row, remarks, appORRejStatus "A", and the session's company, login
         * and employee. The reply's Message field is then passed to showResultAndRemoveClaim.
         */
        public void submitApprove()
        {
            action = "";
            if (!AppUtils.isNetworkAvailable(requireActivity()))
            {
                showMessage(ResourceStrings.titleDefault);
                return;
            }
            showProgress();
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("claimOid", claims.get(position).get("claimOid"));
                jsonObject.put("remarks", remarks);
                jsonObject.put("appORRejStatus", "A");
                jsonObject.put("currencyOid", claims.get(position).get("currencyOid"));
                jsonObject.put("companyOid", session.getCompanyOid());
                jsonObject.put("loginId", session.getLoginId());
                jsonObject.put("employeeOid", session.getEmployeeOid());

            }
            catch (JSONException exception)
            {
                exception.printStackTrace();
            }
            final String requestBody = jsonObject.toString();
            StringRequest stringRequest = new StringRequest(1, session.getBaseUrl() + "/embrace/rest/claim/singleapproverejectservice/begin", new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response)
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(response);
                        String message = jsonObject.getString("Message");
                        // Reads claimNo from the list when the reply arrives, using the position
                        // stored when the button was pressed.
                        showResultAndRemoveClaim(message, claims.get(position).get("claimNo"));
                        dismissProgress();
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                        // A reply that is not a JSON object, or that lacks Message, ends here with
                        // the not-submitted text.
                        showMessage(getString(R.string.claim_request_was_not_submitted));
                    }
                    // Runs on both paths, so the progress dialog is closed after a failure too.
                    dismissProgress();
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    showMessage(getResources().getString(R.string.server_error));
                    dismissProgress();
                }
            })
            {
                @Override
                public Map<String, String> getHeaders()
                {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("corporationCode", session.getCorporationCode());
                    headers.put("companyCode", session.getCompanyCode());
                    headers.put("nameOfdb", "sampledb");
                    headers.put("locale", session.getLocale());
                    return headers;
                }

                @Override
                public String getBodyContentType()
                {
                    // Declares the body as UTF-8 JSON to match getBody.
                    return "application/json; charset=utf-8";
                }

                @Override
                public Response<String> parseNetworkResponse(NetworkResponse response)
                {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public byte[] getBody()
                {
                    try
                    {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    }
                    catch (UnsupportedEncodingException uee)
                    {
                        VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                                requestBody, "utf-8");
                        return null;
                    }
                }
            };
            AndroidApplication.getInstance().addToRequestQueue(stringRequest);
        }

        /**
         * Sends the same request to the same endpoint as submitApprove. It differs only in
         * appORRejStatus "R" and in the message shown when the reply cannot be read.
         */
        public void submitReject()
        {
            action = "";
            if (!AppUtils.isNetworkAvailable(context))
            {
                showMessage(ResourceStrings.titleDefault);
                return;
            }
            showProgress();
            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("claimOid", claims.get(position).get("claimOid"));
                jsonObject.put("remarks", remarks);
                jsonObject.put("appORRejStatus", "R");
                jsonObject.put("currencyOid", claims.get(position).get("currencyOid"));
                jsonObject.put("companyOid", session.getCompanyOid());
                jsonObject.put("loginId", session.getLoginId());
                jsonObject.put("employeeOid", session.getEmployeeOid());
            }
            catch (JSONException exception)
            {
                exception.printStackTrace();
            }
            final String requestBody = jsonObject.toString();
            StringRequest stringRequest = new StringRequest(1, session.getBaseUrl() + "/embrace/rest/claim/singleapproverejectservice/begin", new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response)
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(response);
                        String message = jsonObject.getString("Message");
                        showResultAndRemoveClaim(message, claims.get(position).get("claimNo"));
                        dismissProgress();
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                        // A reply that is not a JSON object, or that lacks Message, ends here with
                        // the not-rejected text.
                        showMessage(getString(R.string.claim_request_was_not_rejected));
                    }
                    dismissProgress();
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    // On a transport or HTTP error, closes the progress dialog and shows the
                    // server error text.
                    dismissProgress();
                    showMessage(getResources().getString(R.string.server_error));

                }
            })
            {
                @Override
                public Map<String, String> getHeaders()
                {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("corporationCode", session.getCorporationCode());
                    headers.put("companyCode", session.getCompanyCode());
                    headers.put("nameOfdb", "sampledb");
                    headers.put("locale", session.getLocale());
                    return headers;
                }

                @Override
                public String getBodyContentType()
                {
                    return "application/json; charset=utf-8";
                }

                @Override
                public Response<String> parseNetworkResponse(NetworkResponse response)
                {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public byte[] getBody()
                {
                    try
                    {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    }
                    catch (UnsupportedEncodingException uee)
                    {
                        VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                                requestBody, "utf-8");
                        return null;
                    }
                }
            };
            // Queues the request on the application's shared request queue, like the approve and
            // mass requests.
            AndroidApplication.getInstance().addToRequestQueue(stringRequest);
        }
    }
}
