/*
 * Presenter for a change-password screen that checks the three entered passwords, shows a modal
 * progress dialog, and sends a JSON request through a RequestInteractor. The request carries SHA-1
 * hex hashes of the passwords plus the login id and corporation code from the UserSession. The
 * inner callback closes the dialog on every outcome and passes the response or error text back to
 * the view. The dialog is built in the constructor and shared by submit and the callback, so it
 * exists before any request starts. The checkbox toggles flip state on the view and then push the
 * new state back to it.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.app.Dialog;
import android.view.Window;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordPresenter
        extends BasePresenter {
    public Dialog dialog;
    public ChangePasswordView view;
    public String oldPassword;
    public String newPassword;
    public String reenterPassword;

    public ChangePasswordPresenter(ChangePasswordView view) {
        super(view);
        this.view = view;
        // The dialog needs the view's context, so it is built here, before any submit call can
        // reach showDialog.
        setupDialog();
        // The callback is an inner class bound to this presenter, so its replies reach this
        // presenter's dialog and view.
        interactor = new RequestInteractor(ThreadPools.getInstance(), MainThreadExecutor.getInstance(), new PasswordChangeCallback(sessionListener), new ApiClient(this.view.getContext(), new JsonResponseParser()));
    }

    public class PasswordChangeCallback
            extends ResponseHandler2<JsonModel> {

        public PasswordChangeCallback(ResponseHandler3 sessionListener) {
            super(sessionListener);
        }

        @Override
        public void onSuccess(JsonModel result) {
            dismissDialog();
            showResult(result);
        }

        @Override
        public void onError(String error) {
            dismissDialog();
            // Reaches the outer presenter's view through the static accessor.
            getView(ChangePasswordPresenter.this).showError(error);
        }

        @Override
        public void onInvalid() {
            // On an invalid reply only the dialog is closed, and the view gets no message.
            dismissDialog();
        }
    }

    public void submit() {
        // A failed check stops here with its message shown, so no dialog opens and no request is
        // sent.
        try {
            validateInputs();
        } catch (Exception exception) {
            view.showError(exception.getMessage());
            return;
        }

        // The dialog opens before the request, so the callback's dismissDialog always has an open
        // dialog to close.
        showDialog();
        ((RequestInteractor) interactor).execute(buildRequestJson());
    }

    public void logout() {
        view.clearSession();
        NavigationHelper navigator = new NavigationHelper(view.getContext());
        navigator.openLoginClearingStack();
    }

    /**
     * Replaces the password fields with their hashes, then builds the request body that submit
     * passes to the interactor as a string.
     */
    public final String buildRequestJson() {

        /** STEP 1
         * Hash values
         */
        try {
            oldPassword = hashSha1(view.getOldPassword().toString());
            newPassword = hashSha1(view.getNewPassword().toString());
            reenterPassword = hashSha1(view.getReenterPassword());
        } catch (Exception e) {
        }

        /** STEP 2
         * Build json object
         */
        JSONObject reqInfo = new JSONObject();
        try {
            // The login id and corporation code come from the UserSession singleton, not from the
            // view.
            reqInfo.put("loginId", UserSession.getInstance(view.getContext()).getLoginId());
            reqInfo.put("corporationCode", UserSession.getInstance(view.getContext()).getCorporationCode());
            reqInfo.put("oldPassword", oldPassword);
            reqInfo.put("newPassword", newPassword);
            reqInfo.put("reenterPassword", reenterPassword);
            // dbKey is a fixed value, the same on every request.
            reqInfo.put("dbKey", "examplebank");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return reqInfo.toString();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void setupDialog() {
        dialog = new Dialog(view.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Set non-cancelable so back presses and outside touches cannot close it, and only the
     * callback's dismissDialog does.
     */
    public void showDialog() {
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The checks run in this order and the first failure wins, so the empty check runs before the
     * text of any field is compared.
     */
    public final void validateInputs() throws Exception {
        if (isAnyFieldEmpty()) {
            throw new Exception(ResourceStrings.messageError);
        }

        // Comparison trims and ignores case, so "Abc1 " and "abc1" count as a match.
        if (!isNewSameAsReenter()) {
            throw new Exception(view.getContext().getString(R.string.password_mismatch));
        }

        // Compares the old password with the re-entered one, which the previous check has already
        // matched to the new one.
        if (isOldSameAsReenter()) {
            throw new Exception(view.getContext().getString(R.string.password_same_as_old));
        }
    }

    /**
     * Flips the first checkbox and then hands its resulting state to the view. The two toggles
     * below work the same way.
     */
    public void toggleFirstCheckbox() {
        if (view.isFirstChecked()) {
            view.uncheckFirst();
        } else {
            view.checkFirst();
        }
        view.updateFirstCheckbox(view.isFirstChecked());
    }

    public void toggleSecondCheckbox() {
        if (view.isSecondChecked()) {
            view.uncheckSecond();
        } else {
            view.checkSecond();
        }
        view.updateSecondCheckbox(view.isSecondChecked());
    }

    public void toggleThirdCheckbox() {
        if (view.isThirdChecked()) {
            view.uncheckThird();
        } else {
            view.checkThird();
        }
        view.updateThirdCheckbox(view.isThirdChecked());
    }

    public final boolean isNewSameAsReenter() {
        return view.getNewPassword().trim().equalsIgnoreCase(
                view.getReenterPassword().trim());
    }

    public final boolean isOldSameAsReenter() {
        return view.getOldPassword().trim().equalsIgnoreCase(
                view.getReenterPassword().trim());
    }

    public final boolean isAnyFieldEmpty() {
        return view.getOldPassword().trim().isEmpty()
                || view.getNewPassword().trim().isEmpty()
                || view.getReenterPassword().trim().isEmpty();
    }

    public void showResult(JsonModel result) {
        view.showResponse(result);
    }

    // Returns the lowercase hex SHA-1 digest of the input
    public static String hashSha1(String inputVal) throws NoSuchAlgorithmException {

        byte[] inputValBytes = inputVal.getBytes();
        // Throws NoSuchAlgorithmException if the platform has no SHA1 digest.
        MessageDigest md = MessageDigest.getInstance("SHA1");
        byte[] digest = md.digest(inputValBytes);
        StringBuffer sb = new StringBuffer();

        for (int j = 0; j < digest.length; j++) {
            // Adding 0x100 forces three hex digits so dropping the first keeps a leading zero:
            // byte 0x0A gives 10+256=266, "10a", then "0a". Byte -1 gives 255+256=511, "1ff", then
            // "ff". A 20-byte digest gives 40 characters.
            sb.append(Integer.toString((digest[j] & 0xFF) + 0x100, 16).substring(1));
        }

        return sb.toString();
    }

    /**
     * Static accessor that the inner callback uses to reach the presenter's view.
     */
    public static ChangePasswordView getView(ChangePasswordPresenter presenter) {
        return presenter.view;
    }
}
