/*
 * Drives a claim entry screen: it fetches the claim form for the employee, restores or starts
 * editable sections, collects photo attachments per section, validates the input and submits the
 * claim. The constructor builds the loading dialog and both interactors, then requests the form;
 * DetailsCallback stores the result in claimForm and fills sections from the saved draft. The
 * sections list is the shared state, with one DataBundle of form fields and attachments per
 * section, and the view's selected section index decides which section the attachment calls
 * change. Submission runs as a chain: validate, upload the attachment paths, check the resulting
 * file's size, encode it into attachmentData, then send the flattened payload, with SubmitCallback
 * showing the server's message.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import com.norvenex.norvenexHRIS.R;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimSubmitPresenter extends BasePresenter {
    /**
     * Null until DetailsCallback.onSuccess sets it; handleForm, section building, validation and
     * the payload all dereference it, so they must only run after the form has loaded.
     */
    public RequestInfo claimForm;
    public ClaimView view;
    public UserSession prefs;
    /**
     * Claim sections in display order; field validation looks only at the last entry, while
     * totals, attachment checks, drafts and the payload cover all of them.
     */
    public List<DataBundle> sections;

    public DetailsInteractor detailsInteractor;
    public QueryTask3 submitInteractor;

    /**
     * Set by openCameraIntent before the camera starts and read back by handlePhotoResult, so a
     * camera result is only resolved correctly after that call.
     */
    public Uri photoUri;
    /**
     * Supplies genericCodeOid for the form request; it is taken from the view in the constructor
     * before loadClaimForm builds that request.
     */
    public Employee codeCatalog;

    /**
     * Reused by getAttachmentPaths, which clears and refills it on each call.
     */
    public List<String> attachmentPaths;
    /**
     * Encoded attachment produced by FileEncoder; buildSubmitPayload sends it as fileString, so it
     * must be set before submitClaim runs.
     */
    public String attachmentData;

    public Dialog loadingDialog;
    public final Context context;

    public ClaimSubmitPresenter(ClaimView view) {
        super(view);
        this.sections = new ArrayList<>();
        this.attachmentPaths = new ArrayList<>();
        this.view = view;
        this.context = view.getHostContext();
        this.prefs = new UserSession(view.getHostContext());
        // The dialog is created before loadClaimForm below, because that call shows it at once.
        createLoadingDialog();

        codeCatalog = view.getEmployee();

        // Both interactors report through the inner callback classes, which act on this
        // presenter's dialog, view and state.
        detailsInteractor = new DetailsInteractor(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new DetailsCallback(sessionListener),
                new ApiClient(view.getHostContext(), new ClaimJsonParser(view.getHostContext())));

        submitInteractor = new QueryTask3(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new SubmitCallback(sessionListener),
                new ApiClient(view.getHostContext(), new ReceiptJsonParser()));

        // Requests the form as soon as the presenter exists; the screen stays behind the
        // non-cancellable dialog until a DetailsCallback outcome dismisses it.
        loadClaimForm();

    }

    public final void loadClaimForm(){
        showLoading();

        // The query carries the session's corporation, company and country codes plus the employee
        // oid and genericCodeOid; the interactor was built with DetailsCallback, which handles the
        // outcome.
        detailsInteractor.setQuery(buildEmployeeJson());

    }


    /**
     * Hands the loaded form to the host activity and swaps the container to a new
     * CertificateFragment; the host context must be a BaseActivity or the cast throws.
     */
    public void showDetailsFragment(){
        ((BaseActivity)view.getHostContext()).setClaimForm(claimForm);
        ((BaseActivity)view.getHostContext()).replaceFragment(R.id.container, CertificateFragment.newInstance());
    }

    /**
     * A JSONException on any put is printed and the keys added before it are still returned.
     */
    public final String buildEmployeeJson(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("corporationCode", prefs.getCorporationCode());
            jsonObject.put("companyCode", prefs.getCompanyCode());
            jsonObject.put("countryCode", prefs.getCountryCode());
            jsonObject.put("empOid", prefs.getEmpOid());
            jsonObject.put("genericCodeOid", codeCatalog.genericCodeOid);

        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * True when the view reports unsaved edits or any section already holds an attachment.
     */
    public boolean isReady(){
        return (view.hasUnsavedData() || hasItems());
    }

    /**
     * Flips the attachment options panel; checkStoragePermission calls it once the needed
     * permissions are in place.
     */
    public final void toggleMode(){
        view.setAttachmentOptionsVisible(!view.isAttachmentOptionsVisible());
    }

    public void toggleExpanded(){
        view.setExpanded(!view.isExpanded());
    }

    /**
     * Returns false for an empty section list or when every section's attachment list is empty.
     */
    public final boolean hasItems(){
        for (DataBundle section: sections) {
            if (section.attachments.size() > 0){
                return true;
            }
        }
        return false;
    }

    /**
     * Only hides the attachment options; the loading dialog is not touched.
     */
    public void endLoading(){
        view.setAttachmentOptionsVisible(false);
    }

    public void showLoading(){
        loadingDialog.show();
        // Made non-cancellable so a back press or outside tap cannot hide it while a request is
        // running.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoading(){
        loadingDialog.dismiss();
    }

    public void createLoadingDialog(){

        final Dialog builder = new Dialog(view.getHostContext());
        this.loadingDialog = builder;
        // Android requires the title feature to be requested before setContentView; the
        // transparent background leaves only the progress layout visible.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.progress_dialog);
        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Resets to one blank section built from the form headers without redrawing the view, then
     * navigates back through NavigationHelper.
     */
    public void reload(){
        this.sections.clear();
        this.addSection();
        openPicker();
    }


    public final void handleForm(){
        // A form with no claimAmounts shows the empty state instead of the form, yet saved
        // sections are still loaded afterwards.
        if (claimForm.claimAmounts == null){
            view.showEmptyState();
        }else {
            view.showClaimForm(claimForm);
        }
        loadSavedSections();

    }

    public final void loadSavedSections(){
        UserSession prefs = UserSession.getInstance(view.getHostContext());
        // Drafts are stored per genericCodeOid as a JSON array of section objects, in the shape
        // saveDraft writes.
        String arr = prefs.getDraft(claimForm.genericCodeOid);

        try{
            // An empty array starts one blank section; a draft that fails to parse is only logged,
            // leaving sections unchanged and the view not updated.
            if (new JSONArray(arr).length() == 0){
                addEmptySection();
            }else {
                loadSections(arr);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public final void reloadForm(){

        loadClaimForm();
    }

    public final void clearAndRefresh(){
        // The stored draft is cleared first so the form reload that follows cannot restore the
        // submitted values.
        UserSession.getInstance(view.getHostContext()).clearDraft(claimForm.genericCodeOid);
        sections.clear();
        reloadForm();
    }

    /**
     * Each saved object becomes a new section whose fields are rebuilt from claimForm.claimHeaders
     * and then filled from the object's values.
     */
    public final void loadSections(String jsonString) throws JSONException{
        JSONArray jsonArray = new JSONArray(jsonString);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            JSONArray names = jsonObject.names();

            DataBundle dataBundle = DataBundle.create();
            dataBundle.fields.addAll(AppUtils.buildFields(claimForm.claimHeaders));
            for (FormField field: dataBundle.fields) {
                if (field.options != null){
                    // Option fields other than selectedLocationStay are matched through their
                    // option keys: a saved name "A" sets the field when one option's key equals
                    // field.key + "|A", ignoring case, and the value is read from the saved object
                    // under "A".
                    if (!field.key.equalsIgnoreCase("selectedLocationStay")){
                        for (int j = 0; j < field.options.size(); j++) {
                            for (int k = 0; k<names.length(); k++){
                                String[] temp = names.optString(k).split("\\|");
                                if (field.options.get(j).key.equalsIgnoreCase(field.key + "|"+temp[0])){
                                    field.value = jsonObject.optString(temp[0]);
                                    break;
                                }
                            }
                        }
                    }else {
                        field.value = jsonObject.optString(field.key);
                    }

                }else {
                    // optString yields an empty string when the key is absent, so fields missing
                    // from the draft come back blank.
                    field.value = jsonObject.optString(field.key);
                }

            }
            sections.add(dataBundle);
        }
        view.showSavedSections(sections);

    }

    /**
     * Unlike addSection, this also redraws the view and resets the shown attachment count, which
     * is 0 for the new section.
     */
    public final void addEmptySection(){
        DataBundle dataBundle = DataBundle.create();
        dataBundle.fields.addAll(AppUtils.buildFields(claimForm.claimHeaders));
        sections.add(dataBundle);
        view.showSections(sections);
        view.setAttachmentCount(dataBundle.attachments.size());

    }

    /**
     * Appends a blank section built from the form headers without notifying the view.
     */
    public final void addSection(){
        DataBundle dataBundle = DataBundle.create();
        dataBundle.fields.addAll(AppUtils.buildFields(claimForm.claimHeaders));
        sections.add(dataBundle);
    }

    public void openPicker(){
        new NavigationHelper(view.getHostContext()).goBack();
    }

    public void openGalleryIntent(BaseFragment fragment){
        new NavigationHelper(view.getHostContext()).launchImagePicker(fragment, 4097);
    }

    public final void setClaimForm(RequestInfo claimForm){
        this.claimForm = claimForm;
    }

    public void checkStoragePermission(){
        // From API 23 on, storage read, storage write and camera must all be granted at runtime;
        // if any one is missing, permissions are requested instead of showing the attachment
        // options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(view.getHostContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(view.getHostContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission
                    (view.getHostContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ) {
                view.requestStoragePermissions(4096);
            }else {
                // Permission has already been granted
                toggleMode();
            }
        }else {
            // Permission has already been granted
            toggleMode();
        }
    }

    /**
     * The options panel is hidden before the picker opens.
     */
    public void pickFromGallery(BaseFragment fragment){
        view.setAttachmentOptionsVisible(false);
        openGalleryIntent(fragment);
    }

    public void openCameraIntent(BaseFragment fragment){
        try{
            // An IOException while creating the file is printed and the camera is not launched,
            // leaving photoUri at its previous value.
            File imageFile = FileHelper.createImageFile(view.getHostContext());
            // The FileProvider content Uri lets the camera write into the app's file; the
            // authority string has to match the provider declared for the app.
            this.photoUri = FileProvider.getUriForFile(view.getHostContext(), "com.norvenex.norvenexHRIS.provider", imageFile);
            NavigationHelper helper = new NavigationHelper(view.getHostContext());
            helper.launchCameraCapture(fragment, 4098, photoUri);

        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public void takePhoto(BaseFragment fragment){
        view.setAttachmentOptionsVisible(false);
        openCameraIntent(fragment);
    }

    public void handlePhotoResult(){
        // Resolves the Uri saved by openCameraIntent; a null path adds nothing.
        String photo_path = FileHelper.getPath(photoUri,view.getHostContext());
        if (photo_path != null)
            addAttachment(photo_path);
    }

    /**
     * Handles a picked image Uri the same way as a camera result.
     */
    public void attachPhotoUri(Uri uri){
        String photo_path = FileHelper.getPath(uri,view.getHostContext());
        if (photo_path != null)
            addAttachment(photo_path);

    }

    public final void addAttachment(String photo_path){
        // The cached image for this path is invalidated so a new photo saved under the same path
        // is not shown from the cache.
        ImageCache.get(view.getHostContext()).invalidate(photo_path);
        // The file name is the last "/"-separated segment, e.g. "/x/y/receipt.jpg" gives
        // "receipt.jpg"; a path with no "/" is used whole.
        String[] temp = photo_path.split("/");
        Attachment attachment = new Attachment();

        attachment.path = photo_path;
        if (temp.length != 1) {
            attachment.fileName = temp[(temp.length - 1)];
        } else {
            attachment.fileName = photo_path;
        }
        // The attachment goes to the section the view has selected, and the count shown is that
        // section's.
        sections.get(view.getSelectedSectionIndex()).attachments.add(attachment);
        view.setAttachmentCount(sections.get(view.getSelectedSectionIndex()).attachments.size());
    }

    public void removeAttachment(int position){
        // position indexes the selected section's attachment list.
        sections.get(view.getSelectedSectionIndex()).attachments.remove(position);
        view.refreshAttachments();
    }

    /**
     * Returns the selected section's live list, so changes made through it change the section.
     */
    public ArrayList<Attachment> getAttachments(){

        return sections.get(view.getSelectedSectionIndex()).attachments;
    }

    public final void saveDraft(){
        UserSession prefs = UserSession.getInstance(view.getHostContext());

        // Saves all sections as JSON under genericCodeOid; empty values and wholly empty sections
        // are left out by buildSectionsJson.
        prefs.saveDraft(claimForm.genericCodeOid,buildSectionsJson().toString());

    }

    /**
     * When isOtherClaim equals "y", ignoring case, validation also requires an attachment in every
     * section.
     */
    public void saveAndNotify(String isOtherClaim){
        if (validateInput(isOtherClaim)){
            saveDraft();
            view.showMessage(context.getString(R.string.claims_draft_saved));
            view.onValidationPassed();
        }

    }

    /**
     * The new section is appended only after the current last section passes validation.
     */
    public void confirmAddSection(String isOtherClaim){
        if (validateInput(isOtherClaim)){
            view.onValidationPassed();
            addSection();
        }
    }

    public void confirmAndUpload(String isOtherClaim){
        if (validateInput(isOtherClaim)){
            view.onValidationPassed();
            uploadAttachments();
        }
    }

    /**
     * Any exception from the checks, including a NumberFormatException from parsing an amount,
     * becomes a message on the view and a false result.
     */
    public final boolean validateInput(String isOtherClaim){
        try {
            checkFormFields(isOtherClaim);
            return true;
        }catch (Exception e){
            view.showMessage(e.getMessage());
            return false;
        }
    }

    public final void checkFormFields(String isOtherClaim) throws Exception{
        // Only the last section's fields are checked one by one; the final three fields are
        // skipped, so a section with three or fewer fields gets no field check at all.
        List<FormField> data = sections.get(sections.size() - 1).fields;
        for (int i = 0; i < data.size() - 3; i++) {
            if (data.get(i).mandatory.equalsIgnoreCase("y")) {
                if (data.get(i).value.isEmpty()) {
                    throw new Exception(context.getString(R.string.claims_mandatory_empty));
                } else {
                    if (data.get(i).key.equalsIgnoreCase("claimableAmount")){
                        // A claimable amount of exactly "0" or "." is rejected.
                        if (data.get(i).value.equalsIgnoreCase("0") || data.get(i).value.equalsIgnoreCase(".")){
                            throw new Exception(context.getString(R.string.claims_amount_zero));
                        }
                    }else if (data.get(i).key.equalsIgnoreCase("invoiceNumber")){
                        if (data.get(i).value.equalsIgnoreCase("0")){
                            throw new Exception(context.getString(R.string.claims_invoice_zero));
                        }
                    }
                    else if(data.get(i).key.equalsIgnoreCase("periodStayStartDate"))
                    {
                        // The field right after periodStayStartDate is taken as the end of the
                        // stay; a start after that end is rejected.
                        if (DateFormatter.isAfter(data.get(i).value,data.get(i+1).value))
                        {
                            throw new Exception(context.getString(R.string.claims_stay_range));
                        }
                    }
                    else if (data.get(i).key.equalsIgnoreCase("incurredDate") && claimForm.noClaimLimit.equalsIgnoreCase("N")){

                        if (!DateFormatter.isOnOrAfter(DateFormatter.today(), data.get(i).value)){
                            throw new Exception(context.getString(R.string.claims_date_future));
                        }
                    }



                }
            }
        }
        validateSections(isOtherClaim);

        // The total across all sections is compared with the value of the fourth claimAmounts
        // entry; e.g. sections of 100 and 250.5 give 350.5, which is rejected if that entry is
        // 300.
        if (claimForm.noClaimLimit.equalsIgnoreCase("N")){
            if (sumClaimableAmount() > Float.valueOf(claimForm.claimAmounts.get(3).value)){
                throw new Exception(context.getString(R.string.claims_over_limit));
            }
        }

    }

    public final void validateSections(String isOtherClaim) throws Exception{
        // The error names the first section that has no attachment by its 1-based position.
        if (isOtherClaim.equalsIgnoreCase("y")){
            for (DataBundle sec : sections) {
                if (sec.attachments.size() == 0){
                    throw new Exception(String.format(context.getString(R.string.claims_attach_receipt),
                            String.valueOf(sections.indexOf(sec) + 1)));
                }
            }
        }
    }

    public final List<String> getAttachmentPaths(){
        // The list is cleared first so repeated calls do not duplicate paths; the returned list is
        // the shared field itself.
        attachmentPaths.clear();
        for (DataBundle section: sections) {
            for (Attachment attachment: section.attachments) {
                attachmentPaths.add(attachment.path);
            }
        }
        return attachmentPaths;
    }

    public final void checkFileSize(String path) throws Exception {
        if (path == null){
            throw new Exception(context.getString(R.string.claims_no_file));
        }

        File file = new File(path);
        // The limit is 1572864 bytes, which is 1.5 × 1024 × 1024.
        if (file.length() > 1572864){
            throw new Exception(context.getString(R.string.claims_file_too_large));
        }

    }

    public void showMessageDialog(final String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getHostContext());
        builder.setMessage(message);
        builder.setPositiveButton(view.getHostContext().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                // Only this exact success text, ignoring case, clears the draft and reloads; any
                // other server message just closes the dialog.
                if (message.equalsIgnoreCase("You have successfully submitted your claim.")){
                    clearAndRefresh();//refresh form
                }

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Builds one object per section with only its non-empty values and drops all-blank sections,
     * so a fully blank form saves as an empty array and reloads as one blank section.
     */
    public final JSONArray buildSectionsJson(){
        JSONArray sectionsArray = new JSONArray();
        for (DataBundle sec : sections) {
            JSONObject jsonObject = new JSONObject();
            for (FormField f : sec.fields) {
                if (f.value.isEmpty()) {
                    continue;
                }
                try {
                    jsonObject.put(f.key, f.value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (jsonObject.length() > 0){
                sectionsArray.put(jsonObject);
            }
        }
        return sectionsArray;
    }

    /**
     * Merges all sections into one flat object, so a key present in several sections keeps the
     * last section's value. For option fields whose code contains "|", the entry is keyed by the
     * text before "|" and holds the field key; other fields map key to value.
     */
    public final JSONObject buildFormObject(){
        JSONObject jsonObject = new JSONObject();
        for (DataBundle sec : sections){
            for (FormField f : sec.fields) {
                if (f.value.isEmpty()) {
                    continue;
                }
                try {
                    if (f.options != null){

                        String[] temp = f.code.split("\\|");
                        if (temp.length > 1){

                            jsonObject.put(temp[0], f.key);
                        }else {
                            jsonObject.put(f.key, f.value);
                        }

                    }else {
                        jsonObject.put(f.key, f.value);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    public final float sumClaimableAmount(){
        float amount = 0;

        for (DataBundle sec : sections) {
            for (FormField f : sec.fields) {
                if (f.key.equalsIgnoreCase("claimableAmount")){
                    // Float.valueOf throws on a blank or non-numeric amount; during validation
                    // that reaches the user as a message.
                    amount += Float.valueOf(f.value);
                    break;
                }
            }
        }
        return amount;
    }

    public final void submitClaim(){
        // The dialog already shown by uploadAttachments is dismissed and shown again before the
        // payload is sent.
        dismissLoading();
        showLoading();
        submitInteractor.setQuery(buildSubmitPayload());
    }

    public final String buildSubmitPayload(){
        UserSession.getInstance(view.getHostContext());
        JSONObject jsonObject = buildFormObject();
        try {
            // The three removed keys are not sent; three others are renamed to the names the
            // request uses, e.g. claimableAmount goes out as fullAmountInvoice.
            if (jsonObject.has("SubHeader")) {
                jsonObject.remove("SubHeader");
            }
            if (jsonObject.has("amountType")) {
                jsonObject.remove("amountType");
            }
            if (jsonObject.has("defaultCurrencyCode")) {
                jsonObject.remove("defaultCurrencyCode");
            }
            if (jsonObject.has("organizationName")){
                jsonObject.put("organization",jsonObject.getString("organizationName"));
                jsonObject.remove("organizationName");
            }
            if (jsonObject.has("documentReference")){
                jsonObject.put("documentRef",jsonObject.getString("documentReference"));
                jsonObject.remove("documentReference");
            }

            if (jsonObject.has("claimableAmount")){
                jsonObject.put("fullAmountInvoice",jsonObject.getString("claimableAmount"));
                jsonObject.remove("claimableAmount");
            }
            if (jsonObject.has("incurredDate")){
                // Converts day/month/year text to year-month-day. All of these steps share one
                // try, so a parse failure keeps the original incurredDate, because its removal
                // comes after parsing.
                String inputPattern = "dd/MM/yyyy";
                String outputPattern = "yyyy-MM-dd";
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                Date date = inputFormat.parse(jsonObject.getString("incurredDate"));
                String str = outputFormat.format(date);
                jsonObject.remove("incurredDate");
                jsonObject.put("incurredDate",str);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // Session codes and form flags are added after the renames, overwriting any same-named
        // values taken from the form fields.
        try {

            jsonObject.put("corporationCode", prefs.getCorporationCode());
            jsonObject.put("companyCode", prefs.getCompanyCode());
            jsonObject.put("countryCode", prefs.getCountryCode());

            jsonObject.put("isMandatoryRemarks", claimForm.isMandatoryRemarks);
            jsonObject.put("isMandatoryFileAttachment", claimForm.isMandatoryFileAttachment);
            jsonObject.put("empOid", claimForm.empOid);
            jsonObject.put("genericCodeOid", claimForm.genericCodeOid);

            jsonObject.put("defaultCurrencyOid", claimForm.defaultCurrencyOid);
            jsonObject.put("invoiceCurrencyOid", claimForm.defaultCurrencyOid);

            jsonObject.put("showFileAttachment",claimForm.showFileAttachment);
            jsonObject.put("attachementType", "image/png");
            jsonObject.put("attachmentName", "test.jpg");
            jsonObject.put("fileString", attachmentData);

        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public final void uploadAttachments(){
        showLoading();
        // The upload interactor gets the output location and every attachment path across all
        // sections; the single path it reports continues the chain in validateAndSubmit.
        new UploadInteractor(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new UploadInteractor.Callback() {
            @Override
            public void onResult(String filePath) {
                validateAndSubmit(filePath);

            }
        }).execute(FileHelper.getOutputPath(view.getHostContext()), getAttachmentPaths());
    }

    public final void validateAndSubmit(String filePath){
        try{
            // On a missing or too large file the dialog is closed and the chain stops before
            // encoding.
            checkFileSize(filePath);
        }catch (Exception e){
            dismissLoading();
            view.showMessage(e.getMessage());
            return;
        }
        new FileEncoder(ThreadPools.getInstance(), MainThreadExecutor.getInstance(),
                new FileEncoder.Callback() {
                    @Override
                    public void onResult(String encoded) {
                        // Must be stored before submitClaim, whose payload reads it.
                        attachmentData = encoded;
                        submitClaim();

                    }
                }).execute(filePath);
    }


    /**
     * Handles the form request: success stores the form and fills the screen, an error shows the
     * empty state, and every outcome closes the loading dialog.
     */
    public class DetailsCallback extends ResponseHandler2<RequestInfo>{

        public DetailsCallback(ResponseHandler3 listener) {
            super(sessionListener);
        }

        @Override
        public void onSuccess(RequestInfo data) {
            setClaimForm(data);
            dismissLoading();
            handleForm();

        }

        @Override
        public void onError(String errorMessage) {
            dismissLoading();
            view.showEmptyState();

        }

        @Override
        public void onInvalid() {
            dismissLoading();

        }
    }

    /**
     * Handles the submit request; on success the server's message is shown in a dialog, and that
     * text decides whether the form resets.
     */
    public class SubmitCallback extends ResponseHandler2<ReceiptInfo>{

        public SubmitCallback(ResponseHandler3 listener) {
            super(sessionListener);
        }

        @Override
        public void onSuccess(ReceiptInfo data) {
            dismissLoading();

            showMessageDialog(data.message);
        }

        @Override
        public void onError(String errorMessage) {
            dismissLoading();
            view.showMessage(errorMessage);

        }

        @Override
        public void onInvalid() {
            dismissLoading();

        }
    }
}
