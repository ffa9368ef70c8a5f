/*
 * Runs a form for entering and submitting one claim. onCreateView binds the views and calls
 * loadEotClaims, which fills the claim type list. Choosing a claim type calls loadScreenData,
 * which loads that period's occasions and approver names. The date and time pickers write
 * formatted text into TextViews, and that text is the form's only state: it is checked against the
 * placeholders "DD/MM/YY", "HH:MM", "Select" and the dropdown hint to decide what may be picked
 * next. Once both dates, both times and an occasion are set, the listeners call
 * requestCalculatedDuration, and the menu action runs validateAndSubmit and then submitClaim. All
 * four requests send the same headers and share one progress dialog.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.appcompat.app.AlertDialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.DatePickerFragment;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.TimePickerFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every response and error handler shown here calls hideProgress3, so each showProgress call is
 * paired with the request that follows it. The views, the session and the dialog stay null until
 * onCreateView has run.
 */
public class EotClaimFragment extends BaseFragment {

    /**
     * Set by the two-argument constructor and null after the no-argument one; getScreenTitle then
     * falls back to the arguments Bundle.
     */
    public final String title;

    /**
     * Set in onCreateView; bindViews looks up every view in it, so it must be assigned first.
     */
    public View rootView;

    /**
     * The single menu action. Selecting it reaches onOptionsItemSelected, which validates and
     * submits.
     */
    public MenuItem editMenuItem;

    /**
     * Supplies the employee id, the base URL and the header values for every request.
     */
    public UserSession session;

    /**
     * One non-cancelable dialog shared by all requests. It is created once in onCreateView, before
     * the first showProgress call.
     */
    public Dialog progressDialog;

    /**
     * Holds the end date as dd/MM/yyyy text or the placeholder "DD/MM/YY". endDateListener only
     * accepts a day equal to the start date.
     */
    public TextView endDateView;

    /**
     * Holds the in time as HH:mm text or "HH:MM". While it shows the placeholder, the out-time
     * click only shows a toast.
     */
    public TextView inTimeView;

    /**
     * Holds the out time as HH:mm text or "HH:MM". The listeners keep it strictly later than the
     * in time.
     */
    public TextView outTimeView;

    /**
     * Shows the chosen occasion's description; the occasion field holds its code.
     */
    public TextView occasionView;

    /**
     * Holds the duration returned by the server, or the R.string.dob text. validateAndSubmit
     * refuses to submit while it shows that text.
     */
    public TextView totalHoursView;

    /**
     * The _code of the chosen occasion, sent with the duration and submit requests. It is an empty
     * string until an occasion is picked.
     */
    public String occasion;

    /**
     * This and the next two views are made visible and filled by loadScreenData from the keys
     * aoName_0, aoName_1 and aoName_2.
     */
    public TextView approver1View;

    public TextView approver2View;

    public TextView approver3View;

    /**
     * Shows the chosen claim description or the dropdown_hint text. The start date, in-time and
     * occasion clicks compare against that hint. The date pickers split this text at its first
     * comma into a month and a year.
     */
    public TextView claimTypeView;

    /**
     * Holds the start date as dd/MM/yyyy or "DD/MM/YY". Picking a new start clears an end date
     * that differs from it.
     */
    public TextView startDateView;

    /**
     * Free text sent as "purpose" on submit.
     */
    public EditText purposeEdit;

    /**
     * These listeners are built in the constructor and handed to the picker fragments. Each writes
     * the picked value into its TextView and may trigger a duration request.
     */
    public DatePickerDialog.OnDateSetListener startDateListener;

    public DatePickerDialog.OnDateSetListener endDateListener;

    public TimePickerDialog.OnTimeSetListener inTimeListener;

    public TimePickerDialog.OnTimeSetListener outTimeListener;
    /**
     * Kept parallel to occasionList: index i in both lists is the same occasion.
     * showOccasionPicker relies on this to map the tapped row to its code.
     */
    public ArrayList<String> occasionDescriptions;
    /**
     * Kept parallel to claimTypeCodes. loadEotClaims fills and reverses both lists together, so
     * each index still pairs a description with its code.
     */
    public ArrayList<String> claimTypeDescriptions;
    public ArrayList<String> claimTypeCodes;
    public ArrayList<HashMap<String, String>> occasionList;
    /**
     * One listener shared by six views, dispatching on view id. It enforces the order of entry:
     * claim type first, then start date or in time, then end date or out time.
     */
    public View.OnClickListener clickListener;

    /**
     * Delegates with a null title and subtitle; getScreenTitle then reads the title from the
     * fragment arguments.
     */
    public EotClaimFragment() {
        this(null, null);
    }

