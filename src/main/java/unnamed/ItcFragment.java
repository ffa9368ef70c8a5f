/*
 * Shows one employee's yearly income-tax computation and lets the user download it as a PDF. On
 * creation it fetches the list of available years into a spinner. Each selected year fetches a
 * details object, which drives five animated ring charts and a block of amount fields. Two tabs
 * switch between the details and summary layouts. A menu action queues the PDF through
 * DownloadManager once storage permissions are granted. The shared fields selectedYear,
 * displayState, selectedTab and session link these steps, so onCreateView must bind the views and
 * set the session before loadYears runs.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.norvenex.norvenexHRIS.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen fragment whose BaseFragment hooks (back handling, title, options menu) are overridden
 * below; its view state lives in public fields that the static helpers near the end also read.
 */
public class ItcFragment extends BaseFragment {

    /**
     * Static, so every instance shares it; downloadPdf sets it to "ITC_" + selectedYear + ".pdf"
     * just before it checks for and deletes an old copy.
     */
    public static String pdfFileName;
    /**
     * Public external directory that downloadPdf creates or clears; the enqueued request itself
     * writes to the public Downloads directory.
     */
    public String pdfFolder = "PdfFolder";

    /**
     * Set in onCreateView; bindViews and the chart progress listener look up every view through
     * it, so neither may run before inflation.
     */
    public View rootView;
    /**
     * Each ring first gets a grey 0–100 track from setupDecoView; animateDecoView later replaces
     * it with one coloured series scaled to gross salary.
     */
    public DecoView taxDecoView, salaryDecoView, deductionDecoView, incomeDecoView, grossDecoView;

    /**
     * Filled in onCreateView; supplies pin, token, user id and company code to both request URLs
     * and to the PDF request headers.
     */
    public UserSession session;

    /**
     * Holds R.id.layout_tax_deductions and is shown for the tax-summary tab; summaryLayout holds
     * R.id.layout_details and is shown for the deduction tab.
     */
    public LinearLayout detailsLayout;
    public LinearLayout summaryLayout;
    /**
     * The first two are the tab buttons. The next five are the captions under the rings, which the
     * chart animation rewrites. The rest receive formatted amounts from the details response.
     */
    public TextView
                    taxTabView,
                    deductionTabView,
                    grossSalaryLabel,
                    projectedLabel,
                    exemptionLabel,
                    surchargeLabel,
                    totalTaxLabel,

                    grossActualView,
                    grossProjectedView,
                    grossValueView,
                    exemptionView,
                    employmentTaxView,
                    houseIncomeView,
                    otherIncomeView,
                    deductionValueView,
                    taxableRoundedView,
                    surchargeValueView,
                    taxPayableView,
                    cessValueView,
                    cessView,
                    totalTaxView,
                    taxDeductedView,
                    monthlyTaxValueView,
                    monthlyTaxView,
                    monthsRemainingView;

    /**
     * loadYears appends to this list and never clears it; while it is empty, downloadPdf refuses
     * to start.
     */
    public List<String> yearList = new ArrayList<>();
    public Spinner yearSpinner;
    /**
     * Set only by the spinner listener; used in the details URL, the PDF request headers and the
     * PDF file name.
     */
    public String selectedYear;
    /**
     * Empty after a successful details load. It becomes "Clean" after any failure or a response
     * without details, and in that state the tab listener hides both layouts.
     */
    public String displayState = "";
    public DownloadManager downloadManager;
    public MenuItem downloadMenuItem;
    /**
     * Created once in createProgressDialog; showProgressDialog and dismissProgressDialog would
     * throw if called before that.
     */
    public Dialog progressDialog;

    public View selectedTab;

    /**
     * Raw strings from the last details response, kept for parsing into floats; grossSalary is the
     * full-scale reference for every ring.
     */
    public String grossSalary, taxableIncome, deductionVIA, addCess, taxPayable;

