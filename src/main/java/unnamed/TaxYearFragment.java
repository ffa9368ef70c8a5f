/*
 * Lets the user choose an assessment year and then opens IncomeTaxPdfFragment for it. On view
 * creation it wires the button and spinner, builds a progress dialog, loads the UserSession and
 * POSTs for the available years. The Volley response fills serverYears, turns them into four-digit
 * labels ordered by DescendingDateComparator, puts them in the spinner and reveals the button.
 * Choosing a spinner item records selectedYear, and the button replaces the container using that
 * value. The views, dialog and session must exist before the request is sent, because its
 * callbacks and headers use them.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaxYearFragment extends BaseFragment
{

    public String title;
    public View contentView;
    public String selectedYear;
    public UserSession session;
    public Button loadButton;
    public Spinner yearSpinner;
    public String subtitle;
    public Dialog progressDialog;
    /**
     * The pattern serves in both directions. parseYearStart parses "01-01-" plus a year, and
     * buildYearLabels formats back and keeps the characters from index 6 onward, which is the yyyy
     * part.
     */
    public SimpleDateFormat yearFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Backs the spinner adapter and is replaced wholesale after a successful response. An empty
     * list makes the button show a no-year message instead of navigating.
     */
    public List<String> yearLabels = new ArrayList<>();
    /**
     * Each response appends to this list and nothing here clears it.
     */
    public List<String> serverYears = new ArrayList<String>();

    public static BaseFragment newInstance(String title, String subtitle)
    {
        return new TaxYearFragment( title,  subtitle);
    }

    /**
     * Title and subtitle go both into fields and into the arguments Bundle. A copy made by the
     * framework through the no-arg constructor can then recover them in onCreateView.
     */
    public TaxYearFragment( String title, String subtitle){
        this.title = title;
        this.subtitle = subtitle;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("subtitle", subtitle);
        setArguments(args);
    }

    public TaxYearFragment(){
    }

    @Override
    public String getScreenTitle() {
        return title;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores title and subtitle only when the fields are empty, which is the case after
        // re-creation through the no-arg constructor.
        if (title == null && getArguments() != null) {
            title = getArguments().getString("title");
            subtitle = getArguments().getString("subtitle");
        }
        contentView = inflater.inflate(R.layout.layout_tax_year_selector,null);
        // Order matters here. The views and dialog must exist before fetchAppendixYears, because
        // it calls showDialog and its response touches loadButton and yearSpinner. The session
        // must be set first because the request body and headers read it.
        initViews();
        createDialog();
        setHasOptionsMenu(true);
        session = UserSession.getInstance(getHostContext());
        fetchAppendixYears(getHostContext());
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_get_tax_doc:
                    // With no labels there is nothing to open, so a message is shown instead.
                    // Otherwise selectedYear, subtitle and title are passed on in that order.
                    if(yearLabels.isEmpty()){
                        AppUtils.showMessage(getHostContext(),getHostContext().getString(R.string.no_assessment_year_available));
                    }else {
                    ((BaseActivity) getHostContext()).replaceFragment(R.id.container, IncomeTaxPdfFragment.newInstance(selectedYear,subtitle,title));
                    }
                    break;


            }
        }


    };

    public OnItemSelectedListener spinnerListener = new OnItemSelectedListener()
    {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // When offline the selection is not recorded, so selectedYear keeps its earlier value,
            // or null if none was ever set.
            if(!AppUtils.isNetworkAvailable(getHostContext()))
            {
                Context context = getHostContext();
                AppUtils.showMessage(context, context.getResources().getString(R.string.noInternetMsg));
                return;
            }
            // The item text is a label from buildYearLabels, such as "2023".
            selectedYear = parent.getItemAtPosition(pos).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    public void initViews() {
        loadButton = (Button) contentView.findViewById(R.id.btn_get_tax_doc);
        // A null transformation method shows the text as written instead of the button style's
        // all-caps form.
        loadButton.setTransformationMethod(null);
        loadButton.setOnClickListener(listener);
        // The button stays hidden until a response lists at least one year.
        loadButton.setVisibility(View.GONE);

        yearSpinner = (Spinner) contentView.findViewById(R.id.spnr_select_year);
        yearSpinner.setSelection(0);
        yearSpinner.setOnItemSelectedListener(spinnerListener);

    }


    public void createDialog(){
        progressDialog = new Dialog(getHostContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismissDialog(){
        progressDialog.dismiss();
    }

    public void showDialog(){
        progressDialog.show();
        // The dialog cannot be dismissed by the user. Only the response or error callbacks close
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }


    public void fetchAppendixYears(Context context)
    {
        // When offline no request is sent and no dialog is shown, so the spinner stays empty.
        if(!AppUtils.isNetworkAvailable(getHostContext()))
        {
            AppUtils.showMessage(getHostContext(), ResourceStrings.titleDefault);
        }
        else {

            JSONObject parameter = new JSONObject();
            try
            {
                // A failure to add the id is only logged. The request is still sent without it.
                parameter.put("employeeOid", session.getEmployeeOid());
            }catch (Exception e){
                e.printStackTrace();
            }

            showDialog();
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,

                    this.session.getBaseUrl() + "/embrace/rest/ir8etaxyearsrestservice/getAppendix8AYears", parameter, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject obj) {
                    try {
                        // The response must carry a "years" array of strings. A missing array, or
                        // a non-string entry, raises JSONException and leads to the warning
                        // message.
                        JSONArray yearsArray = obj.getJSONArray("years");
                        for(int i = 0; i < yearsArray.length(); i++){
                            serverYears.add(yearsArray.getString(i));
                        }
                        if(serverYears.size()>0){
                            loadButton.setVisibility(View.VISIBLE);
                            try {
                                // If any year fails to parse, yearLabels keeps its previous value.
                                // The button is already visible by then, so a click on an empty
                                // list shows the no-year message.
                                yearLabels = buildYearLabels();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getHostContext(), R.layout.spinner_items, yearLabels);
                            yearSpinner.setAdapter(yearAdapter);
                            yearSpinner.setSelection(0);
                        }else{
                            Context context = getHostContext();
                            AppUtils.showMessage(context, context.getResources().getString(R.string.employee_doesnot_have_appendix8a));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismissDialog();
                        AppUtils.showMessage(getHostContext(), ResourceStrings.titleWarning);
                    }
                    dismissDialog();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Context context = getHostContext();
                    AppUtils.showMessage(context, context.getResources().getString(R.string.global_error));
                    dismissDialog();
                }
            }) {
                /**
                 * Passing some request headers
                 * */
                @Override
                public Map<String, String> getHeaders()
                {
                    // The headers are rebuilt from the session each time Volley asks for them, so
                    // they reflect the session's current values.
                    HashMap<String, String> headers = new HashMap();
                    headers.put("corporationCode", session.getCorporationCode());
                    headers.put("companyCode", session.getCompanyCode());
                    headers.put("countryCode", session.getCountryCode());
                    headers.put("nameOfdb", "tenant_db");
                    headers.put("locale", session.getLocale());
                    headers.put("Token", session.getToken());
                    headers.put("empID", session.getEmpId());
                    return headers;
                }
            };
            // The request goes on the application-wide queue. Volley delivers both listeners on
            // the main thread, which is why they can touch views directly.
            AndroidApplication.getInstance().addToRequestQueue(jsonRequest);
        }
    }

    // Builds the year labels from the server years, ordered by the date comparator
    public List<String> buildYearLabels() throws ParseException {

        List<String> yearLabelsList = new ArrayList<>();
        // The TreeSet orders the parsed dates with DescendingDateComparator. That order, not the
        // server's, sets the label order.
        Set<Date> yearStartSet = new TreeSet<>(new DescendingDateComparator());

        for (String yearLabel : serverYears) {
            Date yearStartDate = parseYearStart(yearLabel);
            yearStartSet.add(yearStartDate);
        }

        for(Object yearStart : yearStartSet.toArray()){
            Date dateValue = (Date)yearStart;
            // For example, "2023" is parsed as 01-01-2023, formatted back to "01-01-2023", and
            // substring(6) gives "2023".
            String yearLabel = yearFormat.format(dateValue).substring(6);
            yearLabelsList.add(yearLabel);
        }
        System.out.println(yearLabelsList);
        return yearLabelsList;
    }

    // Parses a year label as the first of January of that year
    public Date parseYearStart(String label) throws ParseException {
        // A label that does not parse as a year throws ParseException, which goes up to
        // buildYearLabels and its caller.
        return yearFormat.parse("01-01-" + (label));
    }
}
