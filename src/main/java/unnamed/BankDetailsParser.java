/*
 * Turns a profile JSON reply into a ProfileData whose rows are sections built from the top-level
 * bankDetails, empDetails and otherDetails objects. parse reads the base fields and request token,
 * walks the root keys in order and sends bank sections to parseBankSection and the other two to
 * parseTableSection, which pairs each record with per-position characters from its header. Each
 * form field gets an input widget from InputFieldFactory using the stored Context. The root
 * object, the last section object and the result stay on the instance after each parse.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankDetailsParser extends BaseMenuParser {

    /**
     * Passed to InputFieldFactory for every field and form item created.
     */
    public final Context context;
    /**
     * This field and the next two are overwritten by each parse call, so an instance only holds
     * the latest parse's state.
     */
    public JSONObject rootJson;
    public JSONObject bankDetails;
    public ProfileData result;

    public BankDetailsParser(Context context) {
        this.context = context;
    }

    /**
     * On any exception the stack trace is printed and the partly filled result is still returned,
     * never null.
     */
    @Override
    public ApiResult parse(String jsonStr) {
        result = new ProfileData();
        try {

            rootJson = new JSONObject(jsonStr);
            // parseBase fills the inherited fields first, so they survive a failure later in the
            // method.
            parseBase(result, rootJson);
            result.requestToken=rootJson.optString("reqToken");
            JSONArray jsonArray;
            // On API level 19 only, the key order is reversed before iterating, so sections come
            // out in the opposite of the order names() gives there.
            if (Build.VERSION.SDK_INT == 19) {
                jsonArray = reverseNames(rootJson.names());
            } else {
                jsonArray = rootJson.names();
            }
            // names() returns null for an empty object; then rows is left as ProfileData set it.
            if (jsonArray != null && jsonArray.length() != 0) {
                ArrayList<DetailRow> sectionArrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Key matching ignores case, and keys other than these three are skipped.
                    if (jsonArray.optString(i).equalsIgnoreCase("bankDetails")) {
                        bankDetails = rootJson.optJSONObject(jsonArray.optString(i));
                        // optJSONObject gives null for a missing or non-object value, so such
                        // sections are dropped.
                        if (bankDetails != null && !bankDetails.equals("")) {
                            DetailRow section = parseBankSection(bankDetails, jsonArray.optString(i));
                            sectionArrayList.add(section);
                        }
                    } else if (jsonArray.optString(i).equalsIgnoreCase("empDetails") || jsonArray.optString(i).equalsIgnoreCase("otherDetails")) {
                        bankDetails = rootJson.optJSONObject(jsonArray.optString(i));
                        if (bankDetails != null && !bankDetails.equals("")) {
                            DetailRow section = parseTableSection(bankDetails, jsonArray.optString(i));
                            sectionArrayList.add(section);
                        }
                    }
                }
                // Assigned only after the loop ends, so an exception inside the loop leaves rows
                // unset even for sections already built.
                result.rows = sectionArrayList;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a section from records, taking each field's key and edit flag from the first
     * recordHeader entry.
     */
    public final DetailRow parseTableSection(JSONObject bankDetails, String sectionName) {
        DetailRow section = new DetailRow();
        section.groupId = sectionName;
        section.title = bankDetails.optString("headerName");
        JSONArray jsonArray = bankDetails.optJSONArray("records");
        JSONArray headerArray = bankDetails.optJSONArray("recordHeader");
        List<String> updateIdList = null;
        List<String> valueEditableList = null;
        // recordHeader is required whenever records is present, because the lists used in the loop
        // below stay null without it.
        if (headerArray != null) {
            JSONObject jsonObject = headerArray.optJSONObject(0);
            String updateId = jsonObject.optString("updateId");
            String valueEditable = jsonObject.optString("valueEditable");
            // Splitting on an empty pattern breaks the string into one-character pieces, so the
            // key for record i is the piece at position i.
            updateIdList = Arrays.asList(updateId.split(""));
            valueEditableList = Arrays.asList(valueEditable.split(""));

        }
        if (jsonArray != null) {
            ArrayList<DetailField> tableRow = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonFields = jsonArray.optJSONObject(i);
                DetailField field = new DetailField();
                field.label = jsonFields.optString("dispName");
                field.value = jsonFields.optString("value");
                // Each header string needs at least as many pieces as there are records; a shorter
                // one makes get throw, which parse catches.
                field.key = updateIdList.get(i);
                field.editFlag = valueEditableList.get(i);
                // The widget is chosen from the field key.
                field.setField(InputFieldFactory.createField(field.key, context));

                tableRow.add(field);
            }
            section.fields = tableRow;
        }
        return section;
    }

    /**
     * Returns a new array holding the names as strings, last first, e.g. [a, b, c] becomes [c, b,
     * a]; names must not be null.
     */
    public final JSONArray reverseNames(JSONArray names) {
        JSONArray temp = new JSONArray();
        for (int i = names.length() - 1; i >= 0; i--) {
            temp.put(names.optString(i));
        }
        return temp;
    }

    /**
     * Builds the bank section: a list of known banks, then one form item per header key, valued
     * from the records.
     */
    public final DetailRow parseBankSection(JSONObject rootObject, String sectionName) {
        DetailRow section = new DetailRow();
        JSONArray jsonArray;
        section.title = rootObject.optString("headerName");
        // The section prompt takes the micrCodeLength value as text.
        section.prompt = rootObject.optString("micrCodeLength");
        section.groupId = sectionName;
        ArrayList<BankInfo> jsonValidation = null;

        // Each bankValidationDet entry becomes a BankInfo; without this array, banks stays unset
        // and bank codes cannot be turned into names.
        JSONArray validationArray = rootObject.optJSONArray("bankValidationDet");
        if (validationArray != null) {
            jsonValidation = new ArrayList<>();
            for (int i = 0; i < validationArray.length(); i++) {
                BankInfo bankInfo = new BankInfo();
                bankInfo.code = validationArray.optJSONObject(i).optString("bankCode");
                bankInfo.name = validationArray.optJSONObject(i).optString("bankName");
                bankInfo.ifsc = validationArray.optJSONObject(i).optString("ifscInitialCode");
                bankInfo.accountNoLength = validationArray.optJSONObject(i).optString("bankAccNoLength");
                bankInfo.ifscLength = validationArray.optJSONObject(i).optString("ifscCodeLength");
                jsonValidation.add(bankInfo);
            }
            section.banks = jsonValidation;
        }

        JSONObject headerObject = rootObject.optJSONObject("mobileBankHeaders");
        JSONArray jsonKeyArray = null;
        ArrayList<String> jsonHeadersEdit = null;
        if (headerObject != null) {
            // The header keys set the form item order and give each item's title; unlike parse,
            // this order is never reversed.
            jsonArray = headerObject.names();
            jsonKeyArray = jsonArray;
            if (jsonArray != null) {
                jsonHeadersEdit = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonHeadersEdit.add(jsonArray.optString(i));
                }
            }
        }

        JSONObject recordObject = rootObject.optJSONObject("mobileBankRecords");
        JSONObject editableObject = rootObject.optJSONObject("mobileValidationFields");
        ArrayList<FormItem> formItems = null;
        // Form items are built only when headers, records and mobileValidationFields are all
        // present; otherwise formItems is not assigned here.
        if (recordObject != null && editableObject != null && jsonKeyArray != null) {
            formItems = new ArrayList<>();

            for (int j = 0; j < jsonKeyArray.length(); j++) {
                BankFormItem formItem = new BankFormItem();
                formItem.title = headerObject.optString(jsonKeyArray.optString(j));
                if (jsonKeyArray.optString(j).equalsIgnoreCase("salBankCode") || jsonKeyArray.optString(j).equalsIgnoreCase("remBankCode")) {
                    if (recordObject.optString(jsonKeyArray.optString(j)) == null || recordObject.optString(jsonKeyArray.optString(j)).isEmpty()) {
                        formItem.value = "";
                    } else {
                        // Bank codes are shown by their bank name
                        for (int i = 0; jsonValidation != null && i < jsonValidation.size(); i++) {
                            // The whole list is scanned and the last case-insensitive code match
                            // wins, e.g. record code "sb01" with a bank coded "SB01" shows that
                            // bank's name; with no match the value is left unset.
                            if (recordObject.optString(jsonKeyArray.optString(j)).equalsIgnoreCase(jsonValidation.get(i).code)) {
                                formItem.value = jsonValidation.get(i).name;
                            }

                        }
                    }
                } else {
                    // optString gives "" for a key missing from the records.
                    formItem.value = recordObject.optString(jsonKeyArray.optString(j));
                }
                if (jsonKeyArray.optString(j).equalsIgnoreCase("") && recordObject.optString(jsonKeyArray.optString(j)).equalsIgnoreCase("")) {
                    section.options = true;
                }
                formItem.key = jsonKeyArray.optString(j);
                editableObject.optString(jsonKeyArray.optString(j));

                // The widget is chosen from the header key.
                formItem.setField(InputFieldFactory.createField(formItem.key, context));
                formItems.add(formItem);

            }
            section.formItems = formItems;

        }

        // Moves the second to last item to the end
        ArrayList<FormItem> dataFormItems = section.formItems;
        // For example, items [A, B, C] become [A, C, B]; a list of zero or one item is left as is.
        if (dataFormItems != null && dataFormItems.size() > 1)
            section.formItems.add(dataFormItems.remove(dataFormItems.size() - 2));

        return section;
    }

}