    /**
     * All listeners are created here, before onCreateView, so clickListener already exists when
     * bindViews attaches it.
     */
    public EotClaimFragment(String title, String subtitle) {
        this.title = title;
        this.startDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker reports the month zero-based, the same base Calendar.set expects. The
                // time of day is kept but dropped by the dd/MM/yyyy format, so only the picked day
                // reaches the view.
                Calendar lastDate = Calendar.getInstance();
                lastDate.set(year, month, day);
                SimpleDateFormat tempFormatter = new SimpleDateFormat("dd/MM/yyyy");
                getStartDateView(EotClaimFragment.this).setText(tempFormatter.format(lastDate.getTime()));
                // If an end date is set and no longer equals the new start date, it is reset to
                // the placeholder and the total is reset too, because endDateListener only allows
                // a same-day end. An end date that still matches is kept.
                if (!getEndDateView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("DD/MM/YY") && !getEndDateView(EotClaimFragment.this).getText().toString().equals(getStartDateView(EotClaimFragment.this).getText().toString())) {
                    getEndDateView(EotClaimFragment.this).setText("DD/MM/YY");
                    getTotalHoursView(EotClaimFragment.this).setText(getHostContext().getString(R.string.dob));
                }
            }
        };
        this.endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar lastDate = Calendar.getInstance();
                lastDate.set(year, month, day);
                SimpleDateFormat tempFormatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    // Both sides go through dd/MM/yyyy parsing, so the comparison is by day only.
                    // With a start on day 5, picking day 5 is accepted; picking day 6 shows the
                    // toast and leaves the end view unchanged.
                    if (tempFormatter.parse(getStartDateView(EotClaimFragment.this).getText().toString()).equals(tempFormatter.parse(tempFormatter.format(lastDate.getTime())))) {
                        getEndDateView(EotClaimFragment.this).setText(tempFormatter.format(lastDate.getTime()));
                    } else {
                        AppUtils.showToast(getHostContext(), getHostContext().getString(R.string.msg_eot_end_date));
                    }
                } catch (Exception e) {
                    // A start view still showing the placeholder makes parse throw, and the
                    // exception is only logged. clickListener opens this picker only after a start
                    // date exists.
                    e.printStackTrace();
                }
            }
        };
        this.occasion = "";
        this.inTimeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
                try {
                    SimpleDateFormat displayFormat1 = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat parseFormat1 = new SimpleDateFormat("HH:mm");
                    // Builds an unpadded string such as "14:5:00", parsed and shown as "14:05".
                    String data = new StringBuilder().append(selectedHour).append(":").append(selectedMinute).append(":00").toString();
                    String timeString1 = parseFormat1.format(displayFormat1.parse(data)).toLowerCase();
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1, date2;
                    // When an out time already exists, the new in time is kept only if it is
                    // strictly earlier. An out time of 17:00 refuses an in time of 17:00 with a
                    // toast but keeps 16:59. Without an out time, the in time is stored at the end
                    // without any comparison.
                    if (!getOutTimeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("HH:MM")) {
                        date1 = format.parse(timeString1);
                        date2 = format.parse(getOutTimeView(EotClaimFragment.this).getText().toString());
                        if (date2.getTime() > date1.getTime()) {
                            getInTimeView(EotClaimFragment.this).setText(timeString1);
                            // Duration is requested only when both dates and both times are set
                            // and the occasion text is not the literal "Select". Otherwise the new
                            // in time is simply kept.
                            if (!getStartDateView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("DD/MM/YY") && !getEndDateView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("DD/MM/YY") && !getInTimeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("HH:MM") && !getOutTimeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("HH:MM") && !getOccasionView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("Select")) {
                                requestCalculatedDuration();
                                return;
                            } else {
                                return;
                            }
                        } else {
                            AppUtils.showToast(getHostContext(), getHostContext().getString(R.string.msg_eot_out_time_diff_one));
                            return;
                        }

                    }
                    getInTimeView(EotClaimFragment.this).setText(timeString1);
                } catch (Exception e) {
                    // Any parse failure is logged and leaves the in-time view as it was.
                    e.printStackTrace();
                }
            }
        };
        this.outTimeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
                try {
                    SimpleDateFormat displayFormat1 = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat parseFormat1 = new SimpleDateFormat("HH:mm");
                    // Uses the same "HH:mm" conversion as the in-time listener, so both
                    // fields are compared in one format.
                    String data = new StringBuilder().append(selectedHour).append(":").append(selectedMinute).append(":00").toString();
                    String timeString1 = parseFormat1.format(displayFormat1.parse(data)).toLowerCase();
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    // The in-time text is parsed without checking it first. clickListener opens
                    // this picker only once that text is no longer "HH:MM"; a placeholder here
                    // would throw into the catch below.
                    Date date2 = format.parse(getInTimeView(EotClaimFragment.this).getText().toString());
                    Date date1 = format.parse(timeString1);
                    // Both values are times on the same day, so the out time must be strictly
                    // later. A span from 22:00 to 02:00 is refused, and so is an out time equal to
                    // the in time.
                    if (date1.getTime() > date2.getTime()) {
                        getOutTimeView(EotClaimFragment.this).setText(timeString1);
                        if (!getStartDateView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("DD/MM/YY") && !getEndDateView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("DD/MM/YY") && !getInTimeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("HH:MM") && !getOutTimeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("HH:MM") && !getOccasionView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("Select")) {
                            requestCalculatedDuration();
                            return;
                        } else {
                            return;
                        }
                    }
                    // Reached only when the out time is not later than the in time; the out view
                    // keeps its previous value.
                    AppUtils.showToast(getHostContext(), getHostContext().getString(R.string.msg_eot_out_time_diff));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        this.occasionDescriptions = new ArrayList();
        this.claimTypeDescriptions = new ArrayList();
        this.claimTypeCodes = new ArrayList();
        this.occasionList = new ArrayList();
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids match bindViews: tripStartDateIn is the in time, tripStartDateOut the
                // out time and tripEndDateOut the end date.
                switch (view.getId()) {
                    case R.id.startDate:
                        // The start date needs a claim type first, because the date pickers take
                        // their month bounds from the claim text. The in-time and occasion
                        // branches below make the same check, and the occasion list is only loaded
                        // after a claim type is picked.
                        if (getClaimTypeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase(getHostContext().getString(R.string.dropdown_hint))) {
                            AppUtils.showToast(getHostContext(), getHostContext().getString(R.string.select_eot_claimtype));
                            return;
                        } else {
                            launchStartDatePicker(EotClaimFragment.this);
                            return;
                        }
                    case R.id.claimType:
                        showClaimTypePicker();
                        return;
                    case R.id.tripStartDateIn:
                        if (getClaimTypeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase(getHostContext().getString(R.string.dropdown_hint))) {
                            AppUtils.showToast(getHostContext(), getHostContext().getString(R.string.select_eot_claimtype));
                            return;
                        } else {
                            launchInTimePicker(EotClaimFragment.this);
                            return;
                        }
                    case R.id.tripStartDateOut:
                        // The out time needs an in time first, since outTimeListener parses the
                        // in-time text to compare against it.
                        if (getInTimeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("HH:MM")) {
                            AppUtils.showToast(getHostContext(), getHostContext().getString(R.string.msg_eot_start_date));
                            return;
                        } else {
                            launchOutTimePicker(EotClaimFragment.this);
                            return;
                        }
                    case R.id.tripEndDateOut:
                        // The end date needs a start date, which endDateListener parses to compare
                        // the two days.
                        if (getStartDateView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("DD/MM/YY")) {
                            AppUtils.showToast(getHostContext(), getHostContext().getString(R.string.msg_eot_end_date_time));
                            return;
                        } else {
                            launchEndDatePicker(EotClaimFragment.this);
                            return;
                        }
                    case R.id.selectOccasion:
                        if (getClaimTypeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase(getHostContext().getString(R.string.dropdown_hint))) {
                            AppUtils.showToast(getHostContext(), getHostContext().getString(R.string.select_eot_claimtype));
                            return;
                        } else {
                            showOccasionPicker();
                            return;
                        }
                    default:
                        return;
                }
            }
        };
    }

    /**
     * Builds a titleless dialog with the custom progress layout and a transparent window
     * background. showProgress and hideProgress3 show and dismiss this same instance.
     */
    public void createProgressDialog() {
        this.progressDialog = new Dialog(getHostContext());
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.setContentView(R.layout.custom_progress_dialog);
        this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Puts every input back to its placeholder after a successful submit. The occasion code, the
     * loaded lists and the approver lines keep their values.
     */
    public void resetAllFields() {
        this.claimTypeView.setText(getHostContext().getString(R.string.dropdown_hint));
        this.startDateView.setText("DD/MM/YY");
        this.inTimeView.setText("HH:MM");
        this.endDateView.setText("DD/MM/YY");
        this.outTimeView.setText("HH:MM");
        this.occasionView.setText(getHostContext().getString(R.string.dropdown_hint));
        this.totalHoursView.setText(getHostContext().getString(R.string.dob));
        this.purposeEdit.setText(getHostContext().getString(R.string.all_empty));
    }

    /**
     * Posts the filled form to the addClaim endpoint. validateAndSubmit has already shown the
     * progress dialog and checked the fields; the response or error handler dismisses the dialog.
     */
    public void submitClaim() {
        if (AppUtils.isNetworkAvailable(getHostContext())) {
            JSONObject params = new JSONObject();
            try {
                // Parsing and reformatting with the same dd/MM/yyyy pattern normalises the text,
                // so a single-digit day or month is sent with two digits.
                Date startDate = null, endDate = null;
                SimpleDateFormat from = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    startDate = from.parse(startDateView.getText().toString());
                    endDate = from.parse(endDateView.getText().toString());
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
                // Time texts have the form HH:mm, so index 0 is the hour and index 1 the minute.
                // For example, "09:05" sends startHour "09" and startMin "05".
                String[] split1 = inTimeView.getText().toString().split(":");
                String[] split2 = outTimeView.getText().toString().split(":");
                params.put("empoid", this.session.getEmpoid());
                params.put("startDate", from.format(startDate));
                params.put("startHour", split1[0].trim());
                params.put("startMin", split1[1].trim());
                params.put("endDate", from.format(endDate));
                params.put("endHour", split2[0].trim());
                params.put("endMin", split2[1].trim());
                params.put("occasion", this.occasion);
                params.put("totalHours", this.totalHoursView.getText().toString());
                params.put("purpose", this.purposeEdit.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The params object is sent as the JSON body. Volley delivers both callbacks on the
            // main thread, so they may update views directly.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(1, this.session.getBaseUrl() + "/embrace/rest/eOTservice/addClaim", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A response without a status shows nothing but still dismisses the
                        // dialog. With a status, the server's localizedMessage is shown, and
                        // showResultDialog uses the status to decide whether the form resets.
                        if (response.has("status")) {
                            showResultDialog(response.getString("localizedMessage"), response.getString("status"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    hideProgress3();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.networkError));
                    hideProgress3();
                }
            }) {
                // Builds the same five headers as the other three requests: the corporation,
                // company and country codes and the locale from the session, plus a fixed nameOfdb
                // value.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> hashMap = new HashMap();
                    hashMap.put("corporationCode", getSession(EotClaimFragment.this).getCorporationCode());
                    hashMap.put("companyCode", getSession(EotClaimFragment.this).getCompanyCode());
                    hashMap.put("countryCode", getSession(EotClaimFragment.this).getCountryCode());
                    hashMap.put("nameOfdb", "acme");
                    hashMap.put("locale", getSession(EotClaimFragment.this).getLocale());
                    return hashMap;
                }
            };
            // Queued asynchronously, so this method returns before any response arrives.
            VolleyQueue.getInstance(getHostContext()).add(jsObjRequest);
            return;
        }
        // Without a network connection nothing is sent, and this method has shown no dialog.
        AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.NOINTERNET));
    }

    /**
     * Also stores the title in the arguments, so getScreenTitle can still find it when the
     * fragment is rebuilt through the no-argument constructor.
     */
    public static BaseFragment newInstance(String title, String subtitle) {
        EotClaimFragment fragment = new EotClaimFragment(title, subtitle);
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenTitle() {
        if (this.title == null && getArguments() != null) {
            return getArguments().getString("title");
        }
        return this.title;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    /**
     * Clears the occasion, dates and times after the claim list loads or a claim type is chosen.
     * The claim type, total hours, purpose and the occasion code field keep their values.
     */
    public void resetDateTimeFields() {
        this.occasionView.setText(getHostContext().getString(R.string.dropdown_hint));
        this.startDateView.setText("DD/MM/YY");
        this.inTimeView.setText("HH:MM");
        this.endDateView.setText("DD/MM/YY");
        this.outTimeView.setText("HH:MM");
    }

    /**
     * Runs only because onCreateView calls setHasOptionsMenu. The item is titled "Edit" but is
     * always shown as the ok icon.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.editMenuItem = menu.add("Edit");
        this.editMenuItem.setIcon(R.drawable.ic_ok);
        this.editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * status is final so the button listener can read it. Only a case-insensitive "success" clears
     * the form; any other status leaves the entries for the user to correct.
     */
    public void showResultDialog(String msg, final String status) {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(getActivity());
        alertdialog.setMessage(msg);
        alertdialog.setNegativeButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (status.equalsIgnoreCase("success")) {
                    resetAllFields();
                }
            }
        });
        alertdialog.create().show();
    }

    /**
     * Every item that reaches this method, whatever its id, triggers validation and submit and is
     * reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        validateAndSubmit();
        return true;
    }

    /**
     * Made non-cancelable, so back presses and outside taps cannot close it; only hideProgress3
     * does.
     */
    public void showProgress() {
        this.progressDialog.show();
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    public void hideProgress3() {
        this.progressDialog.dismiss();
    }

    /**
     * Looks up every view in rootView and attaches the single clickListener to the six input
     * views. The approver, purpose and total-hours views get no listener.
     */
    public void bindViews() {
        this.claimTypeView = (TextView) this.rootView.findViewById(R.id.claimType);
        this.startDateView = (TextView) this.rootView.findViewById(R.id.startDate);
        this.endDateView = (TextView) this.rootView.findViewById(R.id.tripEndDateOut);
        this.inTimeView = (TextView) this.rootView.findViewById(R.id.tripStartDateIn);
        this.outTimeView = (TextView) this.rootView.findViewById(R.id.tripStartDateOut);
        this.occasionView = (TextView) this.rootView.findViewById(R.id.selectOccasion);
        this.totalHoursView = (TextView) this.rootView.findViewById(R.id.txtTotalHours);
        this.purposeEdit = (EditText) this.rootView.findViewById(R.id.tripPurpose);
        this.approver1View = (TextView) this.rootView.findViewById(R.id.txtApproverName1);
        this.approver2View = (TextView) this.rootView.findViewById(R.id.txtApproverName2);
        this.approver3View = (TextView) this.rootView.findViewById(R.id.txtApproverName3);
        TextView lbl1 = (TextView) this.rootView.findViewById(R.id.txtApprover1);
        TextView lbl2 = (TextView) this.rootView.findViewById(R.id.txtApprover2);
        TextView lbl3 = (TextView) this.rootView.findViewById(R.id.txtApprover3);
        TextView lblTotalhrs = (TextView) this.rootView.findViewById(R.id.txtTotalHrs);
        this.startDateView.setOnClickListener(this.clickListener);
        this.endDateView.setOnClickListener(this.clickListener);
        this.inTimeView.setOnClickListener(this.clickListener);
        this.outTimeView.setOnClickListener(this.clickListener);
        this.occasionView.setOnClickListener(this.clickListener);
        this.claimTypeView.setOnClickListener(this.clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        this.rootView = inflater.inflate(R.layout.fragment_eot_submit, null);
        setHasOptionsMenu(true);
        // The order matters. Every request needs the session. The dialog must exist before
        // loadEotClaims calls showProgress, and the views must be bound before its response calls
        // resetDateTimeFields.
        this.session = UserSession.getInstance(getHostContext());
        createProgressDialog();
        bindViews();
        loadEotClaims();
        return this.rootView;
    }

    /**
     * Fetches the claim types from the view endpoint for showClaimTypePicker. It runs on each
     * onCreateView.
     */
    public void loadEotClaims() {
        if (AppUtils.isNetworkAvailable(getHostContext())) {
            showProgress();
            JSONObject params = new JSONObject();
            try {
                params.put("empoid", this.session.getEmpoid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(1, this.session.getBaseUrl() + "/embrace/rest/eOTservice/view", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A missing newEotClaimVector throws before the lists are cleared, so the
                        // earlier entries remain and only the dialog is dismissed.
                        JSONArray claims = response.getJSONArray("newEotClaimVector");
                        getClaimTypeDescriptions(EotClaimFragment.this).clear();
                        getClaimTypeCodes(EotClaimFragment.this).clear();
                        for (int i = 0; i < claims.length(); i++) {
                            JSONObject claim = claims.getJSONObject(i);
                            getClaimTypeDescriptions(EotClaimFragment.this).add(claim.getString("_description"));
                            getClaimTypeCodes(EotClaimFragment.this).add(claim.getString("_code"));
                            String.valueOf(getClaimTypeDescriptions(EotClaimFragment.this));
                        }
                        // Both lists are reversed together, so the dialog lists entries in the
                        // opposite order to the server array. A server order A, B, C appears as C,
                        // B, A, each still paired with its code.
                        Collections.reverse(getClaimTypeDescriptions(EotClaimFragment.this));
                        Collections.reverse(getClaimTypeCodes(EotClaimFragment.this));
                        String.valueOf(getClaimTypeDescriptions(EotClaimFragment.this));
                        String.valueOf(getClaimTypeCodes(EotClaimFragment.this));
                        // The date, time and occasion fields are cleared after every successful
                        // load.
                        resetDateTimeFields();
                        hideProgress3();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideProgress3();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.networkError));
                    hideProgress3();
                }
            }) {
                // Builds the same headers as the other requests, read from the session.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> hashMap = new HashMap();
                    hashMap.put("corporationCode", getSession(EotClaimFragment.this).getCorporationCode());
                    hashMap.put("companyCode", getSession(EotClaimFragment.this).getCompanyCode());
                    hashMap.put("countryCode", getSession(EotClaimFragment.this).getCountryCode());
                    hashMap.put("nameOfdb", "acme");
                    hashMap.put("locale", getSession(EotClaimFragment.this).getLocale());
                    return hashMap;
                }
            };
            VolleyQueue.getInstance(getHostContext()).add(jsObjRequest);
            return;
        }
        AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.NOINTERNET));
    }

    /**
     * Asks the duration endpoint for the total of the selected span and writes the answer into
     * totalHoursView. The time and occasion listeners call it only once both dates, both times and
     * an occasion text are set.
     */
    public void requestCalculatedDuration() {
        // Starting from empty strings means a malformed time text still sends empty hour and
        // minute values, and the request goes ahead.
        String startHour = "", startMin = "", endHour = "", endMin = "";
        if (AppUtils.isNetworkAvailable(getHostContext())) {
            showProgress();
            JSONObject stringRequestParams = new JSONObject();
            try {
                String[] split1 = inTimeView.getText().toString().split(":");
                String[] split2 = outTimeView.getText().toString().split(":");
                startHour = split1[0].trim();
                startMin = split1[1].trim();
                endHour = split2[0].trim();
                endMin = split2[1].trim();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                SimpleDateFormat fromDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                // If a date fails to parse, none of the puts in this block run and the body goes
                // out empty.
                Date startDate = fromDateFormat.parse(startDateView.getText().toString());
                Date endDate = fromDateFormat.parse(endDateView.getText().toString());
                stringRequestParams.put("startDate", fromDateFormat.format(startDate));
                stringRequestParams.put("startHour", startHour);
                stringRequestParams.put("startMin", startMin);
                stringRequestParams.put("endDate", fromDateFormat.format(endDate));
                stringRequestParams.put("endHour", endHour);
                stringRequestParams.put("endMin", endMin);
                stringRequestParams.put("occasion", this.occasion);
                stringRequestParams.put("empoid", this.session.getEmpoid());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JsonObjectRequest request = new JsonObjectRequest(1, this.session.getBaseUrl() + "/embrace/rest/eOTservice/duration", stringRequestParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only the status "success" updates the total, and any other status is
                        // ignored. A response with no status key shows its "message" field as a
                        // toast.
                        if (response.has("status")) {
                            if (response.getString("status").equalsIgnoreCase("success")) {
                                getTotalHoursView(EotClaimFragment.this).setText(response.getString("calculatedDuration"));
                            }
                        } else {
                            AppUtils.showToast(getHostContext(), response.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    hideProgress3();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.networkError));
                    hideProgress3();
                }
            }) {
                // Builds the same headers as the other requests.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> hashMap = new HashMap();
                    hashMap.put("corporationCode", getSession(EotClaimFragment.this).getCorporationCode());
                    hashMap.put("companyCode", getSession(EotClaimFragment.this).getCompanyCode());
                    hashMap.put("countryCode", getSession(EotClaimFragment.this).getCountryCode());
                    hashMap.put("nameOfdb", "acme");
                    hashMap.put("locale", getSession(EotClaimFragment.this).getLocale());
                    return hashMap;
                }
            };
            VolleyQueue.getInstance(getHostContext()).add(request);
            return;
        }
        AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.NOINTERNET));
    }

    /**
     * Derives the picker's bounds from the claim type text. The text before the first comma is
     * read as a month and the text after it as a year; the first and last day of that month are
     * passed to the picker as yyyy-MM-dd strings.
     */
    public final void showStartDatePicker(){
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        String formattedcmonth = "";
        String lastDayOfCopmpMonth = "";
        try {
            String date = this.claimTypeView.getText().toString();
            String claimMonth = date.substring(0, date.indexOf(","));
            String claimYear = date.substring(date.indexOf(",") + 1, date.length());
            // The month pattern depends on the session locale. "enGB" and any unlisted locale read
            // a full English month name; "zhS", "jp" and "kor_mob" read a numeric month with MM.
            if (this.session.getLocale().equalsIgnoreCase("enGB")) {
                Date compmonth = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(claimMonth);
                Calendar cal = Calendar.getInstance();
                // Parsing a month alone gives the first of that month in the epoch year. Setting
                // the day to 1 and then the year moves the date into the claim year.
                cal.setTime(compmonth);
                int year = Integer.parseInt(claimYear);
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                formattedcmonth = format.format(cal.getTime());
                // getActualMaximum takes the set year into account, so February gives 28 or 29 and
                // April gives 30.
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                lastDayOfCopmpMonth = format.format(cal.getTime());
            } else if (this.session.getLocale().equalsIgnoreCase("zhS")) {
                Date compmonth = new SimpleDateFormat("MM", Locale.SIMPLIFIED_CHINESE).parse(claimMonth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(compmonth);
                int year = Integer.parseInt(claimYear);
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                formattedcmonth = format.format(cal.getTime());
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                lastDayOfCopmpMonth = format.format(cal.getTime());
            } else if (this.session.getLocale().equalsIgnoreCase("jp")) {
                Date compmonth = new SimpleDateFormat("MM", Locale.JAPANESE).parse(claimMonth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(compmonth);
                int year = Integer.parseInt(claimYear);
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                formattedcmonth = format.format(cal.getTime());
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                lastDayOfCopmpMonth = format.format(cal.getTime());
            } else if (this.session.getLocale().equalsIgnoreCase("kor_mob")) {
                Date compmonth = new SimpleDateFormat("MM", Locale.KOREA).parse(claimMonth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(compmonth);
                int year = Integer.parseInt(claimYear);
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                formattedcmonth = format.format(cal.getTime());
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                lastDayOfCopmpMonth = format.format(cal.getTime());
            } else {
                Date compmonth = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(claimMonth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(compmonth);
                int year = Integer.parseInt(claimYear);
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                formattedcmonth = format.format(cal.getTime());
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                lastDayOfCopmpMonth = format.format(cal.getTime());
            }
        } catch (Exception e) {
            // Any failure, such as text without a comma or a year that Integer.parseInt rejects,
            // leaves both bounds as empty strings.
            e.printStackTrace();
        }
        // The initial year, month and day are today's. inputDateType and the two bounds go to
        // DatePickerFragment in the same Bundle.
        Calendar c = Calendar.getInstance();
        Bundle bdl = new Bundle();
        bdl.putInt("year", c.get(Calendar.YEAR));
        bdl.putInt("month", c.get(Calendar.MONTH));
        bdl.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        bdl.putString("inputDateType", "isEotStartDate");
        bdl.putString("startDate", formattedcmonth);
        bdl.putString("endDate", lastDayOfCopmpMonth);
        datePickerFragment.setArguments(bdl);
        // Registered as the from-date listener, so a confirmed pick runs startDateListener.
        datePickerFragment.setFromDateListener(this.startDateListener);
        datePickerFragment.show(getActivity().getFragmentManager(), "Date Picker");
    }

    /**
     * Computes the same month bounds as showStartDatePicker. The differences are the inputDateType
     * "isEotEndDate" and registering endDateListener as the to-date listener.
     */
    public final void showEndDatePicker(){
        DatePickerFragment endDatePickerFragment = new DatePickerFragment();
        String formattedcmonth = "";
        String lastDayOfCopmpMonth = "";
        try {
            String date = this.claimTypeView.getText().toString();
            String claimMonth = date.substring(0, date.indexOf(","));
            String claimYear = date.substring(date.indexOf(",") + 1, date.length());
            if (this.session.getLocale().equalsIgnoreCase("enGB")) {
                Date compmonth = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(claimMonth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(compmonth);
                int year = Integer.parseInt(claimYear);
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                formattedcmonth = format.format(cal.getTime());
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                lastDayOfCopmpMonth = format.format(cal.getTime());
            } else if (this.session.getLocale().equalsIgnoreCase("zhS")) {
                Date compmonth = new SimpleDateFormat("MM", Locale.SIMPLIFIED_CHINESE).parse(claimMonth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(compmonth);
                int year = Integer.parseInt(claimYear);
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                formattedcmonth = format.format(cal.getTime());
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                lastDayOfCopmpMonth = format.format(cal.getTime());
            } else if (this.session.getLocale().equalsIgnoreCase("jp")) {
                Date compmonth = new SimpleDateFormat("MM", Locale.JAPANESE).parse(claimMonth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(compmonth);
                int year = Integer.parseInt(claimYear);
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                formattedcmonth = format.format(cal.getTime());
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                lastDayOfCopmpMonth = format.format(cal.getTime());
            } else if (this.session.getLocale().equalsIgnoreCase("kor_mob")) {
                Date compmonth = new SimpleDateFormat("MM", Locale.KOREA).parse(claimMonth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(compmonth);
                int year = Integer.parseInt(claimYear);
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                formattedcmonth = format.format(cal.getTime());
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                lastDayOfCopmpMonth = format.format(cal.getTime());
            } else {
                Date compmonth = new SimpleDateFormat("MMMM", Locale.ENGLISH).parse(claimMonth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(compmonth);
                int year = Integer.parseInt(claimYear);
                cal.set(Calendar.DATE, 1);
                cal.set(Calendar.YEAR, year);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                formattedcmonth = format.format(cal.getTime());
                cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                lastDayOfCopmpMonth = format.format(cal.getTime());
            }
        }catch(Exception e){
            // A failed parse again leaves both bounds empty.
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        Bundle bdl = new Bundle();
        bdl.putInt("year", c.get(Calendar.YEAR));
        bdl.putInt("month", c.get(Calendar.MONTH));
        bdl.putInt("day", c.get(Calendar.DAY_OF_MONTH));
        bdl.putString("inputDateType", "isEotEndDate");
        bdl.putString("startDate", formattedcmonth);
        bdl.putString("endDate", lastDayOfCopmpMonth);

        endDatePickerFragment.setArguments(bdl);
        endDatePickerFragment.setToDateListener(this.endDateListener);
        endDatePickerFragment.show(getActivity().getFragmentManager(), "Date Picker");
    }

    /**
     * Opens at the current hour and minute; a confirmed time goes to inTimeListener.
     */
    public final void showInTimePicker(){
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        Calendar c = Calendar.getInstance();
        Bundle bdl = new Bundle();
        bdl.putInt("hour", c.get(Calendar.HOUR_OF_DAY));
        bdl.putInt("minute", c.get(Calendar.MINUTE));
        bdl.putString("inputDateType", "timeIn");
        timePickerFragment.setArguments(bdl);
        timePickerFragment.setTimeInListener(this.inTimeListener);
        timePickerFragment.show(getActivity().getFragmentManager(), "In Time");
    }

    /**
     * Set up like the in-time picker, including inputDateType "timeIn" and setTimeInListener, but
     * passes outTimeListener, so the picked value is checked against the in time.
     */
    public final void showOutTimePicker(){
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        Calendar c = Calendar.getInstance();
        Bundle bdl = new Bundle();
        bdl.putInt("hour", c.get(Calendar.HOUR_OF_DAY));
        bdl.putInt("minute", c.get(Calendar.MINUTE));
        bdl.putString("inputDateType", "timeIn");
        timePickerFragment.setArguments(bdl);
        timePickerFragment.setTimeInListener(this.outTimeListener);
        timePickerFragment.show(getActivity().getFragmentManager(), "Time Out");
    }

    /**
     * Lists the occasion descriptions loaded by loadScreenData. Until that load succeeds the list
     * is empty and the dialog shows only Cancel.
     */
    public void showOccasionPicker() {
        String[] occasionArray = new String[this.occasionDescriptions.size()];
        this.occasionDescriptions.toArray(occasionArray);
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(getActivity());
        aBuilder.setItems(occasionArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getOccasionView(EotClaimFragment.this).setText((CharSequence) getOccasionDescriptions(EotClaimFragment.this).get(which));
                // The tapped index selects the map at the same position in occasionList, and its
                // _code becomes the occasion sent to the server.
                setOccasion(EotClaimFragment.this, (String) ((HashMap) getOccasionList(EotClaimFragment.this).get(which)).get("_code"));
                // Choosing an occasion after both dates and both times are set recalculates the
                // duration at once.
                if (!getStartDateView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("DD/MM/YY") && !getEndDateView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("DD/MM/YY") && !getInTimeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("HH:MM") && !getOutTimeView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("HH:MM") && !getOccasionView(EotClaimFragment.this).getText().toString().equalsIgnoreCase("Select")) {
                    requestCalculatedDuration();
                }
            }
        });
        aBuilder.setNegativeButton(getHostContext().getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        aBuilder.create().show();
    }

    /**
     * Lists the claim descriptions from loadEotClaims. Choosing one loads that period's occasions
     * and approvers and clears the fields that depend on the period.
     */
    public void showClaimTypePicker() {
        String[] claimTypeArray = new String[this.claimTypeDescriptions.size()];
        this.claimTypeDescriptions.toArray(claimTypeArray);
        String.valueOf(this.claimTypeDescriptions);
        String[] claimTypeCodeArray = new String[this.claimTypeCodes.size()];
        this.claimTypeCodes.toArray(claimTypeCodeArray);
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(getActivity());
        aBuilder.setItems(claimTypeArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getClaimTypeView(EotClaimFragment.this).setText((CharSequence) getClaimTypeDescriptions(EotClaimFragment.this).get(which));
                String.valueOf(getClaimTypeDescriptions(EotClaimFragment.this).get(which));
                String.valueOf(getClaimTypeCodes(EotClaimFragment.this).get(which));
                // the claim type code holds "month,year"
                String claimTypeInfo = (String) getClaimTypeCodes(EotClaimFragment.this).get(which);
                // claimcode[0] is the month and claimcode[1] the year, and loadScreenData takes
                // them in the opposite order (year, month). A code without a comma makes
                // claimcode[1] throw.
                String[] claimcode = claimTypeInfo.split(",");
                String month = claimcode[0];
                String year = claimcode[1];
                loadScreenData(Integer.parseInt(claimcode[1]), Integer.parseInt(claimcode[0]));
                // Dates, times and the occasion entered for an earlier claim type are cleared.
                resetDateTimeFields();
            }
        });
        aBuilder.setNegativeButton(getHostContext().getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        hideProgress3();
        aBuilder.create().show();
    }

    /**
     * Fetches the occasions and approvers for the chosen month and year from the ScreenData
     * endpoint. occasionList and occasionDescriptions are replaced together.
     */
    public void loadScreenData(int year, int month) {
        if (AppUtils.isNetworkAvailable(getHostContext())) {
            showProgress();
            JSONObject params = new JSONObject();
            try {
                params.put("empoid", this.session.getEmpoid());
                params.put("month", month);
                params.put("year", year);
                String.valueOf(params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(1, this.session.getBaseUrl() + "/embrace/rest/eOTservice/ScreenData", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.has("status")) {
                            // A missing status, or any status other than success, leaves the
                            // earlier occasions and approver lines in place.
                            if (response.getString("status").equalsIgnoreCase("success")) {
                                JSONObject screenData = response.getJSONObject("screenData");
                                JSONArray occasionArray = screenData.getJSONArray("occasion");
                                // Both lists are cleared before refilling so that their indices
                                // stay aligned.
                                getOccasionList(EotClaimFragment.this).clear();
                                getOccasionDescriptions(EotClaimFragment.this).clear();
                                for (int i = 0; i < occasionArray.length(); i++) {
                                    JSONObject jObj = occasionArray.getJSONObject(i);
                                    HashMap<String, String> map = new HashMap();
                                    map.put("_code", jObj.getString("_code"));
                                    map.put("_description", jObj.getString("_description"));
                                    getOccasionDescriptions(EotClaimFragment.this).add(jObj.getString("_description"));
                                    getOccasionList(EotClaimFragment.this).add(map);
                                }
                                JSONArray approverListArray = screenData.getJSONArray("approverList");
                                // Each approver object fills the views from whichever of aoName_0,
                                // aoName_1 and aoName_2 it contains. The inner loop runs the same
                                // checks once per key, so the result depends only on which of
                                // these keys exist. Nothing here hides a view shown by an earlier
                                // load.
                                for (int j = 0; j < approverListArray.length(); j++) {
                                    JSONObject jObj = approverListArray.getJSONObject(j);
                                    Iterator it = jObj.keys();
                                    while (it.hasNext()) {
                                        String currentDynamicKey = (String) it.next();
                                        if (jObj.has("aoName_0")) {
                                            getApprover1View(EotClaimFragment.this).setVisibility(View.VISIBLE);
                                            getApprover1View(EotClaimFragment.this).setText(EotClaimFragment.this.getContext().getString(R.string.txtApprover1) + " " + jObj.getString("aoName_0"));
                                        }
                                        if (jObj.has("aoName_1")) {
                                            getApprover2View(EotClaimFragment.this).setVisibility(View.VISIBLE);
                                            getApprover2View(EotClaimFragment.this).setText(EotClaimFragment.this.getContext().getString(R.string.txtApprover2) + " " + jObj.getString("aoName_1"));
                                        }
                                        if (jObj.has("aoName_2")) {
                                            getApprover3View(EotClaimFragment.this).setVisibility(View.VISIBLE);
                                            getApprover3View(EotClaimFragment.this).setText(EotClaimFragment.this.getContext().getString(R.string.txtApprover3) + " " + jObj.getString("aoName_2"));
                                        }
                                    }
                                }
                            }
                        }
                        getOccasionList(EotClaimFragment.this).toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    hideProgress3();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.networkError));
                    hideProgress3();
                }
            }) {
                // Builds the same headers as the other requests.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> hashMap = new HashMap();
                    hashMap.put("corporationCode", getSession(EotClaimFragment.this).getCorporationCode());
                    hashMap.put("companyCode", getSession(EotClaimFragment.this).getCompanyCode());
                    hashMap.put("countryCode", getSession(EotClaimFragment.this).getCountryCode());
                    hashMap.put("nameOfdb", "acme");
                    hashMap.put("locale", getSession(EotClaimFragment.this).getLocale());
                    return hashMap;
                }
            };
            VolleyQueue.getInstance(getHostContext()).add(jsObjRequest);
            return;
        }
        AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.NOINTERNET));
    }

    /**
     * Entry point of the menu action. It shows the progress dialog, then submits only if both
     * dates, both times and an occasion are set and a duration has come back; otherwise it hides
     * the dialog and shows the msg_eot toast.
     */
    public void validateAndSubmit(){
        if (AppUtils.isNetworkAvailable(getActivity())) {
            showProgress();
            // The claim type is not checked here. A start date can only be picked after a claim
            // type, so a set start date implies one.
            if (!(this.startDateView.getText().toString().equalsIgnoreCase("DD/MM/YY") || this.inTimeView.getText().toString().equalsIgnoreCase("HH:MM") || this.endDateView.getText().toString().equalsIgnoreCase("DD/MM/YY") || this.outTimeView.getText().toString().equalsIgnoreCase("HH:MM") || this.occasionView.getText().toString().equalsIgnoreCase("Select"))) {
                // On this path the dialog stays up, and submitClaim's handlers dismiss it.
                if (!this.totalHoursView.getText().toString().equalsIgnoreCase(getHostContext().getString(R.string.dob))) {
                    submitClaim();
                    return;
                }
            }
            hideProgress3();
            AppUtils.showToast(getHostContext(), getString(R.string.msg_eot));
            return;
        }
        AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.NOINTERNET));
    }

    /**
     * Static accessors used by the anonymous listeners. They return the fragment's own objects, so
     * clearing a list through them changes the fragment's list.
     */
    public static TextView getStartDateView(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.startDateView;
    }

    public static TextView getEndDateView(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.endDateView;
    }

    public static ArrayList getClaimTypeDescriptions(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.claimTypeDescriptions;
    }

    public static ArrayList getClaimTypeCodes(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.claimTypeCodes;
    }

    public static ArrayList getOccasionDescriptions(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.occasionDescriptions;
    }

    public static ArrayList getOccasionList(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.occasionList;
    }

    public static UserSession getSession(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.session;
    }

    public static TextView getApprover1View(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.approver1View;
    }

    public static TextView getApprover2View(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.approver2View;
    }

    public static TextView getApprover3View(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.approver3View;
    }

    public static TextView getTotalHoursView(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.totalHoursView;
    }

    public static TextView getOutTimeView(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.outTimeView;
    }

    public static TextView getInTimeView(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.inTimeView;
    }

    public static TextView getOccasionView(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.occasionView;
    }

    public static TextView getClaimTypeView(EotClaimFragment eotClaimFragment) {
        return eotClaimFragment.claimTypeView;
    }

    /**
     * Stores the code on the fragment and returns it unchanged; the caller in showOccasionPicker
     * ignores the return value.
     */
    public static String setOccasion(EotClaimFragment eotClaimFragment, String occ) {
        eotClaimFragment.occasion = occ;
        return occ;
    }

    /**
     * These static forwarders let clickListener open the pickers; each calls the matching show
     * method on the given fragment.
     */
    public static void launchStartDatePicker(EotClaimFragment eotClaimFragment){
        eotClaimFragment.showStartDatePicker();
    }

    public static void launchEndDatePicker(EotClaimFragment eotClaimFragment){
        eotClaimFragment.showEndDatePicker();
    }

    public static void launchInTimePicker(EotClaimFragment eotClaimFragment){
        eotClaimFragment.showInTimePicker();
    }

    public static void launchOutTimePicker(EotClaimFragment eotClaimFragment){
        eotClaimFragment.showOutTimePicker();
    }


}