    /**
     * Selecting a year, including the first selection Android reports after loadYears sets the
     * adapter, is what triggers loadItcDetails.
     */
    public AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
        {
            // When offline, nothing is fetched and the on-screen values stay as they were.
            if (!AppUtils.isNetworkAvailable(getActivity()))
            {
                AppUtils.showMessage(getActivity(), getActivity().getResources().getString(R.string.no_connection_message));
            }
            else
            {
                selectedYear = adapterView.getItemAtPosition(i).toString();

                // A blank entry is skipped so no request goes out with an empty year path segment.
                if (!selectedYear.equalsIgnoreCase(""))
                {
                    loadItcDetails();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView)
        {

        }
    };

    /**
     * Highlights the tapped tab and picks which layout to show. The offline and online branches
     * differ only in how they decide there is no data to show.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears the old highlight first, so only one tab looks selected.
            if (selectedTab != null) {
                selectedTab.setSelected(false);
            }

            switch (view.getId()) {
                case R.id.txt_deduction:
                    selectedTab = deductionTabView;

                    // Offline, both gross fields reading "0.00" also counts as having no data,
                    // because no fresh load can fill them.
                    if (!AppUtils.isNetworkAvailable(getActivity()))
                    {
                        if ((grossActualView.getText().toString().equalsIgnoreCase("0.00") && grossProjectedView.getText().toString().equalsIgnoreCase("0.00"))
                                        || displayState.equalsIgnoreCase("Clean"))
                        {
                            // INVISIBLE rather than GONE keeps the layout's space, so the tab bar
                            // does not shift when the data is empty.
                            detailsLayout.setVisibility(View.INVISIBLE);
                            summaryLayout.setVisibility(View.INVISIBLE);
                            selectedTab.setSelected(true);
                        }
                        else
                        {
                            summaryLayout.setVisibility(View.VISIBLE);
                            detailsLayout.setVisibility(View.GONE);
                            selectedTab.setSelected(true);
                        }
                    }
                    else
                    {
                        // Online, only the state from the last load (displayState) decides whether
                        // to blank both layouts.
                        if (displayState.equalsIgnoreCase("Clean"))
                        {
                            detailsLayout.setVisibility(View.INVISIBLE);
                            summaryLayout.setVisibility(View.INVISIBLE);
                            selectedTab.setSelected(true);
                        }
                        else
                        {
                            // The highlight for this case comes from the setSelected call after
                            // the switch.
                            summaryLayout.setVisibility(View.VISIBLE);
                            detailsLayout.setVisibility(View.GONE);
                        }
                    }

                    break;

                case R.id.txt_tax_summary:
                    selectedTab = taxTabView;
                    if (!AppUtils.isNetworkAvailable(getActivity()))
                    {
                        if ((grossActualView.getText().toString().equalsIgnoreCase("0.00") && grossProjectedView.getText().toString().equalsIgnoreCase("0.00"))
                                        || displayState.equalsIgnoreCase("Clean"))
                        {
                            detailsLayout.setVisibility(View.INVISIBLE);
                            summaryLayout.setVisibility(View.INVISIBLE);
                            selectedTab.setSelected(true);
                        }
                        else
                        {
                            detailsLayout.setVisibility(View.VISIBLE);
                            summaryLayout.setVisibility(View.GONE);
                            selectedTab.setSelected(true);
                        }
                    }
                    else
                    {
                        if (displayState.equalsIgnoreCase("Clean"))
                        {
                            detailsLayout.setVisibility(View.INVISIBLE);
                            summaryLayout.setVisibility(View.INVISIBLE);
                            selectedTab.setSelected(true);
                        }
                        else
                        {
                            detailsLayout.setVisibility(View.VISIBLE);
                            summaryLayout.setVisibility(View.GONE);
                        }
                    }

                    break;
            }
            // Runs for every click; if the id matched neither case, this re-highlights the tab
            // that was cleared above.
            selectedTab.setSelected(true);
        }
    };

    /**
     * The title argument is ignored; getScreenTitle reads a string resource instead.
     */
    public ItcFragment(String title) {}

    public ItcFragment() {}

    @Override
    public boolean allowsBack() {
        return true;
    }

    /**
     * Factory used by the host navigation; returns an instance built with the unused title
     * constructor.
     */
    public static BaseFragment newInstance(String title)
    {
        return new ItcFragment(title);
    }

    /**
     * Needs at least one loaded year and a selected year. It prepares the local folder, then hands
     * an authenticated GET to the system DownloadManager, which fetches in the background.
     */
    public void downloadPdf()
    {

        // With no years loaded there is no valid year header to send, so the user gets a message
        // instead.
        if (yearList.isEmpty()) {
            AppUtils.showMessage(getActivity(), getString(R.string.no_itc_message));
        } else {
            // Filename is described here
            pdfFileName = "ITC_" + selectedYear + ".pdf";

            // Pdf url is set here.
            Uri uri = Uri.parse("https://hr.portal.example/ESSMOB/REST/ITCompPdf/generateITC");

            // Make sure PdfFolder exists in the public external directory and holds no old copy of the file
            File direct = Environment.getExternalStoragePublicDirectory(pdfFolder);

            // If the folder exists, a file with the same name is deleted first; otherwise the
            // folder is created.
            if (direct.exists() && direct.isDirectory()) {
                File file = new File(direct, pdfFileName);


                if (file.exists()) {
                    // delete the file
                    file.delete();
                }


            } else {
                direct.mkdirs();
            }


            // Configure download manager, network type, notification etc.
            downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            // The server identifies the user and year only from these headers, so every session
            // value must be present before this point.
            DownloadManager.Request request = new DownloadManager.Request(uri);

            request.addRequestHeader("userId", session.getUserId());
            request.addRequestHeader("year", selectedYear);
            request.addRequestHeader("pin", session.getPin());
            request.addRequestHeader("companyCode", session.getCompanyCode());
            request.addRequestHeader("token", session.getToken());
            request.addRequestHeader("Content-Type", "application/json");

            // The file is allowed over Wi-Fi or mobile data but not while roaming, is shown as a
            // notification that stays after completion, and is saved as ITC_<year>.pdf in
            // Downloads.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                            .setAllowedOverRoaming(false)
                            .setTitle("ITC_" + selectedYear + ".pdf")
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ITC_" + selectedYear + ".pdf")
                            .setDescription(getString(R.string.new_download_desc))
                            .setMimeType("application/pdf");

            // The returned download id is not kept, so the fragment does not track completion; the
            // user sees it only through the system notification.
            downloadManager.enqueue(request);
        }
    }

    /**
     * The dialog is made non-cancelable so the user cannot dismiss it mid-request; each request's
     * listener closes it through dismissProgressDialog.
     */
    public void showProgressDialog()
    {
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Resets the shared SessionListener singleton before the base class tears the fragment down.
     */
    @Override
    public void onDestroy() {
        SessionListener.getInstance(getHostContext()).reset();
        super.onDestroy();
    }

    @Override
    public String getScreenTitle()
    {
        return getString(R.string.itc_title);
    }

    /**
     * Checks connectivity, then runtime storage permissions on Android 6.0 and later. Older
     * versions grant these at install time, so they go straight to downloadPdf.
     */
    public void checkPermissionsAndDownload()
    {
        if (!AppUtils.isNetworkAvailable(getActivity()))
        {
            AppUtils.showMessage(getActivity(), getActivity().getResources().getString(R.string.no_connection_message));
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if ( ContextCompat.checkSelfPermission(getHostContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getHostContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {

                    // On this path the download is not started; only the permission request with
                    // code 4096 is issued.
                    requestStoragePermissions(4096);
                }
                else {
                    downloadPdf(); // Initiate pdf download.
                }
            }else {
                downloadPdf();
            }
        }
    }

    /**
     * Returns the screen to its no-data look: grey tracks on all five rings, "0.00" captions,
     * details hidden but keeping its space, and the summary removed from layout.
     */
    public void resetSummary()
    {
        setupDecoView(taxDecoView, "#4C4C4C");
        setupDecoView(salaryDecoView, "#4C4C4C");
        setupDecoView(deductionDecoView, "#4C4C4C");
        setupDecoView(incomeDecoView, "#4C4C4C");
        setupDecoView(grossDecoView, "#4C4C4C");

        grossSalaryLabel.setText(getString(R.string.gross_salary_label) + " 0.00");
        projectedLabel.setText(getString(R.string.itc_income_label) + " 0.00");
        exemptionLabel.setText(getString(R.string.itc_deduction_label) + " 0.00");
        surchargeLabel.setText(getString(R.string.itc_surcharge_label) + " 0.00");
        totalTaxLabel.setText(getString(R.string.itc_tax_label) + " 0.00");

        detailsLayout.setVisibility(View.INVISIBLE);
        summaryLayout.setVisibility(View.GONE);
    }

    /**
     * Fetches the tax details for selectedYear and fills the rings and fields. Any missing key or
     * non-numeric amount sends the response into the reset-and-warn path.
     */
    public void loadItcDetails()
    {
        showProgressDialog();

        // The response holds a balance entry under one of these exact keys, whose wording encodes
        // the remaining months from 0 to 12; the trailing space is part of each key.
        final String balanceTaxPayableLabel[] = {
                        "Balance Tax Payable for the remaining 0 months ",
                        "Balance Tax Payable for the remaining 1 months ",
                        "Balance Tax Payable for the remaining 2 months ",
                        "Balance Tax Payable for the remaining 3 months ",
                        "Balance Tax Payable for the remaining 4 months ",
                        "Balance Tax Payable for the remaining 5 months ",
                        "Balance Tax Payable for the remaining 6 months ",
                        "Balance Tax Payable for the remaining 7 months ",
                        "Balance Tax Payable for the remaining 8 months ",
                        "Balance Tax Payable for the remaining 9 months ",
                        "Balance Tax Payable for the remaining 10 months ",
                        "Balance Tax Payable for the remaining 11 months ",
                        "Balance Tax Payable for the remaining 12 months ",
        };

        // All credentials and the year travel as path segments, in the order pin, token, user id,
        // year.
        String url = "https://hr.portal.example/ESSMOB/REST/ITCompServices/ITC/"
                        + session.getPin() + "/" + session.getToken() + "/" + session.getUserId() + "/" + selectedYear;

        // Runs before the request is queued so that the connection to this host uses the
        // certificate the application installs.
        AndroidApplication.getInstance().installCertificateFor("https://hr.portal.example" );
        // Method 0 is GET.
        JsonObjectRequest objectRequest = new JsonObjectRequest(0,
                        url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                // The response can arrive after the fragment is detached; without this guard
                // getString and the view updates would fail.
                if (!isAdded()) return;
                try
                {
                    // The presence of ITCDetails is the only success signal; any other object is
                    // treated as no data or an auth error.
                    if (response.has("ITCDetails"))
                    {
                        // A successful load always switches back to the tax tab and clears the
                        // "Clean" state.
                        displayState = "";

                        deductionTabView.setSelected(false);
                        taxTabView.setSelected(true);
                        selectedTab = taxTabView;

                        // Show details of employee itc.
                        detailsLayout.setVisibility(View.VISIBLE);
                        summaryLayout.setVisibility(View.GONE);

                        // Set values in the deco views, i.e, gross, tax pay.
                        JSONObject jsonObject = response.getJSONObject("ITCDetails");

                        // Kept as strings and parsed below; an amount such as "12,000" would throw
                        // NumberFormatException, which the catch handles.
                        grossSalary = jsonObject.getString("Gross Salary");
                        taxableIncome = jsonObject.getString("Taxable Income");
                        deductionVIA = jsonObject.getString("Less Deduction U/s VI A");
                        addCess = jsonObject.getString("Add Cess");
                        taxPayable = jsonObject.getString("Tax Payable");

                        // Animate each deco view relative to the gross salary.
                        animateDecoView(taxDecoView, Float.parseFloat(grossSalary), Float.parseFloat(taxPayable), R.id.txt_total_tax_pay, getString(R.string.itc_tax_label) + " ", "#E484B4");
                        animateDecoView(salaryDecoView, Float.parseFloat(grossSalary), Float.parseFloat(addCess), R.id.txt_cess_value, getString(R.string.itc_surcharge_label) + " ", "#AA7DFD");
                        animateDecoView(deductionDecoView, Float.parseFloat(grossSalary), Float.parseFloat(deductionVIA), R.id.txt_taxable_deductions, getString(R.string.itc_deduction_label) + " ", "#86B300");
                        animateDecoView(incomeDecoView, Float.parseFloat(grossSalary), Float.parseFloat(taxableIncome), R.id.txt_projected, getString(R.string.itc_income_label) + " ", "#0097ED");
                        // Gross against gross always animates to a full ring unless gross is 0 or
                        // negative, in which case animateDecoView leaves it empty.
                        animateDecoView(grossDecoView, Float.parseFloat(grossSalary), Float.parseFloat(grossSalary), R.id.txt_salary, getString(R.string.gross_salary_label) + " ", "#B1B1B1");

                        // Set values into labels
                        String gross_actual = jsonObject.getString("Gross Actual");
                        String gross = jsonObject.getString("Gross Projected");
                        String total_tax_payable = jsonObject.getString("Total Tax Payable");
                        String less_exemption = jsonObject.getString("Less Exemption U/s 10");
                        String tax_on_employ = jsonObject.getString("Tax on Employment");
                        String income_from_other_sources = jsonObject.getString("Income from Other Sources");
                        String income_loss = jsonObject.getString("Income/(Loss) from House Property");
                        String less_deduction_via = jsonObject.getString("Less Deduction U/s VI A");
                        String taxable_income_ro = jsonObject.getString("Taxable Income(Rounded Off)");

                        // Assign the label values.
                        grossActualView.setText(AppUtils.formatAmount(Float.parseFloat(gross_actual)));
                        grossProjectedView.setText(AppUtils.formatAmount(Float.parseFloat(gross)));
                        grossValueView.setText(AppUtils.formatAmount(Float.parseFloat(grossSalary)));
                        exemptionView.setText(AppUtils.formatAmount(Float.parseFloat(less_exemption)));
                        employmentTaxView.setText(AppUtils.formatAmount(Float.parseFloat(tax_on_employ)));
                        otherIncomeView.setText(AppUtils.formatAmount(Float.parseFloat(income_from_other_sources)));
                        houseIncomeView.setText(AppUtils.formatAmount(Float.parseFloat(income_loss)));
                        deductionValueView.setText(AppUtils.formatAmount(Float.parseFloat(less_deduction_via)));
                        taxableRoundedView.setText(AppUtils.formatAmount(Float.parseFloat(taxable_income_ro)));

                        // Remaining label values other than the top 5.
                        String tax_payable = jsonObject.getString("Tax Payable");
                        String add_surcharge = jsonObject.getString("Add Surcharge");
                        String add_cess = jsonObject.getString("Add Cess");
                        String total_tax_deducted = jsonObject.getString("Total Tax Deducted");
                        String balance_tax_payable = "";
                        // Every key present overwrites the earlier one, so if the response had
                        // several, the highest month count would win.
                        for (int i = 0; i < balanceTaxPayableLabel.length; i++)
                        {
                            if (jsonObject.has(balanceTaxPayableLabel[i]))
                            {
                                balance_tax_payable = jsonObject.getString(balanceTaxPayableLabel[i]);

                                // Splitting "Balance Tax Payable for the remaining 3 months " on
                                // "the" gives "Balance Tax Payable for " and " remaining 3 months
                                // ". The loop leaves the last piece in the view.
                                String months[] = balanceTaxPayableLabel[i].split("the");
                                for (int j = 0; j < months.length; j++)
                                {
                                    monthsRemainingView.setText(months[j]);
                                }

                                monthlyTaxValueView.setText(AppUtils.formatAmount(Float.parseFloat(balance_tax_payable)));

                            }
                        }
                        // The key must match the server's text exactly, including the unclosed
                        // parenthesis, or getString throws and the screen resets.
                        String monthly_tax = jsonObject.getString("Monthly tax (Balance tax/ Remaining Months");
                        
                        surchargeValueView.setText(AppUtils.formatAmount(Float.parseFloat(add_surcharge)));
                        taxPayableView.setText(AppUtils.formatAmount(Float.parseFloat(tax_payable)));
                        cessValueView.setText(AppUtils.formatAmount(Float.parseFloat(add_cess)));
                        cessView.setText(AppUtils.formatAmount(Float.parseFloat(add_cess)));
                        totalTaxView.setText(AppUtils.formatAmount(Float.parseFloat(total_tax_payable)));
                        taxDeductedView.setText(AppUtils.formatAmount(Float.parseFloat(total_tax_deducted)));
                        monthlyTaxView.setText(AppUtils.formatAmount(Float.parseFloat(monthly_tax)));

                    }
                    else
                    {
                        // A response without details clears the screen; only an
                        // authenticationfailure status goes on to the auth handler.
                        displayState = "Clean";
                        resetSummary();
                        String jsonStatus = "";
                        // The status key is read in either capitalisation, with "Status"
                        // preferred; optString returns an empty string when neither key exists.
                        if (response.has("Status"))
                        {
                            jsonStatus = response.optString("Status");
                        }
                        else
                        {
                            jsonStatus = response.optString("status");
                        }
                        if (jsonStatus.equalsIgnoreCase("authenticationfailure"))
                        {
                            AppUtils.handleAuthFailure(getHostContext());
                        }

                    }
                }
                catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    displayState = "Clean";
                    resetSummary();
                    dismissProgressDialog();
                    AppUtils.showMessage(getActivity(), ResourceStrings.titleWarning);
                }
                // Reached on success, on no data and after the catch, so the dialog is closed on
                // every response path.
                dismissProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures clear the screen the same way as a bad response but
                // show a server-error message.
                if (!isAdded()) return;
                displayState = "Clean";
                resetSummary();
                dismissProgressDialog();
                AppUtils.showMessage(getHostContext(), getHostContext().getResources().getString(R.string.server_error_message));
            }
        });
        // Volley runs the request off the main thread and delivers both listeners back on it.
        AndroidApplication.getInstance().addToRequestQueue(objectRequest);
    }

