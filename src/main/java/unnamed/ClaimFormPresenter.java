/*
 * Runs a benefit-claim form screen. Construction fetches the claim setup through draftUseCase, and
 * ClaimLoadCallback stores it in claim. applyClaim then shows it and rebuilds claimGroups from the
 * saved draft, each group holding form fields and attachments. Validation checks the last group
 * and the attachments. Submitting uploads the attachment paths, checks the resulting file's size,
 * encodes it into fileString and sends one flattened JSON object through submitUseCase, whose
 * DetailsCallback offers to clear the draft. Most methods read claim, so they rely on the load
 * having succeeded, and loadingDialog must exist before any loading starts.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimFormPresenter extends BasePresenter {
   public ClaimFormView view;
   public DraftUseCase draftUseCase;
   public SubmitUseCase submitUseCase;
   /**
    * Null until ClaimLoadCallback.onSuccess stores the loaded setup.
    */
   public BenefitClaimDetails claim;
   public Dialog loadingDialog;
   public UserSession session;
   public List<DataBundle> claimGroups = new ArrayList<>();
   /**
    * Set by openCamera and read by handlePhotoResult when the capture returns.
    */
   public Uri photoUri;
   /**
    * Encoded upload file, set by the FileEncoder callback just before submitClaim reads it.
    */
   public String fileString;
   /**
    * One list reused by getAttachmentPaths, which clears and refills it on every call.
    */
   public List<String> attachmentPaths = new ArrayList<>();
   public final Context context;
   public Employee claimType;

   public ClaimFormPresenter(ClaimFormView view) {
      super(view);
      this.view = view;
      this.context = view.getHostContext();
      // The dialog is built before loadClaimDetails, whose showLoading needs it, and claimType is
      // read before buildHeaderJson uses it.
      this.createLoadingDialog();
      this.claimType = this.view.getClaimType();
      this.draftUseCase = new DraftUseCase(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new ClaimFormPresenter.ClaimLoadCallback(super.sessionListener), new ApiClient(view.getHostContext(), new BenefitClaimParser(view.getHostContext())));
      this.submitUseCase = new SubmitUseCase(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new ClaimFormPresenter.DetailsCallback(super.sessionListener), new ApiClient(view.getHostContext(), new ReceiptJsonParser()));
      this.loadClaimDetails();
   }

   /**
    * Only navigates back through NavigationHelper; resetForm calls it after rebuilding the groups.
    */
   public void openFileChooser() {
      (new NavigationHelper(this.view.getHostContext())).goBack();
   }

   /**
    * Fields are built fresh from claim.formFields; unlike addInitialGroup, the view is not told
    * about the new group.
    */
   public final void addNewGroup() {
      DataBundle group = DataBundle.create();
      group.fields.addAll(AppUtils.buildFields(this.claim.formFields));
      this.claimGroups.add(group);
   }

   public final void loadClaimDetails() {
      this.showLoading();
      this.draftUseCase.execute(this.buildHeaderJson());
   }

   public final String buildHeaderJson() {
      JSONObject json = new JSONObject();

      try {
         // Replaces the session field as a side effect; a JSONException is only printed, so a
         // partly filled object is still returned.
         this.session = new UserSession(this.view.getHostContext());
         json.put("corporationCode", this.session.getCorporationCode());
         json.put("companyCode", this.session.getCompanyCode());
         json.put("empOid", this.session.getEmpOid());
         json.put("companyOid", this.session.getCompanyOid());
         json.put("code", this.claimType.code);
         json.put("subTypeOid", this.claimType.subTypeOid);
         json.put("countryCode", this.session.getCountryCode());
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return json.toString();
   }

   public final String buildSubmitJson() {
      UserSession userSession = UserSession.getInstance(this.view.getHostContext());
      // All groups are flattened into one object, so a key used in several groups keeps the last
      // group's value.
      JSONObject json = this.buildFormJson();

      try {
         if (json.has("SubHeader")) {
            json.remove("SubHeader");
         }

         // These puts come after the form fields, so any field with the same key is replaced by
         // the session or claim value.
         json.put("corporationCode", userSession.getCorporationCode());
         json.put("companyCode", userSession.getCompanyCode());
         json.put("empOid", userSession.getEmpOid());
         json.put("companyOid", userSession.getCompanyOid());
         json.put("genericCodeOid", this.claimType.genericCodeOid);
         json.put("code", this.claimType.code);
         json.put("subTypeOid", this.claimType.subTypeOid);
         json.put("countryCode", this.claim.countryCode);
         json.put("description", this.claimType.description);
         json.put("showFileAttachment", this.claim.showFileAttachment);
         json.put("defaultCurrencyOid", this.claim.defaultCurrencyOid);
         json.put("defaultCurrencyCode", this.claim.defaultCurrencyCode);
         json.put("attachmentType", "application/pdf");
         json.put("attachmentName", "UploadClaim_json.pdf");
         json.put("fileString", this.fileString);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return json.toString();
   }

   public final void addFilePath(String path) {
      ImageCache.get(this.view.getHostContext()).invalidate(path);
      // The file name is the last segment after '/': "/a/b/c.jpg" gives "c.jpg", while a path
      // without '/' is used whole.
      String[] parts = path.split("/");
      Attachment attachment = new Attachment();
      attachment.path = path;
      if (parts.length != 1) {
         attachment.fileName = parts[parts.length - 1];
      } else {
         attachment.fileName = path;
      }

      // The attachment goes to the group the view currently has selected, and the view's count is
      // refreshed from that same group.
      this.claimGroups.get(this.view.getSelectedGroupIndex()).attachments.add(attachment);
      this.view.setAttachmentCount(this.claimGroups.get(this.view.getSelectedGroupIndex()).attachments.size());
   }

   public final void restoreDraft() {
      UserSession userSession = UserSession.getInstance(this.view.getHostContext());
      String draft = userSession.getDraft(this.claim.draftKey);

      try {
         // An empty array means no saved groups, so one blank group is added; text that is not a
         // JSON array is only printed and leaves claimGroups unchanged.
         JSONArray groups = new JSONArray(draft);
         if (groups.length() == 0) {
            this.addInitialGroup();
         } else {
            this.parseClaimGroups(draft);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public final void saveDraft() {
      UserSession userSession = UserSession.getInstance(this.view.getHostContext());
      // Only field values are stored, so attachments are not kept in the draft.
      userSession.saveDraft(this.claim.draftKey, this.buildGroupsJson().toString());
   }

   public final JSONObject buildFormJson() {
      JSONObject json = new JSONObject();

      DataBundle group;
      for(Iterator<DataBundle> groups = this.claimGroups.iterator(); groups.hasNext(); ) {
         group = groups.next();
         Iterator<FormField> fields = group.fields.iterator();

         while(fields.hasNext()) {
            FormField field = fields.next();
            // Empty values are skipped; every field's value must be non-null for this check.
            if (!field.value.isEmpty()) {
               try {
                  if (field.options != null) {
                     // Option fields whose code contains '|' store the field key under the code's
                     // first part: code "room|x" with key "k" adds "room" mapped to "k".
                     String[] parts = field.code.split("\\|");
                     if (parts.length > 1) {
                        json.put(parts[0], field.key);
                     } else {
                        json.put(field.key, field.value);
                     }
                  } else {
                     json.put(field.key, field.value);
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
         }
      }

      return json;
   }

   public final void applyClaim() {
      // With no summary items the view shows its empty state, but the draft is still restored.
      if (this.claim.summaryItems == null) {
         this.view.showNoData();
      } else {
         this.view.showClaim(this.claim);
      }

      this.restoreDraft();
   }

   public final void clearDraft() {
      UserSession.getInstance(this.view.getHostContext()).removeDraft(this.claim.draftKey);
      this.claimGroups.clear();
      // Reloading runs the whole load path again, ending in applyClaim and restoreDraft.
      this.reloadDetails();
   }

   public final void reloadDetails() {
      this.loadClaimDetails();
   }

   public final void parseClaimGroups(String draft) throws JSONException {
      JSONArray groups = new JSONArray(draft);

      for(int index = 0; index < groups.length(); ++index) {
         JSONObject groupJson = groups.getJSONObject(index);
         JSONArray names = groupJson.names();
         DataBundle group = DataBundle.create();
         // Each saved object becomes a fresh group built from claim.formFields, so saved keys no
         // longer in the setup are dropped and absent ones get optString's empty string.
         group.fields.addAll(AppUtils.buildFields(this.claim.formFields));
         Iterator<FormField> fields = group.fields.iterator();

         while(fields.hasNext()) {
            FormField field = fields.next();
            int optionIndex;
            if (field.options != null) {
               if (field.key.equalsIgnoreCase("selectedLocationStay")) {
                  field.value = groupJson.optString(field.key);
                  continue;
               }

               // An option matches when the field key, '|' and the part of a saved name before '|'
               // equal its key, ignoring case: key "room" with name "single" matches option
               // "room|single" and takes the value stored under "single". The break leaves only
               // the name loop, so a later matching option overwrites the value.
               for(optionIndex = 0; optionIndex < field.options.size(); ++optionIndex) {
                  for(int nameIndex = 0; nameIndex < names.length(); ++nameIndex) {
                     String name = names.optString(nameIndex);
                     String[] parts = name.split("\\|");
                     if (field.options.get(optionIndex).key.equalsIgnoreCase(field.key + "|" + parts[0])) {
                        field.value = groupJson.optString(parts[0]);
                        break;
                     }
                  }
               }
            } else {
               field.value = groupJson.optString(field.key);
            }
         }

         this.claimGroups.add(group);
      }

      this.view.restoreGroups(this.claimGroups);
   }

   public final List<String> getAttachmentPaths() {
      // The returned list is the shared field, so a list obtained earlier changes on the next
      // call.
      this.attachmentPaths.clear();

      for (DataBundle group : this.claimGroups) {
         final Iterator<Attachment> attachments = group.attachments.iterator();

         while (attachments.hasNext()) {
            Attachment attachment = attachments.next();
            this.attachmentPaths.add(attachment.path);
         }
      }

      return this.attachmentPaths;
   }

   public boolean isReady() {
      return this.view.isModified() || this.hasAttachments();
   }

   public final boolean hasAttachments() {
      // True as soon as one group has an attachment; false for no groups or when every group has
      // none.
      Iterator<DataBundle> groups = this.claimGroups.iterator();

      DataBundle group;
      do {
         if (!groups.hasNext()) {
            return false;
         }

         group = groups.next();
      } while(group.attachments.size() <= 0);

      return true;
   }

   public void saveAndNotify(String hasReceipt) {
      if (this.isValid(hasReceipt)) {
         this.saveDraft();
         // The view's error channel is reused to show the saved message.
         this.view.showError(this.context.getString(R.string.claims_draft_saved));
         this.view.onValidated();
      }

   }

   public void submitAfterValidation(String hasReceipt) {
      if (this.isValid(hasReceipt)) {
         this.view.onValidated();
         // Starts the submit chain: loadAttachments, uploadFile, the encoder callback, then
         // submitClaim.
         this.loadAttachments();
      }

   }

   public void onValidatedAdd(String hasReceipt) {
      if (this.isValid(hasReceipt)) {
         this.view.onValidated();
         this.addNewGroup();
      }

   }

   public final boolean isValid(String hasReceipt) {
      // Any exception from validateClaim, not only the ones it throws itself, is shown by its
      // message and turns into false.
      try {
         this.validateClaim(hasReceipt);
         return true;
      } catch (Exception e) {
         this.view.showError(e.getMessage());
         return false;
      }
   }

   public final void loadAttachments() {
      // The loading dialog stays up across upload and encoding until submitUseCase reports back or
      // validateFile rejects the file.
      this.showLoading();
      (new UploadInteractor(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new UploadInteractor.Callback() {
         @Override
         public void onResult(String callbackData) {
            ClaimFormPresenter.this.uploadFile(callbackData);
         }
      })).execute(FileHelper.getUploadPath(this.view.getHostContext()), this.getAttachmentPaths());
   }

   public final void uploadFile(String filePath) {
      try {
         // A rejected file hides the loading dialog and shows the error; the chain stops here.
         this.validateFile(filePath);
      } catch (Exception e) {
         this.hideLoading();
         this.view.showError(e.getMessage());
         return;
      }

      (new FileEncoder(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new FileEncoder.Callback() {
         @Override
         public void onResult(String callbackData) {
            ClaimFormPresenter.this.fileString = callbackData;
            ClaimFormPresenter.this.submitClaim();
         }

      })).execute(filePath);
   }

   public final void validateFile(String imagePath) throws Exception {
      if (imagePath == null) {
         throw new Exception(this.context.getString(R.string.claims_no_file));
      } else if ((double) (new File(imagePath)).length() > 1.572864E6D) {
         throw new Exception(this.context.getString(R.string.claims_file_too_large));
      }
   }

   public final void submitClaim() {
      // Dismisses and reshows the dialog so it is showing, and not cancelable, during submission.
      this.hideLoading();
      this.showLoading();
      this.submitUseCase.execute(this.buildSubmitJson());
   }

   public final JSONArray buildGroupsJson() {
      JSONArray groupsJson = new JSONArray();
      Iterator<DataBundle> groups = this.claimGroups.iterator();

      while(true) {
         while(groups.hasNext()) {
            DataBundle group = groups.next();
            JSONObject groupJson = new JSONObject();
            Iterator<FormField> fields = group.fields.iterator();

            while(fields.hasNext()) {
               FormField field = fields.next();
               if (!field.value.isEmpty()) {
                  try {
                     groupJson.put(field.key, field.value);
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
               }
            }

            // Groups with no non-empty values are left out, so a restored draft can have fewer
            // groups than were saved.
            if (groupJson.length() > 0) {
               groupsJson.put(groupJson);
            }
         }

         return groupsJson;
      }
   }

   public final void addInitialGroup() {
      DataBundle group = DataBundle.create();
      group.fields.addAll(AppUtils.buildFields(this.claim.formFields));
      this.claimGroups.add(group);
      this.view.setGroups(this.claimGroups);
      this.view.setAttachmentCount(group.attachments.size());
   }

   public final void validateClaim(String hasReceipt) throws Exception {
      // Only the last group is checked, and the loop stops before its final three fields, so with
      // three or fewer fields none are checked.
      final List<FormField> fields = this.claimGroups.get(this.claimGroups.size() - 1).fields;

      // the last three fields are not validated here
      for (int index = 0; index < fields.size() - 3; ++index) {
         if (fields.get(index).mandatory.equalsIgnoreCase("y")) {
            if (fields.get(index).value.isEmpty()) {
               throw new Exception(this.context.getString(R.string.claims_mandatory_empty));
            }

            if (fields.get(index).key.equalsIgnoreCase("claimableAmount")) {
               // Only the exact texts "0" and "." count as zero, so "0.00" passes.
               if (fields.get(index).value.equalsIgnoreCase("0") || fields.get(index).value.equalsIgnoreCase(".")) {
                  throw new Exception(this.context.getString(R.string.claims_amount_zero));
               }
            } else if (fields.get(index).key.equalsIgnoreCase("invoiceNumber")) {
               if (fields.get(index).value.equalsIgnoreCase("0")) {
                  throw new Exception(this.context.getString(R.string.claims_invoice_zero));
               }
            } else if (fields.get(index).key.equalsIgnoreCase("periodStayStartDate")) {
               // The start is compared with the next field's value, so the field order must put
               // the other date of the range right after it.
               if (DateFormatter.isAfter(fields.get(index).value, fields.get(index + 1).value)) {
                  throw new Exception(this.context.getString(R.string.claims_stay_range));
               }
            } else if (fields.get(index).key.equalsIgnoreCase("invoiceDate")) {
               // Today must be on or after the invoice date, so future dates are rejected.
               if (!DateFormatter.isOnOrAfter(DateFormatter.today(), fields.get(index).value)) {
                  throw new Exception(this.context.getString(R.string.claims_date_future));
               }
            } else if (fields.get(index).type.equalsIgnoreCase("AmountType") && !fields.get(index).value.equalsIgnoreCase(this.claim.defaultCurrencyCode)) {
               // Reached for mandatory AmountType fields whose value differs from the claim's
               // default currency code.
               throw new Exception(this.context.getString(R.string.claims_currency_mismatch));
            }
         }
      }

      this.validateAttachments(hasReceipt);
      // The fourth summary item must parse to a positive float; a non-number raises an exception
      // that isValid shows.
      if (Float.valueOf(this.claim.summaryItems.get(3).value) <= 0.0F) {
         throw new Exception(this.context.getString(R.string.claims_over_limit));
      }
   }

   public final void validateAttachments(String hasReceipt) throws Exception {
      // With receipts required, every group needs an attachment; the message numbers groups from
      // 1.
      if (hasReceipt.equalsIgnoreCase("y")) {
         for (DataBundle group : this.claimGroups) {
            if (group.attachments.size() == 0) {
               throw new Exception(String.format(this.context.getString(R.string.claims_attach_receipt), String.valueOf(this.claimGroups.indexOf(group) + 1)));
            }
         }
      }

   }

   public void hideLoading() {
      this.loadingDialog.dismiss();
   }

   public void showLoading() {
      this.loadingDialog.show();
      // Cancel settings are applied after show, so the user cannot dismiss the dialog while work
      // runs.
      this.loadingDialog.setCancelable(false);
      this.loadingDialog.setCanceledOnTouchOutside(false);
   }

   public void createLoadingDialog() {
      this.loadingDialog = new Dialog(this.view.getHostContext());
      this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.loadingDialog.setContentView(R.layout.progress_dialog);
      // Untitled and with a transparent window, so only the progress layout is visible.
      this.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
   }

   public void toggleOption() {
      this.view.setOptionSelected(!this.view.isOptionSelected());
   }

   public void handlePhotoResult() {
      // Uses photoUri from openCamera; a path that cannot be resolved is ignored.
      String path = FileHelper.getPath(this.photoUri, this.view.getHostContext());
      if (path != null) {
         this.addFilePath(path);
      }

   }

   public void handleUri(Uri uri) {
      String path = FileHelper.getPath(uri, this.view.getHostContext());
      if (path != null) {
         this.addFilePath(path);
      }

   }

   public void removeFile(int position) {
      // position indexes the selected group's attachments.
      this.claimGroups.get(this.view.getSelectedGroupIndex()).attachments.remove(position);
      this.view.refreshAttachments();
   }

   public final void toggleDetails() {
      this.view.setDetailsVisible(!this.view.isDetailsVisible());
   }

   public void openCamera(BaseFragment fragment) {
      File imageFile = null;

      try {
         // If the image file cannot be created, the error is printed and the camera is not
         // launched.
         imageFile = FileHelper.createImageFile(this.context);
      } catch (IOException e) {
         e.printStackTrace();
      }

      if (imageFile != null) {
         // The content URI comes from the named FileProvider authority; request code 4098 lets the
         // result be told apart from the gallery's 4097.
         this.photoUri = FileProvider.getUriForFile(this.context, "com.norvenex.norvenexHRIS.provider", imageFile);
         (new NavigationHelper(this.view.getHostContext())).launchCameraCapture(fragment, 4098, this.photoUri);
      }

   }

   public void openGallery(BaseFragment fragment) {
      (new NavigationHelper(this.view.getHostContext())).launchImagePicker(fragment, 4097);
   }

   public void openGalleryFlow(BaseFragment fragment) {
      this.view.setDetailsVisible(false);
      this.openGallery(fragment);
   }

   public void attachFile(BaseFragment fragment) {
      this.view.setDetailsVisible(false);
      this.openCamera(fragment);
   }

   public void validateAttachmentsAndPick() {
      // From API 23 the three permissions are checked at runtime; 0 is PERMISSION_GRANTED, so if
      // any is missing the view requests permissions with code 4096 and the panel is not toggled.
      if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(this.view.getHostContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(this.view.getHostContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(this.view.getHostContext(), "android.permission.CAMERA") != 0)) {
         this.view.requestPermissions(4096);
         return;
      }

      this.toggleDetails();
   }

   /**
    * The host context must be a BaseActivity; the claim is stored there before the list fragment
    * replaces this screen.
    */
   public void openPicker() {
      ((BaseActivity)this.view.getHostContext()).setSelectedClaim(this.claim);
      ((BaseActivity)this.view.getHostContext()).replaceFragment(R.id.content_frame, ClaimListFragment.newInstance());
   }

   public void showAlert(String msg) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.view.getHostContext());
      builder.setMessage(msg);
      // The only button is yes, which clears the draft and reloads the claim.
      builder.setPositiveButton(this.view.getHostContext().getString(R.string.yes), new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            ClaimFormPresenter.this.clearDraft();
         }
      });
      AlertDialog dialog = builder.create();
      dialog.show();
   }

   public void resetForm() {
      // Leaves exactly one blank group, then navigates back.
      this.claimGroups.clear();
      this.addNewGroup();
      this.openFileChooser();
   }

   public ArrayList<Attachment> getCurrentAttachments() {
      // Returns the live list, so changes by the caller alter the selected group.
      return this.claimGroups.get(this.view.getSelectedGroupIndex()).attachments;
   }

   public void hideDetails() {
      this.view.setDetailsVisible(false);
   }

   public final void setClaim(BenefitClaimDetails claim) {
      this.claim = claim;
   }

   /**
    * Handles the submit response: loading is hidden on every outcome, and on success the server
    * message, or a default one when it is null, appears in the alert whose yes clears the draft.
    */
   public class DetailsCallback extends ResponseHandler2<ReceiptInfo> {
      public DetailsCallback(ResponseHandler3 handler) {
         super(handler);
      }

      @Override
      public void onSuccess(ReceiptInfo receipt) {
         ClaimFormPresenter.this.hideLoading();
         String message = receipt.message;
         if (message == null) {
            ClaimFormPresenter.this.showAlert(ClaimFormPresenter.this.view.getHostContext().getString(R.string.claims_submitted));
         } else {
            ClaimFormPresenter.this.showAlert(message);
         }

      }

      @Override
      public void onError(String error) {
         ClaimFormPresenter.this.hideLoading();
         AppUtils.showMessage(ClaimFormPresenter.this.view.getHostContext(), error);
      }

      @Override
      public void onInvalid() {
         ClaimFormPresenter.this.hideLoading();
      }
   }

   /**
    * Handles the setup load: claim is stored before applyClaim reads it, and an error shows the
    * view's empty state.
    */
   public class ClaimLoadCallback extends ResponseHandler2<BenefitClaimDetails> {
      public ClaimLoadCallback(ResponseHandler3 handler) {
         super(handler);
      }

      @Override
      public void onSuccess(BenefitClaimDetails claim) {
         ClaimFormPresenter.this.setClaim(claim);
         ClaimFormPresenter.this.hideLoading();
         ClaimFormPresenter.this.applyClaim();
      }

      @Override
      public void onError(String error) {
         ClaimFormPresenter.this.hideLoading();
         ClaimFormPresenter.this.view.showNoData();
      }

      @Override
      public void onInvalid() {
         ClaimFormPresenter.this.hideLoading();
      }
   }
}
