/*
 * Parses a JSON profile response into a ParsedResponse whose sections come from the top-level
 * bankDetails and empDetails objects. parse runs parseBase on the root, walks the root's key
 * names, and hands each matching object to parseEmpDetails or parseBankDetails, which build
 * ProfileSection objects with an input field per entry from InputFieldFactory. The last parsed
 * root and section object are kept in instance fields, so a parser instance holds state from its
 * most recent parse.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseParser2 extends BaseMenuParser {

    public JSONObject bankDetailsJson;
    public final Context context;
    public JSONObject rootJson;
    public ParsedResponse result;

    public ResponseParser2(final Context context) {
        this.context = context;
    }

    @Override
    public ParsedResponse parse(final String json) {
        // A fresh result is made per call; on any exception the partly filled result is still
        // returned, and sections are only assigned once the key loop finishes.
        this.result = new ParsedResponse();

        try {
            rootJson = new JSONObject(json);

            parseBase(result, rootJson);

            JSONArray keys;
            // On API level 19 the key names are reversed first, so sections are added in the
            // opposite order of names().
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                keys = this.reverseArray(rootJson.names());
            }
            else {
                keys = rootJson.names();
            }

            // With no keys the result carries only what parseBase set.
            if (keys == null || keys.length() == 0) {
                return result;
            }

            final ArrayList<ProfileSection> empDetailsList = new ArrayList();

            for (int i = 0; i < keys.length(); i++) {

                // Key matches ignore case, so "BANKDETAILS" also qualifies; optJSONObject gives
                // null when the value is not an object, and such keys add no section.
                if (keys.optString(i).equalsIgnoreCase("bankDetails")) {
                    bankDetailsJson = rootJson.optJSONObject(keys.optString(i));

                    if(bankDetailsJson != null && !bankDetailsJson.equals("")) {
                        empDetailsList.add(parseBankDetails(bankDetailsJson, keys.optString(i)));
                    }

                }
                else if (keys.optString(i).equalsIgnoreCase("empDetails")) {
                    bankDetailsJson = rootJson.optJSONObject(keys.optString(i));

                    if(bankDetailsJson != null && !bankDetailsJson.equals("")) {
                        ProfileSection empDetailsSection = parseEmpDetails(bankDetailsJson, keys.optString(i));
                        empDetailsList.add(empDetailsSection);
                    }

                }

            }

            // Sections appear in key order, each bankDetails or empDetails object adding one
            // section.
            result.sections = empDetailsList;
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds a section from the object's headerName and records, one EmployeeField per record.
     */
    public final ProfileSection parseEmpDetails(final JSONObject empDetailsJson, final String sectionId) {

        List<String> updateIdList;
        List<String> fieldEditableList;
        final ProfileSection section = new ProfileSection();
        section.type = sectionId;
        section.title = empDetailsJson.optString("headerName");

        final JSONArray records = empDetailsJson.optJSONArray("records");
        final JSONObject recordHeader = empDetailsJson.optJSONObject("recordHeader");

        if(recordHeader != null) {
            // Splitting with an empty pattern cuts each header string into single-character
            // pieces, and record i takes piece i as its key and its editable flag.
            updateIdList = Arrays.asList(recordHeader.optString("updateId").split(""));
            fieldEditableList = Arrays.asList(recordHeader.optString("valueEditable").split(""));
        }
        else {
            updateIdList = null;
            fieldEditableList = null;
        }

        StringCallback field;

        if (records != null) {

            final ArrayList<EmployeeField> empFieldList = new ArrayList<>();

            for (int i = 0; i < records.length(); i++) {

                final JSONObject recordsJson = records.optJSONObject(i);

                final EmployeeField data = new EmployeeField();

                data.label = recordsJson.optString("dispName");
                data.value = recordsJson.optString("value");
                // Records past the end of the piece lists, or any record when recordHeader is
                // absent, get key "" and editable "N"; with two pieces and three records, the
                // third record gets key "".
                data.key = updateIdList != null && i < updateIdList.size() ? updateIdList.get(i) : "";
                data.editable = fieldEditableList != null && i < fieldEditableList.size() ? fieldEditableList.get(i) : "N";
                field = InputFieldFactory.createField(data.key, context);
                data.setInputField(field);

                empFieldList.add(data);

            }

            section.fields = empFieldList;
        }

        return section;
    }

    /**
     * Returns a new array holding the entries as strings in reverse order, e.g. [a, b, c] becomes
     * [c, b, a]; non-string entries are converted by optString.
     */
    public final JSONArray reverseArray(final JSONArray jsonArrayB) {
        JSONArray jsonArray = new JSONArray();

        for (int i = (jsonArrayB.length() - 1); i >= 0; i--) {
            jsonArray.put(jsonArrayB.optString(i));
        }

        return jsonArray;
    }

    public final ProfileSection parseBankDetails(final JSONObject bankDetails, final String sectionId) {

        final ProfileSection section = new ProfileSection();
        section.title = bankDetails.optString("headerName");
        // emptyText holds the bankAccountNoLength value and editable the bankDetailsEditEnable
        // value, both as strings that are "" when the key is absent.
        section.emptyText = bankDetails.optString("bankAccountNoLength");
        section.editable = bankDetails.optString("bankDetailsEditEnable");
        section.type = sectionId;

        final JSONArray bankList = bankDetails.optJSONArray("bankList");

        if (bankList != null) {

            final ArrayList<BankInfo> bankListModel = new ArrayList<>();

            for (int i = 0; i < bankList.length(); i++) {
                final BankInfo bankModel = new BankInfo();

                bankModel.code = bankList.optJSONObject(i).optString("bankCode");
                bankModel.name = bankList.optJSONObject(i).optString("bankName");
                bankModel.bankCodeOid = bankList.optJSONObject(i).optString("bankCodeOID");

                bankListModel.add(bankModel);
            }

            section.banks = bankListModel;
        }

        final JSONArray bankHeadersJSONArray = bankDetails.optJSONArray("bankHeaders");
        JSONObject bankHeadersJson = null;

        try {
            // Only the last object in bankHeaders is kept; if the array is absent, the exception
            // from length() is logged and bankHeadersJson stays null, and a non-object element
            // stops the loop with the object read before it. The same pattern applies to
            // mobileBankRecords and bankFieldEditable below.
            for (int i = 0; i < bankHeadersJSONArray.length(); i++) {
                bankHeadersJson = bankHeadersJSONArray.getJSONObject(i);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        JSONArray keys = null;

        if (bankHeadersJson != null) {
            // The header object's key names decide which bank fields exist and in what order.
            keys = bankHeadersJson.names();

            if (keys != null) {

                final ArrayList<String> bankIdList = new ArrayList<>();

                for (int i = 0; i < keys.length(); i++) {
                    bankIdList.add(keys.optString(i));
                }

            }
        }

        final JSONArray mobileBankRecords = bankDetails.optJSONArray("mobileBankRecords");
        JSONObject mobileBankRecordsJson = null;

        try {
            for (int i = 0; i < mobileBankRecords.length(); i++) {
                mobileBankRecordsJson = mobileBankRecords.getJSONObject(i);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        final JSONArray jsonArray3 = bankDetails.optJSONArray("bankFieldEditable");
        JSONObject fieldEditableJson = null;

        try {
            for (int i = 0; i < jsonArray3.length(); i++) {
                fieldEditableJson = jsonArray3.getJSONObject(i);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        BankField bankField;
        StringCallback field;

        // Bank fields are built only when records or editable flags exist and the header has keys;
        // missing records give each field an empty value.
        if (mobileBankRecordsJson != null || fieldEditableJson != null) {

            if (keys != null) {
                final ArrayList<BankField> bankFieldList = new ArrayList<>();

                for (int i = 0; i < keys.length(); i++) {
                    bankField = new BankField();
                    // Each header key gives one field: its title is the header's value for that
                    // key, and its value is the record's value under the same key.
                    bankField.title = bankHeadersJson.optString(keys.optString(i));

                    if (mobileBankRecordsJson != null) {
                        bankField.value = mobileBankRecordsJson.optString(keys.optString(i));
                    }
                    else {
                        bankField.value = "";
                    }

                    bankField.key = keys.optString(i);
                    if (fieldEditableJson != null) fieldEditableJson.optString(keys.optString(i));
                    field = InputFieldFactory.createField(bankField.key, context);
                    bankField.setInputField(field);

                    bankFieldList.add(bankField);
                }

                section.bankFields = bankFieldList;
            }

        }

        // Moves the second-to-last field to the end.
        if(section.bankFields != null && section.bankFields.size() > 1){
            // For example fields [A, B, C] become [A, C, B]; with exactly two, [A, B] becomes [B,
            // A].
            BankField moveField = section.bankFields.remove(section.bankFields.size()-2);

            section.bankFields.add(moveField);
        }

        return section;

    }
}