    public void dismissProgressDialog()
    {
        progressDialog.dismiss();
    }

    /**
     * A bare dialog with no title, the logo progress layout and a transparent window, so only the
     * layout's content is visible.
     */
    public void createProgressDialog() {
        progressDialog = new Dialog(getHostContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.norvenex_logo_progress);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Must run after rootView is inflated. It caches every view, puts "0.00" captions under the
     * rings and attaches the spinner and tab listeners.
     */
    public void bindViews()
    {
        taxDecoView = rootView.findViewById(R.id.deco_view_tax);
        salaryDecoView = rootView.findViewById(R.id.deco_view_salary);
        deductionDecoView = rootView.findViewById(R.id.deco_view_project);
        incomeDecoView = rootView.findViewById(R.id.deco_view_income);
        grossDecoView = rootView.findViewById(R.id.deco_view_gross);

        detailsLayout = rootView.findViewById(R.id.layout_tax_deductions);
        summaryLayout = rootView.findViewById(R.id.layout_details);

        LinearLayout bottomTaxLayout = rootView.findViewById(R.id.lay_bottom_tax_label);
        LinearLayout bottomDeductionLayout = rootView.findViewById(R.id.lay_bottom_project_label);

        taxTabView = rootView.findViewById(R.id.txt_tax_summary);
        deductionTabView = rootView.findViewById(R.id.txt_deduction);


        grossSalaryLabel = rootView.findViewById(R.id.txt_salary);
        projectedLabel = rootView.findViewById(R.id.txt_projected);
        exemptionLabel = rootView.findViewById(R.id.txt_taxable_deductions);
        surchargeLabel = rootView.findViewById(R.id.txt_cess_value);
        totalTaxLabel = rootView.findViewById(R.id.txt_total_tax_pay);

        grossActualView = rootView.findViewById(R.id.txt_gross_actual);
        grossProjectedView = rootView.findViewById(R.id.txt_gross_projected);
        grossValueView = rootView.findViewById(R.id.txt_gross_salary);
        exemptionView = rootView.findViewById(R.id.txt_exemptions_u_s_10);
        employmentTaxView = rootView.findViewById(R.id.txt_employment_tax);;
        houseIncomeView = rootView.findViewById(R.id.txt_house_income_loss);;
        otherIncomeView = rootView.findViewById(R.id.txt_other_income);;
        deductionValueView = rootView.findViewById(R.id.exemption_dection_u_s_via);;
        taxableRoundedView = rootView.findViewById(R.id.txt_taxabel_income_ro);;
        surchargeValueView = rootView.findViewById(R.id.txt_add_surcharge);;
        taxPayableView = rootView.findViewById(R.id.txt_tax_payable);;
        cessValueView = rootView.findViewById(R.id.txt_add_cess_value);;
        cessView = rootView.findViewById(R.id.txt_add_cess);;
        totalTaxView = rootView.findViewById(R.id.txt_gross_tax_payable);;
        taxDeductedView = rootView.findViewById(R.id.exemption_deductions);;
        monthlyTaxValueView = rootView.findViewById(R.id.txt_monthly_tax_value);;
        monthlyTaxView = rootView.findViewById(R.id.monthly_tax);;
        monthsRemainingView = rootView.findViewById(R.id.txt_months_remaining);

        // Default values without api call.
        grossSalaryLabel.setText(getString(R.string.gross_salary_label)+ " 0.00");
        projectedLabel.setText(getString(R.string.itc_income_label) + " 0.00");
        exemptionLabel.setText(getString(R.string.itc_deduction_label)+ " 0.00");
        surchargeLabel.setText(getString(R.string.itc_surcharge_label)+ " 0.00");
        totalTaxLabel.setText(getString(R.string.itc_tax_label)+ " 0.00");

        yearSpinner = rootView.findViewById(R.id.year_dropdown);
        // No adapter is set yet at this point; the real first selection happens when loadYears
        // installs the adapter.
        yearSpinner.setSelection(0);
        yearSpinner.setOnItemSelectedListener(spinnerListener);
        taxTabView.setOnClickListener(tabClickListener);
        deductionTabView.setOnClickListener(tabClickListener);

        // White captions stay readable over the rings; the progress listener sets white again each
        // time it rewrites a caption.
        grossSalaryLabel.setTextColor(Color.WHITE);
        projectedLabel.setTextColor(Color.WHITE);
        exemptionLabel.setTextColor(Color.WHITE);
        surchargeLabel.setTextColor(Color.WHITE);
        totalTaxLabel.setTextColor(Color.WHITE);

    }

    /**
     * Every menu item selected here starts the download flow and is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        checkPermissionsAndDownload();

        return true;
    }

    /**
     * Asks for write, read and camera permissions together under the given request code.
     */
    public void requestStoragePermissions(int requestCode) {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, requestCode);
    }


