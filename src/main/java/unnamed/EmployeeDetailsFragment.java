/*
 * Shows an employee's profile as a list of group rows and lets the user view, edit and submit one
 * group at a time: personal details, other details or bank details. The presenter loads the
 * profile on every resume and calls back onUserLoaded. That callback builds one clickable row view
 * per group, tags it with its group id and opens the first row. A row click points the shared
 * RecyclerView at either the field adapter or the bank adapter. On the save button, a first tap
 * makes that adapter editable; a second tap validates, builds a JSON request from the session and
 * the edited items, and hands it to the presenter. The fields selectedView and editing carry the
 * current selection and mode across these callbacks and the confirm and error dialogs.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.norvenexHRIS.R;
import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.BankNamesFragment;
import com.norvenex.norvenexHRIS.presentation.ui.fragments.DatePickerFragment;
import com.norvenex.norvenexHRIS.utils.AndroidApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the AuthListener of its own ProfilePresenter3, so load results, messages, errors and
 * permission requests all come back through the callbacks at the end of the class.
 */
public class EmployeeDetailsFragment extends BaseFragment implements AuthListener {
    public final String title;
    /**
     * selectedView is the row view currently shown, or null; its tag, the row's group id, decides
     * which branch the save button takes.
     */
    public View rootView, selectedView, detailsPanel;
    public LinearLayout bankFieldsLayout;
    public TextView bankPromptText, headerText, nameText, codeText;
    public ImageView editIcon, toggleButton, saveButton;
    public RecyclerView recyclerView;
    public UserSession session;
    /**
     * True between the first and second taps of the save button; while true, clicking another row
     * or leaving asks for confirmation first.
     */
    public boolean editing;
    public BankDetailsAdapter bankAdapter;
    public EmpDetailsAdapter empAdapter;
    /**
     * Replaced by the bank row's list whenever that row is opened; the bank pickers and both bank
     * lookups index into this same list.
     */
    public ArrayList<BankInfo> bankList;
    public CharSequence[] genderOptions;
    public ProfilePresenter3 presenter;
    /**
     * Set by the save handler just before each submit, to the endpoint that matches the selected
     * group.
     */
    public String submitUrl;

    public EmpDetailsAdapter.OnEmpItemClickListener empItemListener = new EmpDetailsAdapter.OnEmpItemClickListener() {
        @Override
        public void onItemClick(int position) {
            ArrayList<DetailField> attributeList = empAdapter.getItems();

            // Only the joining date, birth date and gender fields react to clicks; keys are
            // compared case-insensitively and any other field ignores the tap.
            if (attributeList.get(position).key.equalsIgnoreCase("doj"))
                showDojPicker();
            else if (attributeList.get(position).key.equalsIgnoreCase("dob"))
                showDobPicker();
            else if (attributeList.get(position).key.equalsIgnoreCase("sex"))
                showGenderDialog();

        }
    };

    public BankNamesFragment.SelectionListener salaryBankListener = new BankNamesFragment.SelectionListener() {
        @Override
        public void onSelected(int position) {
            // position indexes bankList, the same list the picker was built from, so positions
            // line up as long as the list is not replaced while the picker is open.
            BankInfo bank = bankList.get(position);
            applySalaryBank(bank);
            // The whole list is redrawn because applySalaryBank changed the code and IFSC items in
            // place.
            bankAdapter.notifyDataSetChanged();
        }
    };

    public BankNamesFragment.SelectionListener remittanceBankListener = new BankNamesFragment.SelectionListener() {
        @Override
        public void onSelected(int position) {
            BankInfo bank = bankList.get(position);
            applyRemittanceBank(bank);
            bankAdapter.notifyDataSetChanged();
        }
    };

