/*
 * Lets the user pick a tax year and opens the income-tax PDF screen for it. onCreateView inflates
 * the layout, builds the progress dialog, loads the session and then requests the employee's years
 * from the server. The response fills yearStrings, buildYearList turns them into sorted four-digit
 * strings in availableYears, and those feed the spinner. The spinner listener stores selectedYear.
 * The submit button stays hidden until years arrive, then passes selectedYear with subtitle and
 * title to IncomeTaxPdfFragment.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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

public class TaxYearsFragment extends BaseFragment {
  public View rootView;
  public Button submitButton;
  public Spinner yearSpinner;
  public Dialog dialog;
  public String selectedYear;
  public List<String> availableYears = new ArrayList<>();
  public List<String> yearStrings = new ArrayList<>();
  public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
  public String subtitle;
  public UserSession session;
  public String title;

  /**
   * Title and subtitle also go into the arguments Bundle, so an instance recreated through the
   * no-argument constructor can restore them in onCreateView.
   */
  public TaxYearsFragment(String param1, String param2) {
    title = param1;
    subtitle = param2;
    Bundle args = new Bundle();
    args.putString("title", param1);
    args.putString("subtitle", param2);
    setArguments(args);
  }

  public TaxYearsFragment() {
  }

  public static BaseFragment newInstance(String param1, String param2) {
    TaxYearsFragment fragment = new TaxYearsFragment(param1, param2);
    return fragment;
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
    // When title is null, title and subtitle are read back from the arguments saved by the
    // two-argument constructor.
    if (title == null && getArguments() != null) {
      title = getArguments().getString("title");
      subtitle = getArguments().getString("subtitle");
    }
    rootView = inflater.inflate(R.layout.layout_tax_years, null);
    initViews();
    createDialog();
    setHasOptionsMenu(true);
    // session must be set before loadYears, which reads it for the request body and headers.
    // createDialog must also run first, because loadYears shows the dialog.
    session = UserSession.getInstance(getHostContext());
    loadYears(getHostContext());
    return rootView;
  }

  public void initViews() {
    submitButton = rootView.findViewById(R.id.btn_submit_request);
    submitButton.setTransformationMethod(null);
    submitButton.setOnClickListener(submitClickListener);
    // Hidden until the server returns at least one year.
    submitButton.setVisibility(View.GONE);

    yearSpinner = rootView.findViewById(R.id.year_spinner);
    yearSpinner.setSelection(0);
    yearSpinner.setOnItemSelectedListener(itemSelectedListener);
  }

  public void createDialog() {
    this.dialog = new Dialog(getHostContext());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.progress_dialog);
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
  }

  public View.OnClickListener submitClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.btn_submit_request:
          // An empty year list shows a toast instead of navigating. selectedYear is filled only by
          // the spinner listener.
          if (availableYears.isEmpty()) {
            AppUtils.showToast(getContext(), getHostContext().getString(R.string.tax_no_year));
          } else {
            ((BaseActivity) getHostContext()).replaceFragment(
                R.id.fragment_container,
                IncomeTaxPdfFragment.newInstance(selectedYear, subtitle,title));
          }
          break;

        default:
          break;
      }
    }
  };

  public AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // While offline, the selection is not recorded and selectedYear keeps its previous value.
      if (!AppUtils.isNetworkAvailable(getContext())) {
        Context context = getContext();
        AppUtils.showToast(context, context.getResources().getString(R.string.tax_no_internet));
      } else {
        selectedYear = parent.getItemAtPosition(position).toString();
      }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
  };

  public void loadYears(Context context) {
    // Without a network connection, only a toast is shown and no request or dialog is started.
    if (!AppUtils.isNetworkAvailable(getContext())) {
      AppUtils.showToast(context, context.getResources().getString(R.string.tax_no_internet));
    } else {
      JSONObject jsonParams = new JSONObject();
      try {
        // The employee OID is the only body field. A failed put is logged and the request still
        // goes out.
        jsonParams.put("employeeOid", session.getEmployeeOid());
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The user cannot dismiss this dialog, so the response paths below have to call hideDialog.
      showDialog();
      JsonObjectRequest submitRequest = new JsonObjectRequest(Request.Method.POST,
          session.getBaseUrl() + "/embrace/rest/ir8etaxyearsrestservice/getyears",
          jsonParams,
          new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
              try {
                // A response without a years array throws JSONException and ends in the warning
                // toast.
                JSONArray jsonArray = response.getJSONArray("years");
                for (int i = 0; i < jsonArray.length(); i++) {
                  yearStrings.add(jsonArray.getString(i));
                }
                if (yearStrings.size() == 0) {
                  AppUtils.showToast(getContext(), ResourceStrings.titleWarning);
                } else {
                  submitButton.setVisibility(View.VISIBLE);
                  try {
                    // If parsing a year fails, availableYears keeps its earlier contents and the
                    // spinner is filled from those.
                    availableYears = buildYearList();
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  ArrayAdapter<String> taxYearAdapter = new ArrayAdapter<>(getContext(), R.layout.item_tax_year,
                      availableYears);
                  yearSpinner.setAdapter(taxYearAdapter);
                  yearSpinner.setSelection(0);
                }

              } catch (JSONException e) {
                e.printStackTrace();
                hideDialog();
                AppUtils.showToast(getContext(), ResourceStrings.titleWarning);
              }
              hideDialog();
            }
          }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Any Volley error, such as a timeout or an HTTP error status, shows the server-error
          // toast and closes the dialog.
          Context context = getHostContext();
          AppUtils.showToast(context, context.getResources().getString(R.string.tax_server_error));
          hideDialog();
        }
      }) {
        @Override
        public Map<String, String> getHeaders() {
          // Headers are built on each call from the current session, so they carry its values at
          // the time Volley sends the request.
          Map<String, String> requestParams = new HashMap<String, String>();
          requestParams.put("corporationCode", session.getCorporationCode());
          requestParams.put("companyCode", session.getCompanyCode());
          requestParams.put("countryCode", session.getCountryCode());
          requestParams.put("nameOfdb", "exampledb");
          requestParams.put("locale", session.getLocale());
          requestParams.put("Token", session.getToken());
          requestParams.put("empID", session.getEmployeeId());
          return requestParams;
        }
      };
      // The request goes on the application's shared queue, and its callbacks then update this
      // fragment's views.
      AndroidApplication.getInstance().addToRequestQueue(submitRequest);
    }
  }

  // Sorts the received years and returns them as four-digit strings.
  public List<String> buildYearList() throws ParseException {
    List<String> dateList = new ArrayList<String>();
    // A TreeSet ordered by DescendingDateComparator sorts the parsed dates and drops any that the
    // comparator treats as equal, so a repeated year appears only once.
    Set<Date> sortedSet = new TreeSet<>(new DescendingDateComparator());

    for (String dateStr : yearStrings) {
      sortedSet.add(parseYear(dateStr));
    }
    for (Object o : sortedSet.toArray()) {
      // Formatting a date as dd-MM-yyyy and keeping the characters from index 6 leaves only the
      // year, so 01-01-2023 gives 2023.
      dateList.add(dateFormat.format((Date) o).substring(6));
    }
    System.out.println(dateList);
    return dateList;
  }

  public Date parseYear(String year) throws ParseException {
    // Each year becomes January 1 of that year, so 2023 parses as 01-01-2023. A non-numeric year
    // throws ParseException.
    return dateFormat.parse("01-01-" + year);
  }

  public void showDialog() {
    dialog.show();
    // Back presses and outside touches cannot close the dialog, so only hideDialog does.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
  }

  public void hideDialog() {
    dialog.dismiss();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