    /**
     * Redraws one ring as a single series from 0 to value, then animates it to length over one
     * second while the caption counts up.
     */
    public final void animateDecoView(final DecoView view, final float value, final float length, final int textViewId, final String label, String colorString) {
        // Removing all series also removes the grey track from setupDecoView, so the coloured
        // series is the only one drawn.
        view.deleteAll();

        // Handle out of bounds values
        if (value <= 0) return;

        SeriesItem.Builder seriesItem1 = new SeriesItem.Builder(Color.parseColor(colorString));
        // The series ranges from 0 to value and starts at 0, so the event below fills it from
        // empty.
        seriesItem1.setRange(0, value, 0);
        SeriesItem series1 = seriesItem1.build();

        final int series1Index = view.addSeries(series1);

        // Called on every animation frame; the caption shows the current amount, so it counts up
        // to the final value.
        series1.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemAnimationProgress(float currentPosition, float currentVolume) {

                float percentHalfSolid = currentVolume;

                String value = AppUtils.formatAmount(percentHalfSolid);
                ((TextView) getRootView(ItcFragment.this).findViewById(textViewId)).setTextColor(Color.WHITE);
                ((TextView) getRootView(ItcFragment.this).findViewById(textViewId)).setText(label + (value));
            }

            @Override
            public void onSeriesItemDisplayProgress(float v) {

            }
        });

        // The event targets the index returned by addSeries, so it moves only this series to
        // length.
        DecoEvent.Builder b1 = new DecoEvent.Builder(length);
        b1.setIndex(series1Index);
        b1.setDuration(1000L);
        view.addEvent(b1.build());
    }

    /**
     * Static wrappers giving code outside the instance access to its chart method and fields; the
     * progress listener uses getRootView.
     */
    public static void animateDecoView(ItcFragment tab, DecoView view, float value, float length, int textViewId, String label, String colorString) {
        tab.animateDecoView(view, value, length, textViewId, label, colorString);
    }

    public static View getSelectedTab(ItcFragment tab) {
        return tab.selectedTab;
    }

    public static TextView getTaxTabView(ItcFragment tab) {
        return tab.taxTabView;
    }

    public static TextView getDeductionTabView(ItcFragment tab) {
        return tab.deductionTabView;
    }

    public static View getRootView(ItcFragment tab) {
        return tab.rootView;
    }

    public static View setSelectedTab(ItcFragment tab, View v) { tab.selectedTab = v; return v; }

    /**
     * Fetches the available years and fills the spinner; the context argument is not used.
     */
    public void loadYears(Context context)
    {
        if (!AppUtils.isNetworkAvailable(getActivity()))
        {
            // When offline the spinner stays empty, so no details load and downloads are refused
            // until the screen is reopened.
            AppUtils.showMessage(getActivity(), ResourceStrings.titleDefault);
        }
        else
        {
            showProgressDialog();
            AndroidApplication.getInstance().installCertificateFor("https://hr.portal.example");
            // Method 0 is GET.
            JsonObjectRequest objectRequest = new JsonObjectRequest(0,
                            "https://hr.portal.example/ESSMOB/ITCompSheet/GetYears/" + session.getPin() + "/" + session.getToken(), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (!isAdded()) return;
                    try {

                        // The value is not used; a missing entry ends in the catch below.
                        response.getString("pwd_encryption");

                        // Years are appended in server order, and the first one becomes the
                        // initial spinner selection.
                        JSONArray list = response.getJSONArray("yearList");
                        for (int i = 0; i < list.length(); i++) {
                            yearList.add(list.getString(i));
                        }

                        // The spinner shows each year in the griditem layout, which is backed
                        // directly by yearList.
                        ArrayAdapter<String> adapter =
                                        new ArrayAdapter<String>(getActivity(),
                                                        R.layout.griditem, yearList);

                        // Setting the adapter makes the spinner report its first selection, which
                        // starts loadItcDetails for that year.
                        yearSpinner.setAdapter(adapter);
                        yearSpinner.setSelection(0);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        displayState = "Clean";
                        AppUtils.showMessage(getActivity(), ResourceStrings.titleWarning);
                    }
                    dismissProgressDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network failure the year list stays empty, so downloadPdf refuses later
                    // with the no-years message.
                    if (!isAdded()) return;
                    AppUtils.showMessage(getHostContext(), getHostContext().getResources().getString(R.string.server_error_message));
                    dismissProgressDialog();
                    displayState = "Clean";
                }
            });
            AndroidApplication.getInstance().addToRequestQueue(objectRequest);
        }
    }


    /**
     * The order matters: views are bound before anything touches them, and the session is set
     * before loadYears builds its URL.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_itc, null);
        bindViews();
        createProgressDialog();

        setHasOptionsMenu(true);

        // Starts on the tax tab with details hidden, leaving space for data from the first year.
        taxTabView.setSelected(true);
        detailsLayout.setVisibility(View.INVISIBLE);
        selectedTab = taxTabView;

        session = UserSession.getInstance(getHostContext());

        // Grey full tracks give each ring a visible background before any data arrives.
        setupDecoView(taxDecoView, "#4C4C4C");
        setupDecoView(salaryDecoView, "#4C4C4C");
        setupDecoView(deductionDecoView, "#4C4C4C");
        setupDecoView(incomeDecoView, "#4C4C4C");
        setupDecoView(grossDecoView, "#4C4C4C");

        loadYears(getHostContext());

        return rootView;
    }

    /**
     * Only calls the base class; all setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Adds one Download item, always shown as an icon in the action bar; onOptionsItemSelected
     * handles it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        downloadMenuItem = menu.add("Download");
        downloadMenuItem.setIcon(R.drawable.ic_cloud_download_white_24dp);
        downloadMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Adds a full grey background track with line width 12.5, spanning 0 to 100 and starting at
     * 100 so it shows a complete circle at once.
     */
    public final void setupDecoView(final DecoView decoView, String colorString)
    {
        // Create background track
        final int trackColor = Color.parseColor(colorString);
        SeriesItem.Builder seriesItem = new SeriesItem.Builder(trackColor);
        seriesItem.setLineWidth(12.5f);
        seriesItem.setRange(0, 100, 100);
        decoView.addSeries(seriesItem.build());


    }

}