    public BankDetailsAdapter.ItemClickListener bankItemListener = new BankDetailsAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            ArrayList<FormItem> items = bankAdapter.getItems();
            // Every clicked item is cast to BankFormItem, so the bank adapter must hold only that
            // type; only the two bank-code items open a picker.
            if (((BankFormItem)items.get(position)).key.equalsIgnoreCase("salBankCode")) {
                showSalaryBankPicker();
            } else if (((BankFormItem)items.get(position)).key.equalsIgnoreCase("remBankCode")) {
                showRemittanceBankPicker();
            }
        }
    };


    public DatePickerDialog.OnDateSetListener dojListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            // The DatePicker month is zero-based like Calendar's, so month index 2 is written as
            // 03 in the dd/MM/yyyy text.
            calendar.set(year, month, day);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            ArrayList<DetailField> attributeList = empAdapter.getItems();

            // Every field keyed doj, in any case, receives the same formatted text; the list is
            // changed in place and then redrawn.
            for (DetailField attr : attributeList) {
                if (attr.key.equalsIgnoreCase("doj"))
                    attr.value = simpleDateFormat.format(calendar.getTime());
            }
            empAdapter.notifyDataSetChanged();
        }
    };

    public DatePickerDialog.OnDateSetListener dobListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            // Same flow as the joining-date listener but writes to the dob field; the field stores
            // the formatted dd/MM/yyyy string, not a Calendar.
            calendar.set(year, month, day);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            ArrayList<DetailField> attributeList = empAdapter.getItems();

            for (DetailField attr : attributeList) {
                if (attr.key.equalsIgnoreCase("dob"))
                    attr.value = simpleDateFormat.format(calendar.getTime());
            }
            empAdapter.notifyDataSetChanged();
        }
    };


    public View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        public void onClick(View view) {
          int id = view.getId();
            // Only the back and profile buttons are wired to this listener in bindViews; any other
            // id falls through and does nothing.
            if (id == R.id.buBack) {
                presenter.onBackClicked();
            } else {
                if (id == R.id.buProfile) {
                    presenter.onProfileClicked();
                    return;
                }
            }
        }
    };

    /**
     * The title is kept both in the field and in the arguments Bundle, because Android recreates
     * fragments through the no-argument constructor and restores only the arguments.
     */
    public EmployeeDetailsFragment(String title) {
        this.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    /**
     * Used on recreation; getScreenTitle then reads the title back from the arguments.
     */
    public EmployeeDetailsFragment() {
        this.title = null;
    }

    public static BaseFragment newInstance(String title) {
        return new EmployeeDetailsFragment(title);
    }

    /**
     * JSONObject.put replaces any earlier value under the same name, so a field whose key equals
     * one of the session keys overwrites it.
     */
    public final void putJsonField(JSONObject json ,String name,String value) throws JSONException {
        json.put(name,value);
    }

    public final void showGenderDialog() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
        dlg.setTitle(getString(R.string.dlg_select_gender));
        // Tapping item i stores the displayed text of genderOptions[i] in the sex field; the save
        // handler later maps the male and female labels to M and F.
        dlg.setItems(genderOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                for (DetailField attr : empAdapter.getItems()) {
                    if (attr.key.equalsIgnoreCase("sex"))
                        attr.value = genderOptions[i].toString();
                }
                empAdapter.notifyDataSetChanged();
            }
        });

        dlg.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dlg.create().show();
    }

    public final void showSalaryBankPicker() {
        // A fresh picker is created on each click, bound to the current bankList and the salary
        // listener.
        BankNamesFragment picker = new BankNamesFragment(this.bankList);
        picker.setSelectionListener(this.salaryBankListener);
        picker.show(getActivity().getFragmentManager(), BankNamesFragment.TAG);
    }

    public final void showDobPicker() {
        DatePickerFragment picker = new DatePickerFragment();
        Calendar calendar = Calendar.getInstance();
        Bundle args = new Bundle();
        // Calendar field numbers 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
        // on today's date with a zero-based month.
        args.putInt("year", calendar.get(1));
        args.putInt("month", calendar.get(2));
        args.putInt("day", calendar.get(5));
        // The inputDateType argument and setFromDateListener tell DatePickerFragment which field
        // and callback to use; the joining-date picker registers through setToDateListener
        // instead.
        args.putString("inputDateType", "dob");
        picker.setArguments(args);
        picker.setFromDateListener(this.dobListener);
        picker.show(getActivity().getFragmentManager(), "DOB Date Picker");
    }

    public final void showRowConfirm(View view ,DetailRow row){
        AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
        dlg.setMessage(getString(R.string.proceed_question));
        // Not cancelable, so the user has to choose one of the two buttons.
        dlg.setCancelable(false);

        // Shown when another row is clicked during an edit. The button labelled with R.string.no
        // calls clearSelection, which ends editing and deselects the current row, but the clicked
        // row is not opened until it is tapped again. The other button only closes the dialog and
        // keeps the current edit.
        dlg.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                clearSelection();
                dialogInterface.dismiss();
            }
        });

        dlg.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * This returns the first bank whose code or name matches, case-insensitively, the value of
     * the item with the given key (the parser shows bank codes by their name). It returns null when there is none. Every form item must be a
     * BankFormItem.
     */
    public final BankInfo findBankByCode(String key,DetailRow row) {
        BankInfo bank = null;

        // Returns null at once when the row has no form items, the same case in which bindRowClick
        // shows only the prompt text.
        if (row.formItems == null) {
            return bank;
        }

        for (FormItem item : row.formItems) {
            BankFormItem formItem = (BankFormItem) item;

            // If several items share the key, the first one whose value matches any bank wins and
            // later items are never looked at.
            if (formItem.key.equalsIgnoreCase(key)) {
                for (BankInfo bankInfo : bankList) {
                    if (bankInfo.code.equalsIgnoreCase(formItem.value) || bankInfo.name.equalsIgnoreCase(formItem.value)) {
                        bank = bankInfo;
                        return bank;
                    }
                }
            }
        }
        return bank;
    }

    public final void showDojPicker() {
        DatePickerFragment picker = new DatePickerFragment();
        Calendar calendar = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calendar.get(1));
        args.putInt("month", calendar.get(2));
        args.putInt("day", calendar.get(5));
        args.putString("inputDateType", "doj");
        picker.setArguments(args);
        picker.setToDateListener(this.dojListener);
        picker.show(getActivity().getFragmentManager(), "DOJ Date Picker");
    }

    public final void showRemittanceBankPicker() {
        BankNamesFragment dlg = new BankNamesFragment(bankList);
        dlg.setSelectionListener(remittanceBankListener);
        dlg.show(getActivity().getFragmentManager(), BankNamesFragment.TAG);
    }

    public final void applySalaryBank(BankInfo bank) {
        // Every item in the bank adapter must be a BankFormItem for the cast below to succeed.
        Iterator items = this.bankAdapter.getItems().iterator();

        while(items.hasNext()) {
            FormItem item = (FormItem)items.next();
            BankFormItem formItem = (BankFormItem)item;
            if (formItem.key.equalsIgnoreCase("salBankCode")) {
                // After a pick the bank-code item holds the code rather than the name, which is
                // why findBankName and findBankByCode accept either.
                formItem.value = bank.code;
            }

            if (formItem.key.equalsIgnoreCase("salIFSCCode")) {
                formItem.value = bank.ifsc;
            }
        }

        // The adapter keeps the chosen BankInfo; the save handler reads it back with getSalInfo,
        // both to validate the items before the flag and for the bank name it sends.
        this.bankAdapter.setSalInfo(bank);
    }

    public void clearState() {

    }

    public final void applyRemittanceBank(BankInfo bank) {
        Iterator items = this.bankAdapter.getItems().iterator();

        while(items.hasNext()) {
            FormItem item = (FormItem)items.next();
            BankFormItem formItem = (BankFormItem)item;
            if (formItem.key.equalsIgnoreCase("remBankCode")) {
                formItem.value = bank.code;
            }

            if (formItem.key.equalsIgnoreCase("remIFSCCode")) {
                formItem.value = bank.ifsc;
            }
        }

        // Read back through getRemInfo when validating the items after the flag and when sending
        // remBankCode without the same-account flag.
        this.bankAdapter.setRemInfo(bank);
    }


    public final void showErrorDialog(ErrorInfo info) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
        // The message is set only when an error code is present; otherwise the dialog shows just
        // the OK button.
        if (info.errorCode != null) {
            dlg.setMessage(info.message);
        }

        dlg.setCancelable(false);
        dlg.setPositiveButton(this.getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // OK drops the current selection and editing mode without asking, then lets the
                // presenter react.
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                selectedView = null;
                editing = false;
                saveButton.setImageResource(R.drawable.ic_save);
                presenter.onErrorConfirmed();
                dialogInterface.dismiss();
            }
        });
        dlg.show();
    }

    // Returns false when the module has an entry in effect today, true otherwise
    public final boolean isModuleActive(String moduleId) {
        // A null schedule string, malformed JSON or an entry without one of the three keys all end
        // in the final return true; in setupSaveButton a true result stops editing from starting.
        if (this.session.getModuleSchedules() != null) {
            try {
                JSONArray modules = new JSONArray(this.session.getModuleSchedules());

                for(int index = 0; index < modules.length(); ++index) {
                    JSONObject module = modules.optJSONObject(index);
                    // The first entry with a matching module id whose date range covers today ends
                    // the search; DateFormatter decides the range check from the two date strings.
                    if (module.getString("moduleId").equalsIgnoreCase(moduleId) && DateFormatter.isTodayInRange(module.getString("effFrmDate"), module.getString("effToDate"))) {
                        return false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public final String findBankName(String code) {
        String bankName = "";

        // The value is a code once picked, a name as loaded. When several banks match, the last
        // match wins. If none match, the result is "".
        for(int index = 0; index < this.bankList.size(); ++index) {
            if (code.equalsIgnoreCase(this.bankList.get(index).code) || code.equalsIgnoreCase(this.bankList.get(index).name)) {
                bankName = this.bankList.get(index).name;
            }
        }

        return bankName;
    }

    public final void bindRowClick(View view, DetailRow row) {
        view.setOnClickListener(new View.OnClickListener() {
            // view and v are the same row view; the outer view is compared with selectedView to
            // tell a click on a different row.
            public void onClick(View v) {
                ((BaseActivity)getActivity()).resetErrors();

                // A row is already selected
                if (selectedView != null) {
                    // Is another edit going on
                    if (editing && view != selectedView) {
                        // During an edit, a click on another row only shows the confirmation and
                        // leaves the current row and adapter untouched.
                        showRowConfirm(v, row);
                        return;
                    } else {
                        // Otherwise the previously selected row is deselected before the clicked
                        // one is shown.
                        selectedView.setSelected(false);
                        selectedView = null;
                    }
                }

                // The list views are reset to visible first; the bank branch may hide them again.
                bankFieldsLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                bankPromptText.setVisibility(View.GONE);

                selectedView = v;
                // A new save listener is installed on every row click; it reads selectedView's tag
                // when tapped, so it acts on the row currently shown.
                setupSaveButton();

                if (row.groupId.equalsIgnoreCase("bankDetails")) {
                    // Without bank items only the prompt is shown
                    if (row.formItems == null) {
                        bankFieldsLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        bankPromptText.setVisibility(View.VISIBLE);
                    } else {
                        bankFieldsLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        bankPromptText.setVisibility(View.GONE);
                    }

                    // Set bank names list
                    bankList = row.banks;
                    detailsPanel.setVisibility(View.GONE);
                    // Change in edit icon view
                    editIcon.setImageResource(R.drawable.ic_profile_info);
                    recyclerView.setAdapter(bankAdapter);
                    // Bank account prompt message
                    if (row.prompt == null || row.prompt.isEmpty())
                        bankAdapter.setItems(row.formItems, row.options, bankList, getResources().getString(R.string.no_aac_message));
                    else
                        bankAdapter.setItems(row.formItems, row.options, bankList, row.prompt);

                    // Set Salary bank
                    BankInfo salaryBank = findBankByCode("salBankCode",row);
                    // Null is passed when no bank matches, leaving the adapter with no salary
                    // bank.
                    bankAdapter.setSalInfo(salaryBank);
                    // Set Remittance bank
                    BankInfo remittanceBank = findBankByCode("remBankCode",row);
                    bankAdapter.setRemInfo(remittanceBank);

                    // Each group opens read-only; only the save button turns editing on.
                    bankAdapter.setEditable(false);
                } else if (row.groupId.equalsIgnoreCase("empDetails")) {
                    // Change in edit icon view
                    editIcon.setImageResource(R.drawable.ic_personal_details);
                    detailsPanel.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(empAdapter);
                    empAdapter.setItems(row.fields);
                    empAdapter.setEditable(false);
                } else if (row.groupId.equalsIgnoreCase("OtherDetails")) {
                    // Only this group sets the header text; the other branches leave whatever was
                    // set before.
                    headerText.setText(requireContext().getString(R.string.attribute_otherContactDetails));
                    editIcon.setImageResource(R.drawable.ic_profile_other_details);
                    detailsPanel.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(empAdapter);
                    empAdapter.setItems(row.fields);
                    empAdapter.setEditable(false);
                }
                selectedView.setSelected(true);
            }
        });
    }

    public final void clearSelection() {
        // Requires a selected row, since selectedView is dereferenced first; then editing mode
        // ends and the presenter is told to cancel.
        selectedView.setSelected(false);
        selectedView = null;
        editing = false;
        saveButton.setImageResource(R.drawable.ic_save);
        presenter.cancelEdit();
    }

    public final void setupSaveButton() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // First tap unlocks the adapter of the selected group. Bank and other details
                // unlock only when isModuleActive returns false, that is when their schedule entry
                // covers today; otherwise the tap does nothing and editing stays false. Personal
                // details have no schedule check.
                if(editing == false){
                    // Action depends if Bank details is selected
                    if (((String) selectedView.getTag()).equalsIgnoreCase("bankDetails")) {
                        // Disable action if module is inactive
                        if(isModuleActive("SCH_ID_2_1")){
                            return;
                        }
                        bankAdapter.setEditable(true);
                    } else if (((String) selectedView.getTag()).equalsIgnoreCase("empDetails")) {
                        empAdapter.setEditable(true);

                    } else if (((String)selectedView.getTag()).equalsIgnoreCase("otherDetails")) {
                        // Disable action if module is inactive
                        if(isModuleActive("SCH_ID_2_2")){
                            return;
                        }
                        empAdapter.setEditable(true);
                    }
                    editing = true;
                    saveButton.setImageResource(R.drawable.ic_save_active);
                } else {
                    ((BaseActivity)getActivity()).resetErrors();

                    final ArrayList<DetailField> attributeList = empAdapter.getItems();
                    if (((String) selectedView.getTag()).equalsIgnoreCase("bankDetails")) {
                        // Validate form items against the selected banks
                        final ArrayList<FormItem> formList = bankAdapter.getItems();
                        // ct is 0 for items before the same-account flag, so they are validated
                        // against the salary bank, and 1 after it, so they are validated against
                        // the remittance bank.
                        int ct = 0;
                        for (FormItem item : formList) {
                            try {
                                BankFormItem formItem = (BankFormItem) item;
                                if (!formItem.key.equalsIgnoreCase("salAcRemAcFlg")) {
                                    if (ct == 0) {
                                        (formItem).validate(bankAdapter.getSalInfo());
                                    } else {
                                        (formItem).validate(bankAdapter.getRemInfo());
                                    }
                                    continue;
                                }
                                // Same account for salary and remittance: the remaining items are not checked
                                if (formItem.value.equalsIgnoreCase("Y")) {
                                    // With flag Y the loop stops at the flag. Example: items A, B,
                                    // flag Y, C, D validate only A and B against the salary bank;
                                    // with flag N, C and D are validated against the remittance
                                    // bank.
                                    break;
                                }
                                ct = 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                // Any validation failure shows its message and returns before
                                // editing is cleared, so the form stays editable for correction
                                // and nothing is sent.
                                return;
                            }
                        }
                        bankAdapter.setEditable(false);
                    } else if (((String) selectedView.getTag()).equalsIgnoreCase("empDetails")) {
                        for (DetailField attr : attributeList) {
                            try {
                                attr.validate();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        empAdapter.setEditable(false);
                    } else if (((String) selectedView.getTag()).equalsIgnoreCase("otherDetails")) {
                        for (DetailField attr : attributeList) {
                            try {
                                attr.validate();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        empAdapter.setEditable(false);
                    }
                    // Reached only when every checked item passed.
                    editing = false;
                    saveButton.setImageResource(R.drawable.ic_save);

                    JSONObject params = new JSONObject();
                    try {
                        // Every request carries the PIN, token and company code; the other two
                        // groups also add the employee id and the security token, under the names
                        // reqToken or securityToken.
                        params.put("pin", session.getPin());
                        params.put("token", session.getToken());
                        params.put("companyCode", session.getCompanyCode());

                        if (((String) selectedView.getTag()).equalsIgnoreCase("empDetails")) {
                            for (DetailField attr : attributeList) {
                                // Text chosen in the gender dialog is sent as a code: any field
                                // value equal to the male label becomes M, one equal to the female
                                // label becomes F, and every other value goes unchanged.
                                if (attr.value.equalsIgnoreCase(getString(R.string.input_label_enter_gender_male)))
                                    putJsonField(params,attr.key, "M");
                                else if (attr.value.equalsIgnoreCase(getString(R.string.input_label_enter_gender_female)))
                                    putJsonField(params,attr.key, "F");
                                else
                                    putJsonField(params,attr.key, attr.value);
                            }

                            // Set the submit url
                            submitUrl = session.getBaseUrl() + "/ESSMOB/REST" + "/UpdateMobilePersonalDetails/Personalinformation";
                            // installCertificateFor is called for the base URL before the submit
                            // in each of the three branches.
                            AndroidApplication.getInstance().installCertificateFor(session.getBaseUrl());
                        } else if (((String) selectedView.getTag()).equalsIgnoreCase("otherDetails")) {
                            params.put("empId", session.getEmpId());
                            params.put("reqToken", session.getSecurityToken());

                            for (DetailField attr : attributeList) {
                                putJsonField(params,attr.key, attr.value);
                            }

                            // Set the submit url
                            submitUrl = session.getBaseUrl() + "/ESSMOB/REST" + "/PanService/UPDATEMOBILEPAN";
                            AndroidApplication.getInstance().installCertificateFor(session.getBaseUrl());
                        } else if (((String) selectedView.getTag()).equalsIgnoreCase("bankDetails")) {
                            params.put("empId", session.getEmpId());
                            params.put("securityToken", session.getSecurityToken());

                            boolean hasSameAccount = false;
                            ArrayList<FormItem> itemsList = bankAdapter.getItems();
                            Iterator<FormItem> items = itemsList.iterator();
                            FormItem formItem;
                            BankFormItem bankFormItem;
                            int count = 0;
                            // Builds the bank request in list order. count follows the item index
                            // until the flag; with flag Y it restarts at 0, so later items copy
                            // values from the start of the list. Example with salBankCode,
                            // salAcNo, flag Y, remBankCode, remAcNo: salBankCode sends its bank
                            // name, salAcNo its own value, the flag Y; then remBankCode sends the
                            // salary bank name and remAcNo sends item 1, salAcNo's value. The copy
                            // pairs items by position, so the remittance items must follow the
                            // salary items' order.
                            while (items.hasNext()) {
                                formItem = items.next();
                                bankFormItem = (BankFormItem) formItem;

                                if(bankFormItem.key.equalsIgnoreCase("salBankCode")){
                                    // The stored value may be a code after a pick or a name as
                                    // loaded; findBankName turns either into the name, or "" when
                                    // no bank matches.
                                    String bankName = findBankName(((BankFormItem) formItem).value);
                                    putJsonField(params,bankFormItem.key, bankName);
                                }else if(bankFormItem.key.equalsIgnoreCase("remBankCode")){
                                    if (hasSameAccount) {
                                        // With the same account, the remittance bank name is taken
                                        // from the selected salary bank. If no salary bank was
                                        // selected, getSalInfo() has nothing to read a name
                                        // from.
                                        String bankName = bankAdapter.getSalInfo().name;
                                        putJsonField(params,bankFormItem.key, bankName);
                                    } else {
                                        // Without the flag, the remittance bank is the one from
                                        // the picker or the match found when the row was opened.
                                        String bankName = bankAdapter.getRemInfo().name;
                                        putJsonField(params,bankFormItem.key, bankName);
                                    }
                                }else{
                                    // With the same account, the items after the flag take the values from the start of the list in order
                                    if (hasSameAccount) {
                                        putJsonField(params,bankFormItem.key, ((BankFormItem) itemsList.get(count)).value);
                                    } else {
                                        putJsonField(params,bankFormItem.key, bankFormItem.value);
                                    }
                                }
                                count++;
                                // The flag is checked after its own item is sent, so the flag
                                // value goes out unchanged and only later items are affected.
                                if(bankFormItem.key.equalsIgnoreCase("salAcRemAcFlg")){
                                    hasSameAccount = bankFormItem.value.equalsIgnoreCase("Y");
                                    if (hasSameAccount) {
                                        count = 0;
                                    }
                                }
                            }
                            // Set the submit url
                            submitUrl = session.getBaseUrl() + "/ESSMOB/REST" + "/PanService/UpdateBankDet";
                            AndroidApplication.getInstance().installCertificateFor(session.getBaseUrl());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // If the tag matches none of the three groups, submitUrl keeps its previous
                    // value.
                    presenter.submit(submitUrl, params);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. bindViews only installs listeners; the presenter is first
        // used when they fire or when onResume loads the profile.
        rootView = inflater.inflate(R.layout.fragment_employee_data, null);
        this.bindViews(rootView);
        presenter =  new ProfilePresenter3(this);
        return rootView;
    }

    public final void bindViews(View v) {
        LinearLayout attrsLayout = (LinearLayout) v.findViewById(R.id.lytProfileAttrs);
        recyclerView = (RecyclerView) v.findViewById(R.id.rvenuList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The session is fetched once here and used for schedules, credentials and base URLs from
        // then on.
        session = UserSession.getInstance(getActivity());
        bankFieldsLayout = (LinearLayout) v.findViewById(R.id.lltSalRemDetails);
        detailsPanel = v.findViewById(R.id.lytProfileInfo);
        bankPromptText = (TextView) v.findViewById(R.id.txtPrompt);
        headerText = (TextView) v.findViewById(R.id.txtInfoName);
        editIcon = (ImageView) v.findViewById(R.id.imViewEdit);
        saveButton = (ImageView) v.findViewById(R.id.imViewSave);
        nameText = (TextView) v.findViewById(R.id.inputMobile);
        codeText = (TextView) v.findViewById(R.id.txtCompanyName);

        // Init employee details list adapter
        empAdapter = new EmpDetailsAdapter(getActivity());
        empAdapter.setListener(empItemListener);

        // Init Bank details list adapter
        bankAdapter = new BankDetailsAdapter(getActivity());
        bankAdapter.setOnItemClickListener(bankItemListener);

        // The field adapter is shown until the first row click sets the adapter for that group.
        recyclerView.setAdapter(empAdapter);
        editing = false;

        // Load gender array
        genderOptions = getResources().getStringArray(R.array.gender_array);

        toggleButton = (ImageView) v.findViewById(R.id.buProfile);
        toggleButton.setOnClickListener(toolbarClickListener);
        v.findViewById(R.id.buBack).setOnClickListener(toolbarClickListener);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    @Override
    public boolean showsToolbar() {
        // Returns false when not editing; during an edit it opens the discard confirmation and
        // returns true.
        if (!editing) {
            return false;
        }
        else
        {
            showCancelConfirm();
        }
        return true;
    }

    public final void showCancelConfirm() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
        dlg.setMessage(getString(R.string.proceed_question));
        dlg.setCancelable(false);

        // Same two buttons as showRowConfirm: the R.string.no button discards the edit through
        // clearSelection, the other keeps editing.
        dlg.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                clearSelection();
                dialogInterface.dismiss();
            }
        });

        dlg.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dlg.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on every resume; onUserLoaded then rebuilds all rows and opens
        // the first group.
        presenter.loadProfile();
    }

    @Override
    public String getScreenTitle() {
        // Falls back to the arguments Bundle when the field is null after recreation.
        if (title == null && getArguments() != null) {
            return getArguments().getString("title");
        }
        return title;
    }

    @Override
    public void onUserLoaded(ProfileData data) {
        if (data != null) {
           // Null data or an empty row list leaves the screen unchanged and shows no message.
           if (data.rows != null && data.rows.size() != 0) {

                // Rows are built only when the status equals neither the inactive nor the
                // suspended text from resources; otherwise the server message is shown as a toast.
                if (!data.status.equalsIgnoreCase(getResources().getString(R.string.user_inactive)) &&
                        !data.status.equalsIgnoreCase(getResources().getString(R.string.account_suspended))) {

                   nameText.setText(session.getMobileNumber());
                   codeText.setText(session.getCompanyName());

                   LayoutInflater inflater = getActivity().getLayoutInflater();
                   LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.lytProfileAttrs);
                   // Old rows are removed first so a reload on resume does not duplicate them.
                   layout.removeAllViews();
                   for (DetailRow row : data.rows) {
                       View v = inflater.inflate(R.layout.list_item_profile_attribute, layout, false);
                       // selectedView ends the loop pointing at the last row built, so the click
                       // on the first row below finds a non-null selection; with editing false it
                       // is deselected and the first row opens.
                       selectedView = v;
                       ((TextView) v.findViewById(R.id.txtAttr)).setText(row.title);
                       layout.addView(v);

                       // Bind row click listener
                       bindRowClick(v, row);
                       // The tag is the group id that the save handler reads to choose validation
                       // and endpoint.
                       selectedView.setTag(row.groupId);
                   }

                   //display first group details
                   layout.getChildAt(0).performClick();
               } else {
                   Toast.makeText(getActivity(), data.message, Toast.LENGTH_SHORT).show();
               }
           }
        }
    }

    @Override
    public void onMessage(String message) {
        // The message and token callbacks write into the two header text views that onUserLoaded
        // fills with the mobile number and company name.
        nameText.setText(message);
    }

    @Override
    public void onToken(String token) {
        codeText.setText(token);
    }

    @Override
    public void onStatusChanged(int s) {
        // The presenter's status value becomes the request code, and onRequestPermissionsResult
        // handles only code 4096.
        this.requestPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA" }, s);
    }

    @Override
    public void onLoginFailed(ErrorInfo info) {
        this.showErrorDialog(info);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode != 4096) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            // A result of 0 is PackageManager.PERMISSION_GRANTED, checked for the first permission
            // only; an empty result array, as after an interrupted request, counts as denied.
            if(grantResults.length > 0 && grantResults[0] == 0) {
                presenter.onPermissionGranted();
                return;
            }

            presenter.onPermissionDenied();
        }
    }
}
