/*
 * Shows an employee's profile screen: a photo, a name and code, and a row for each section of a
 * loaded ParsedResponse. Tapping a row fills one RecyclerView through either DetailsAdapter or
 * BankAdapter. The edit button switches that section into edit mode; a second press validates the
 * fields, builds a JSON body and hands it with an update URL to the presenter. The handlers share
 * selectedView, editing, banks and employeeId. bindViews must run before the presenter is created
 * and before any handler fires, and showItemList has to build the rows before a section can be
 * opened.
 */
package unnamed;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import android.util.Log;
import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.BankNamesFragment;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.DatePickerFragment;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ItemListView for ProfilePresenter2, which calls back into showItemList,
 * showItemDetail, showMessage, showTitle, showSubtitle and showErrorCode.
 */
public class PersonalInfoFragment extends BaseFragment
        implements ItemListView {
    public TextView nameText, codeText, titleText, sectionTitle;
    public DetailsAdapter detailsAdapter;
    /**
     * Starts as the id given to the constructor, is overwritten by a bank section's employeeId,
     * and is then replaced by the update URL that bindEditClick passes to presenter.submitJson.
     */
    public String employeeId;
    public ImageView photoView, sectionIcon, editButton;
    public RecyclerView detailsList;
    /**
     * True between the first and second press of the edit button; allowsBack and bindItemClick
     * read it to decide whether unsaved edits must be confirmed first.
     */
    public boolean editing;
    public UserSession session;
    /**
     * The bank list of the bank section currently open, set in bindItemClick; the bank pickers,
     * matchBankCode and matchBankForField all read it, so it is null until a bank section has been
     * opened.
     */
    public ArrayList<BankInfo> banks;
    /**
     * selectedView is the section row currently highlighted; its tag holds the section's type
     * string, which bindEditClick reads to decide which adapter and which request to use.
     */
    public View footerView, rootView, selectedView;
    public BankAdapter bankAdapter;
    public LinearLayout listContainer;
    public ProfilePresenter2 presenter;
    /**
     * maritalLabels are shown in the dialog, and maritalValues is read at the same index, so the
     * two arrays must have the same order and length.
     */
    public CharSequence[] bloodTypes, genderLabels, maritalLabels, maritalValues;
    /**
     * Writes the picked date as dd/MM/yyyy into every field whose key is "doj", ignoring case. The
     * month from the picker is zero-based, which is what Calendar.set expects, so it is passed
     * through unchanged.
     */
    public DatePickerDialog.OnDateSetListener dojListener = (view, year, month, day) -> {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        // SimpleDateFormat is built with the default locale; with this pattern only digits and
        // slashes are written.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        ArrayList<EmployeeField> fields = detailsAdapter.getItems();
        Iterator<EmployeeField> itr = fields.iterator();
        while (itr.hasNext()) {
            EmployeeField field = itr.next();
            if (field.key.equalsIgnoreCase("doj")) {
                field.value = dateFormat.format(cal.getTime());
            }
        }
        // The field objects are changed in place, so the adapter has to be told to rebind its
        // rows.
        detailsAdapter.notifyDataSetChanged();
    };
    /**
     * Same as dojListener, but it targets the "dob" field; it is registered in showDobPicker as
     * the picker's from-date listener.
     */
    public DatePickerDialog.OnDateSetListener dobListener = (view, year, month, day) -> {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        ArrayList<EmployeeField> fields = detailsAdapter.getItems();
        Iterator<EmployeeField> itr = fields.iterator();
        while (itr.hasNext()) {
            EmployeeField field = itr.next();
            if (field.key.equalsIgnoreCase("dob")) {
                field.value = dateFormat.format(cal.getTime());
            }
        }
        detailsAdapter.notifyDataSetChanged();
    };
    /**
     * Sends a tap on a details row to a picker or choice dialog chosen by the row's key, ignoring
     * case; keys not listed here open nothing.
     */
    public DetailsAdapter.ItemClickListener itemClickListener = new DetailsAdapter.ItemClickListener() {
        @Override
        public void onItemClick(final int pos) {
            final ArrayList<EmployeeField> fields = detailsAdapter.getItems();

            // The "doj" check comes first, so a field keyed "doj" always opens the join-date
            // picker.
            if (fields.get(pos).key.equalsIgnoreCase("doj")) {
                showDojPicker();
            } else if (fields.get(pos).key.equalsIgnoreCase("dob")) {
                showDobPicker();
            } else if (fields.get(pos).key.equalsIgnoreCase("gender")) {
                showGenderDialog();
            } else if (fields.get(pos).key.equalsIgnoreCase("bloodType")) {
                showBloodTypeDialog();
            } else if (fields.get(pos).key.equalsIgnoreCase("maritalStatus")) {
                showMaritalDialog();
            }
        }
    };

    /**
     * pos indexes banks, the same list that showBankNamesDialog passed to the picker, so banks
     * must not be replaced while the picker is open.
     */
    public BankNamesFragment.SelectionListener bankNameListener = new BankNamesFragment.SelectionListener() {
        @Override
        public void onSelected(int pos) {
            BankInfo bank = banks.get(pos);
            // Fills the salary bank name and code fields and stores the BankInfo that
            // bindEditClick later reads for the remittance code.
            applyBankDetails(bank);
            bankAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Reuses the bank-name picker for the remittance bank; the chosen bank goes to the remittance
     * fields instead.
     */
    public BankNamesFragment.SelectionListener bankCodeListener = new BankNamesFragment.SelectionListener() {
        @Override
        public void onSelected(int pos) {
            BankInfo bank = banks.get(pos);
            applyRemBankDetails(bank);
            bankAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Only the "bankName" and "remBankCode" rows open a picker; other bank rows do nothing on tap.
     */
    public BankAdapter.ItemClickListener bankItemClickListener = new BankAdapter.ItemClickListener() {
        @Override
        public void onItemClick(final int pos) {
            final ArrayList<BankField> fields = bankAdapter.getItems();
            if (fields.get(pos).key.equalsIgnoreCase("bankName")) {
                showBankNamesDialog();
            } else if (fields.get(pos).key.equalsIgnoreCase("remBankCode")) {
                showBankCodePicker();
            }
        }
    };
    /**
     * One listener serves both the photo, which asks the presenter to check permissions, and the
     * footer save button; other view ids are ignored.
     */
    public OnClickListener buttonClickListener = new OnClickListener() {
        @Override
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.photo:
                    presenter.checkPermissions();
                    break;
                case R.id.saveButton:
                    presenter.submit();
                    break;
            }
        }
    };

    /**
     * Leaves employeeId null until a bank section or a save sets it.
     */
    public PersonalInfoFragment() {
    }

    public PersonalInfoFragment(String empId) {
        employeeId = empId;
    }

    /**
     * Request code 4096 must match the id that the presenter passes to showErrorCode. Only the
     * first grant result is checked, which belongs to the first permission in that request; any
     * other code goes to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 4096:
                // An empty result array, which the platform can deliver when the request is
                // interrupted, is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    presenter.openStorage();
                } else {

                    presenter.showError();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Shows the picker over the current banks list; a selection arrives in bankNameListener.
     */
    public final void showBankNamesDialog() {
        BankNamesFragment names = new BankNamesFragment(banks);
        names.setSelectionListener(bankNameListener);
        names.show(getActivity().getFragmentManager(), BankNamesFragment.TAG);
    }

    /**
     * Confirms discarding unsaved edits before another section is opened. It cannot be cancelled
     * by tapping outside, so one of the two buttons must be chosen.
     */
    public final void showRemoveDialog(final View view, final ProfileSection profileSection) {
        Builder alertDialogBuilder = new Builder(getActivity());

        alertDialogBuilder.setMessage(getString(R.string.msg_erase));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.action_discard), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Discarding clears the selection and edit mode and reloads data from the
                // presenter, so edited field values are not kept.
                resetEditState();
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.action_no), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Shown by allowsBack while editing; it acts like showRemoveDialog and also ends by calling
     * resetEditState.
     */
    public final void showDiscardDialog() {
        Builder alertDialogBuilder = new Builder(getActivity());

        alertDialogBuilder.setMessage(getString(R.string.msg_erase));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.action_discard), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetEditState();

                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.action_no), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * which is an index into bloodTypes; the chosen label text itself becomes the "bloodType"
     * field value.
     */
    public final void showBloodTypeDialog() {
        final Builder dialog = new Builder(getActivity());
        dialog.setTitle(getString(R.string.title_blood_groups));
        dialog.setItems(bloodTypes, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final ArrayList<EmployeeField> fields = detailsAdapter.getItems();
                final Iterator<EmployeeField> itr = fields.iterator();
                while (itr.hasNext()) {
                    final EmployeeField field = itr.next();
                    if (field.key.equalsIgnoreCase("bloodType")) {
                        field.value = bloodTypes[which].toString();
                    }
                }
                detailsAdapter.notifyDataSetChanged();
            }
        });
        dialog.setNegativeButton(getString(R.string.action_cancel), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialogLang = dialog.create();
        dialogLang.show();
    }

    /**
     * Stores the chosen gender label text, not a code; bindEditClick maps the male and female
     * labels to "M" and "F" when it builds the body.
     */
    public final void showGenderDialog() {
        final Builder dialog = new Builder(getActivity());
        dialog.setTitle(getString(R.string.title_gender));
        dialog.setItems(genderLabels, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final ArrayList<EmployeeField> fields = detailsAdapter.getItems();
                final Iterator<EmployeeField> itr = fields.iterator();
                while (itr.hasNext()) {
                    final EmployeeField field = itr.next();
                    if (field.key.equalsIgnoreCase("gender")) {
                        field.value = genderLabels[which].toString();
                    }
                }
                detailsAdapter.notifyDataSetChanged();
            }
        });
        dialog.setNegativeButton(getString(R.string.action_cancel), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialogLang = dialog.create();
        dialogLang.show();
    }

    /**
     * Stores only the first character of the matching maritalValues entry, so a value such as
     * "Single" becomes "S"; an empty entry would make substring throw.
     */
    public final void showMaritalDialog() {
        final Builder dialog = new Builder(getActivity());
        dialog.setTitle(getString(R.string.title_marital_status));
        dialog.setItems(maritalLabels, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final ArrayList<EmployeeField> fields = detailsAdapter.getItems();
                final Iterator<EmployeeField> itr = fields.iterator();
                while (itr.hasNext()) {
                    final EmployeeField field = itr.next();
                    if (field.key.equalsIgnoreCase("maritalStatus")) {
                        field.value = maritalValues[which].toString().substring(0, 1);
                    }
                }
                detailsAdapter.notifyDataSetChanged();
            }
        });
        dialog.setNegativeButton(getString(R.string.action_cancel), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialogLang = dialog.create();
        dialogLang.show();
    }

    /**
     * Fetches the photo with a fresh UserSession from the host context rather than the session
     * field. Offline, it shows a toast and sends nothing.
     */
    public final void requestPhoto() {
        UserSession session = UserSession.from(getHostContext());

        if (AppUtils.isNetworkAvailable(getHostContext())) {
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("corporationCode", session.getCorporationCode());

                jsonBody.put("loginId", session.getLoginId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posts corporationCode and loginId to this endpoint under the session's base URL.
            String url = session.getBaseUrl() + "/embrace/ImgUploadService/getImage";
            // On success the "entity" string is passed to showMessage; if the key is missing, or
            // decoding in showMessage throws, the exception is caught and printed here and the
            // image is left as it was.
            JsonObjectRequest signInRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        String photoData = response.getString("entity");

                        showMessage(photoData);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged, so the placeholder or earlier photo stays on screen.
                    Log.e("msg", "Error: " + error.getMessage());
                }
            }) {
                /**
                 * Passing some request headers
                 */
                @Override
                public Map<String, String> getHeaders() {
                    // Returns only the Accept header; the base getHeaders result is not merged in.
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Accept", "application/json");
                    return headers;
                }

            };

            // Volley runs the request on its own threads and delivers both callbacks on the main
            // thread.
            AndroidApplication.getInstance().addToRequestQueue(signInRequest);
        } else {
            AppUtils.showToast(getHostContext(), getHostContext().getResources().getString(R.string.internet_error));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped with the view, and bindViews builds a new one on the next
        // onCreateView.
        super.onDestroyView();

        presenter.onStop();
    }

    @Override
    public boolean showsToolbar() {
        return true;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.title_personal);
    }

    @Override
    public boolean allowsBack() {
        // Consumes the back press while editing and asks for confirmation instead; editing stays
        // true until the user discards.
        if (editing) {
            showDiscardDialog();
            return true;
        }
        return false;
    }

    /**
     * Called from bindItemClick each time a section opens, so it replaces any earlier edit
     * listener. The first press turns on editing for the open section; the second press validates,
     * leaves edit mode and submits.
     */
    public final void bindEditClick() {
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {

                if (!editing) {
                    editing = true;
                    editButton.setImageResource(R.drawable.ic_action_discard);
                    // The tag is the section type string set in showItemList; a "bankDetails" tag
                    // selects the bank adapter and any other type selects the details adapter.
                    if (((String) selectedView.getTag()).equalsIgnoreCase("bankDetails")) {
                        bankAdapter.setEditable(true);
                    } else {
                        detailsAdapter.setEditable(true);
                    }
                } else {
                    ((BaseActivity) getActivity()).hideKeyboard();
                    // Taken from detailsAdapter even for a bank section; in that case fields is
                    // not used.
                    final ArrayList<EmployeeField> fields = detailsAdapter.getItems();
                    final Iterator<EmployeeField> itr = fields.iterator();
                    EmployeeField field;
                    if (((String) selectedView.getTag()).equalsIgnoreCase("bankDetails")) {
                        bankAdapter.setEditable(false);
                    } else {
                        // Each field validates itself; the first exception's message is shown as a
                        // toast and the method returns, so editing stays true and nothing is sent.
                        if (((String) selectedView.getTag()).equalsIgnoreCase("empDetails")) {
                            while (itr.hasNext()) {
                                field = itr.next();
                                try {
                                    field.validate();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            detailsAdapter.setEditable(false);
                        } else {
                            // This comparison ignores case, so it matches the "OtherDetails" type
                            // that bindItemClick checks.
                            if (((String) selectedView.getTag()).equalsIgnoreCase("otherDetails")) {
                                while (itr.hasNext()) {
                                    field = itr.next();
                                    try {
                                        field.validate();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                detailsAdapter.setEditable(false);
                            }
                        }
                    }
                    // Reached only when validation passed or the section skips it, as bank
                    // sections do.
                    editing = false;
                    editButton.setImageResource(R.drawable.inq_edit_icon);

                    // Save pressed
                    JSONObject jsonBody = new JSONObject();
                    int i = 0;

                    try {
                        // These three codes are sent for every section type.
                        jsonBody.put("corporationCode", session.getCorporationCode());

                        jsonBody.put("companyCode", session.getCompanyCode());

                        jsonBody.put("countryCode", session.getCountryCode());

                        // For each employee field, a value equal to the male or female label puts
                        // gender "M" or "F"; the check is on the value alone, so it applies to
                        // whichever field holds that text. An "empId" field is sent as "empOid"
                        // taken from the session, and all other fields are sent under their own
                        // key.
                        if (((String) selectedView.getTag()).equalsIgnoreCase("empDetails")) {
                            Iterator<EmployeeField> itr1 = fields.iterator();
                            while (itr1.hasNext()) {
                                EmployeeField field1 = itr1.next();
                                if (field1.value.equalsIgnoreCase(getString(R.string.lbl_gender_male))) {
                                    putJsonField(jsonBody, "gender", "M");
                                } else {
                                    if (field1.value.equalsIgnoreCase(getString(R.string.lbl_gender_female))) {
                                        putJsonField(jsonBody, "gender", "F");
                                    } else {
                                        if (field1.key.equalsIgnoreCase("empId")) {
                                            putJsonField(jsonBody, "empOid", session.getEmployeeOid());
                                        } else {
                                            putJsonField(jsonBody, field1.key, field1.value);
                                        }
                                    }
                                }
                            }

                            // The URL is kept in employeeId and passed to submitJson below.
                            employeeId = session.getBaseUrl() + "/embrace/rest/MobilePersonalInfoservice/UpdatePersonalInfo";

                        } else {
                            // Bank rows are sent in list order, and i counts the rows already
                            // passed. Once a "salAcRemAcFlg" row with value "Y" has been seen, i
                            // is reset to 0, so the later rows copy values from the start of the
                            // list.
                            if (((String) selectedView.getTag()).equalsIgnoreCase("bankDetails")) {
                                putJsonField(jsonBody, "empOid", session.getEmployeeOid());
                                // Stays false until the flag row has been processed, so rows
                                // before it are always sent with their own values.
                                boolean salAcFlag = false;
                                final ArrayList<BankField> bankFields = bankAdapter.getItems();
                                for (BankField row : bankFields) {
                                    BankField field2 = row;
                                    // "bankCode" is sent only if it equals, ignoring case, a code
                                    // in banks; with no match matchBankCode returns "" and an
                                    // empty code is sent.
                                    if (field2.key.equalsIgnoreCase("bankCode")) {
                                        putJsonField(jsonBody, field2.key, matchBankCode(field2.value));
                                    } else {
                                        // With the flag set, the remittance code comes from the
                                        // salary bank; otherwise from the remittance bank. The
                                        // salary call dereferences the
                                        // stored BankInfo, which matchBankForField leaves null
                                        // when no bank name matched; a missing remittance bank
                                        // sends an empty code.
                                        if (field2.key.equalsIgnoreCase("remBankCode")) {
                                            if (salAcFlag) {
                                                String code = bankAdapter.getSalInfo().code;
                                                putJsonField(jsonBody, field2.key, code);
                                            } else {
                                                BankInfo remInfo = bankAdapter.getRemInfo();
                                                String code = remInfo != null ? remInfo.code : "";
                                                putJsonField(jsonBody, field2.key, code);
                                            }
                                        } else {
                                            // With the flag set, the first row after the flag
                                            // pairs with index 0, the next with index 1 and so on;
                                            // for example, the second row after the flag sends the
                                            // value of the list's second row under its own key.
                                            if (salAcFlag) {
                                                putJsonField(jsonBody, field2.key, bankFields.get(i).value);
                                            } else {
                                                putJsonField(jsonBody, field2.key, field2.value);
                                            }
                                        }
                                    }

                                    // Incremented before the flag check, so on the flag row itself
                                    // i is first incremented and then reset to 0.
                                    i++;

                                    // Only a value of "Y", ignoring case, turns copying on; any
                                    // other value leaves it off, and a second flag row can turn it
                                    // off again.
                                    if (field2.key.equalsIgnoreCase("salAcRemAcFlg")) {
                                        salAcFlag = field2.value.equalsIgnoreCase("Y");
                                        // following fields take their values from the start of the list
                                        if (salAcFlag) {
                                            i = 0;
                                        }
                                    }
                                }
                                // The bank update URL, again kept in employeeId.
                                employeeId = session.getBaseUrl() + "/embrace/rest/MobilePersonalInfoservice/UpdateBankInfo";
                            }
                        }
                    } catch (JSONException e) {
                        // The body built so far is still submitted after a JSONException.
                        e.printStackTrace();
                    }

                    // For a section that is neither "empDetails" nor "bankDetails", the body holds
                    // only the three codes, and the URL is whatever employeeId last held.
                    presenter.submitJson(employeeId, jsonBody);

                }
            }
        });
    }

    /**
     * Opens the picker on today's date. The "inputDateType" argument and setFromDateListener route
     * the result to dobListener.
     */
    public final void showDobPicker() {
        DatePickerFragment newFragment = new DatePickerFragment();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        args.putString("inputDateType", "dob");
        newFragment.setArguments(args);
        newFragment.setFromDateListener(dobListener);

        // Uses the platform fragment manager of the host activity, the same one the bank pickers
        // use.
        newFragment.show(getActivity().getFragmentManager(), "DOB Date Picker");

    }

    /**
     * Same as showDobPicker but tagged "doj"; the result is routed through setToDateListener to
     * dojListener.
     */
    public final void showDojPicker() {
        DatePickerFragment newFragment = new DatePickerFragment();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        args.putString("inputDateType", "doj");
        newFragment.setArguments(args);
        newFragment.setToDateListener(dojListener);

        newFragment.show(getActivity().getFragmentManager(), "DOJ Date Picker");

    }

    /**
     * Requires selectedView to be non-null. It clears the highlight and edit mode, restores the
     * edit icon and asks the presenter to reload, which rebuilds the rows through showItemList.
     */
    public final void resetEditState() {
        selectedView.setSelected(false);
        selectedView = null;
        if (editing) {
            editing = false;
        }
        editButton.setImageResource(R.drawable.inq_edit_icon);

        presenter.reloadData();
    }

    /**
     * Kept as the entry point for the photo fetch; it does nothing besides calling requestPhoto.
     */
    public void loadPhoto() {

        requestPhoto();
    }

    /**
     * Requests storage write, storage read and camera permission with id as the request code; only
     * code 4096 is handled in onRequestPermissionsResult.
     */
    @Override
    public void showErrorCode(int id) {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, id);
    }

    public final void showBankCodePicker() {
        BankNamesFragment names = new BankNamesFragment(banks);
        names.setSelectionListener(bankCodeListener);
        names.show(getActivity().getFragmentManager(), BankNamesFragment.TAG);
    }

    @Override
    public void showTitle(final String title) {
        // Sets the name line; showItemList overwrites it with the session's name.
        nameText.setText(title);
    }

    @Override
    public void showSubtitle(final String subtitle) {
        // Sets the code line; showItemList overwrites it with the session's code.
        codeText.setText(subtitle);
    }

    /**
     * Scans every bank and keeps the last code that equals value, ignoring case, returning the
     * stored spelling; for example, "abc1" against a bank code "ABC1" returns "ABC1". A null value
     * throws, and so does a null banks list.
     */
    public final String matchBankCode(final String value) {
        String code = "";
        for (int i = 0; i < banks.size(); i++) {
            if (value.equalsIgnoreCase(banks.get(i).code)) {
                code = banks.get(i).code;
            }
        }
        return code;
    }

    @Override
    public void showMessage(final String data) {
        // An empty string shows the placeholder photo. Any other value is Base64-decoded, which
        // throws IllegalArgumentException on bad input; BitmapFactory returns null for bytes it
        // cannot decode, which leaves the view without an image.
        if (data.equalsIgnoreCase("")) {
            photoView.setImageResource(R.drawable.inq_photo);
        } else {
            byte[] decodedString = Base64.decode(data, Base64.DEFAULT);
            final Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            photoView.setImageBitmap(decodedByte);
        }
    }

    /**
     * Wires the views and listeners once per view creation. Both adapters are created here and
     * reused, and the session is read from the activity for the whole screen.
     */
    public final void bindViews(View rootView) {
        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.containerLayout);

        detailsList = (RecyclerView) rootView.findViewById(R.id.detailsList);
        detailsList.setLayoutManager(new LinearLayoutManager(getActivity()));

        listContainer = (LinearLayout) rootView.findViewById(R.id.listContainer);

        session = UserSession.from(getActivity());
        footerView = rootView.findViewById(R.id.footer);
        codeText = (TextView) rootView.findViewById(R.id.code);
        titleText = (TextView) rootView.findViewById(R.id.title);
        sectionIcon = (ImageView) rootView.findViewById(R.id.sectionIcon);
        editButton = (ImageView) rootView.findViewById(R.id.edit);
        nameText = (TextView) rootView.findViewById(R.id.name);
        sectionTitle = (TextView) rootView.findViewById(R.id.sectionTitle);

        detailsAdapter = new DetailsAdapter(getActivity());
        detailsAdapter.setListener(itemClickListener);

        bankAdapter = new BankAdapter(getActivity());
        bankAdapter.setOnItemClickListener(bankItemClickListener);
        // The list starts with the details adapter; bindItemClick swaps adapters as sections are
        // opened.
        detailsList.setAdapter(detailsAdapter);

        photoView = (ImageView) rootView.findViewById(R.id.photo);
        photoView.setOnClickListener(buttonClickListener);

        rootView.findViewById(R.id.saveButton).setOnClickListener(buttonClickListener);

        // Each new view starts outside edit mode.
        editing = false;


        // The choice dialogs read these arrays, so they must be loaded before any details row can
        // be tapped.
        genderLabels = getResources().getStringArray(R.array.gender_labels);
        bloodTypes = getResources().getStringArray(R.array.blood_types);
        maritalLabels = getResources().getStringArray(R.array.marital_status_labels);
        maritalValues = getResources().getStringArray(R.array.marital_status_values);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout_ attributes are not applied
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_profile, null);
        bindViews(rootView);

        // Created after bindViews, so any callback from the presenter finds the views already
        // bound.
        presenter = new ProfilePresenter2(this);

        return rootView;
    }

    /**
     * Puts the bank's display name into "remBankCode" and its IFSC into "remIFSCCode"; the stored
     * BankInfo, not the field text, supplies the remittance code at save time.
     */
    public final void applyRemBankDetails(BankInfo bank) {
        for (final BankField row : bankAdapter.getItems()) {
            BankField field = row;
            if (field.key.equalsIgnoreCase("remBankCode")) {
                field.value = bank.name;
            }
            if (field.key.equalsIgnoreCase("remIFSCCode")) {
                field.value = bank.ifsc;
            }
        }
        bankAdapter.setRemInfo(bank);
    }

    @Override
    public void showItemList(final ParsedResponse resp) {
        // Nothing changes unless the response and its sections list are non-null and non-empty;
        // the status is checked only in that case.
        if (resp != null) {
            final ArrayList<ProfileSection> sections = (resp.sections);
            if (sections != null) {
                if (sections.size() != 0) {
                    // An error or failed status only shows the message as a toast, and the
                    // existing rows stay as they were.
                    if (resp.status.equalsIgnoreCase(getResources().getString(R.string.STATUS_ERROR)) || resp.status.equalsIgnoreCase(getResources().getString(R.string.STATUS_FAILED))) {
                        Toast.makeText(getActivity(), resp.message, Toast.LENGTH_SHORT).show();
                    } else {
                        nameText.setText(session.getName());
                        codeText.setText(session.getCode());
                        final LayoutInflater inflater = getActivity().getLayoutInflater();
                        final LinearLayout layoutView = (LinearLayout) rootView.findViewById(R.id.containerLayout);
                        // Old rows are removed so that a reload does not add duplicates.
                        layoutView.removeAllViews();
                        for (final ProfileSection section : resp.sections) {
                            final View item = inflater.inflate(R.layout.item_profile_section, layoutView, false);
                            // selectedView is set for each row so that setTag below lands on that
                            // row; after the loop it points to the last row.
                            selectedView = item;
                            TextView titleView = item.findViewById(R.id.sectionName);
                            titleView.setText(section.title);
                            layoutView.addView(item);
                            bindItemClick(item, section);
                            selectedView.setTag(section.type);
                        }
                        // The click runs the bindItemClick handler on the first row. When editing
                        // is false it clears the last row's highlight and opens the first section;
                        // when editing is true and there are several rows, it shows the discard
                        // dialog instead.
                        layoutView.getChildAt(0).performClick();
                    }
                }
            }
        }
    }

    /**
     * Writes the bank's name into "bankName" and its code into "bankCode", the code that
     * matchBankCode later checks; the stored BankInfo supplies the remittance code when salary and
     * remittance accounts are shared.
     */
    public final void applyBankDetails(BankInfo bank) {
        for (final BankField row : bankAdapter.getItems()) {
            BankField field = row;
            if (field.key.equalsIgnoreCase("bankName")) {
                field.value = bank.name;
            }
            if (field.key.equalsIgnoreCase("bankCode")) {
                field.value = bank.code;
            }
        }
        bankAdapter.setSalInfo(bank);
    }

    public final void showErrorDialog(final ErrorInfo2 error) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // The message is set only when an exception is present; otherwise the dialog shows just
        // the OK button.
        if (error.exception != null) {
            alertDialogBuilder.setMessage(error.message);
        }
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.action_ok), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Like resetEditState, but it calls loadData instead of reloadData; selectedView
                // must be non-null here.
                selectedView.setSelected(false);
                selectedView = null;
                if (editing) {
                    editing = false;
                }
                editButton.setImageResource(R.drawable.inq_edit_icon);

                presenter.loadData();

                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    @Override
    public void showItemDetail(final ErrorInfo2 error) {
        showErrorDialog(error);
    }

    /**
     * On a row tap: hide the keyboard, and while editing another row ask for confirmation and
     * stop. Otherwise clear the old highlight, re-bind the edit button and fill the list for this
     * section's type.
     */
    public final void bindItemClick(final View view, final ProfileSection section) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v1) {

                ((BaseActivity) getActivity()).hideKeyboard();

                if (selectedView != null) {
                    // view is the row this listener was bound to. Tapping the row already being
                    // edited falls through and reopens it, and the adapter then turns editing off
                    // again.
                    if (editing && view != selectedView) {
                        showRemoveDialog(v1, section);
                        return;
                    }
                    selectedView.setSelected(false);
                    selectedView = null;
                }
                // These defaults suit the detail sections; a bank section with no bank fields
                // hides the list and shows sectionTitle instead.
                listContainer.setVisibility(View.VISIBLE);
                detailsList.setVisibility(View.VISIBLE);
                sectionTitle.setVisibility(View.GONE);
                titleText.setText(getHostContext().getString(R.string.title_personal));
                selectedView = v1;

                // Re-bound on every open so that the edit button always reads the current
                // selectedView.
                bindEditClick();

                if (section.type.equalsIgnoreCase("bankDetails")) {
                    titleText.setText(getHostContext().getString(R.string.title_bank));
                    // An editable flag of "N", ignoring case, disables and dims the edit button;
                    // any other value enables it.
                    if (section.editable.equalsIgnoreCase("N")) {
                        editButton.setEnabled(false);
                        final float alpha = Float.parseFloat("0.5");
                        editButton.setAlpha(alpha);
                    } else {
                        editButton.setEnabled(true);
                        final float alpha = Float.parseFloat("1.0");
                        editButton.setAlpha(alpha);
                    }

                    if (section.bankFields != null) {
                        listContainer.setVisibility(View.VISIBLE);
                        detailsList.setVisibility(View.VISIBLE);
                        sectionTitle.setVisibility(View.GONE);
                    } else {
                        listContainer.setVisibility(View.GONE);
                        detailsList.setVisibility(View.GONE);
                        sectionTitle.setVisibility(View.VISIBLE);
                    }

                    // The bank section supplies its own employee id and bank list, which the
                    // pickers and the matching methods read afterwards.
                    employeeId = section.employeeId;
                    banks = section.banks;
                    footerView.setVisibility(View.GONE);
                    sectionIcon.setImageResource(R.drawable.inq_profile_icon);
                    detailsList.setAdapter(bankAdapter);
                    if (section.emptyText != null && !section.emptyText.isEmpty()) {
                        // A non-empty emptyText from the section is passed to the adapter;
                        // otherwise the default no-bank label is used.
                        bankAdapter.setItems(section.bankFields, section.header, banks, section.emptyText);
                    } else {
                        bankAdapter.setItems(section.bankFields, section.header, banks, getResources().getString(R.string.lbl_no_bank));
                    }
                    // Must come after banks is assigned, because matchBankForField iterates over
                    // it; a null result leaves no salary bank stored.
                    bankAdapter.setSalInfo(matchBankForField("bankName", section));

                    bankAdapter.setRemInfo(matchBankForField("remBankCode", section));

                    bankAdapter.setEditable(false);
                } else {
                    if (section.type.equalsIgnoreCase("empDetails")) {

                        // For two specific corporation codes, compared ignoring case, the employee
                        // section cannot be edited.
                        if (session.getCorporationCode().equalsIgnoreCase("cma") || session.getCorporationCode().equalsIgnoreCase("nolgroup")) {
                            editButton.setEnabled(false);
                            final float alpha = Float.parseFloat("0.5");
                            editButton.setAlpha(alpha);
                            detailsAdapter.setEditable(false);
                        } else {
                            editButton.setEnabled(true);
                            final float alpha = Float.parseFloat("1.0");
                            editButton.setAlpha(alpha);
                            detailsAdapter.setEditable(false);
                        }

                        sectionIcon.setImageResource(R.drawable.inq_proposal_icon);
                        footerView.setVisibility(View.VISIBLE);
                        detailsList.setAdapter(detailsAdapter);
                        detailsAdapter.setItems(section.fields);
                    } else {
                        // Here the edit button keeps the enabled state and alpha left by the
                        // section opened before it.
                        if (section.type.equalsIgnoreCase("OtherDetails")) {
                            sectionIcon.setImageResource(R.drawable.inq_payslip_icon);
                            footerView.setVisibility(View.VISIBLE);
                            detailsList.setAdapter(detailsAdapter);
                            detailsAdapter.setItems(section.fields);
                            detailsAdapter.setEditable(false);
                        }
                    }
                }

                // Marks the tapped row as selected so that it shows as highlighted.
                selectedView.setSelected(true);
            }
        });
    }

    /**
     * Finds the first field with the given key and returns the first bank whose name equals that
     * field's value, ignoring case. It returns null when the section has no bank fields, no field
     * has the key, or no bank name matches; banks must be non-null once a key matches.
     */
    public final BankInfo matchBankForField(final String key, final ProfileSection section) {
        if (section.bankFields != null) {
            for (final BankField row : section.bankFields) {
                BankField field = row;
                if (field.key.equalsIgnoreCase(key)) {
                    final Iterator<BankInfo> itr = banks.iterator();
                    while (itr.hasNext()) {
                        final BankInfo bank = itr.next();
                        // Banks are matched by display name here, while matchBankCode matches by
                        // code; applyBankDetails writes the name into "bankName" and the code into
                        // "bankCode".
                        if (bank.name.equalsIgnoreCase(field.value)) {
                            return bank;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * JSONObject.put with a null value removes the key instead of storing null.
     */
    public final void putJsonField(final JSONObject jsonBody, final String key, final String value) throws JSONException {
        jsonBody.put(key, value);
    }

    /**
     * Factory for screens that need the employee id passed in.
     */
    public static BaseFragment newInstance(final String empId) {
        return new PersonalInfoFragment(empId);
    }

}
