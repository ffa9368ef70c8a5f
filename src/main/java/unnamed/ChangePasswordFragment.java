/*
 * Shows three password fields, each with a show/hide toggle, and a submit button. Every tap goes
 * to ChangePasswordPresenter, which reads the fields and toggle flags back through the view
 * methods. The flag fields only record toggle state; the updateFirstCheckbox, updateSecondCheckbox
 * and updateThirdCheckbox methods apply it by switching the field's input type. On a response the
 * message is toasted and the presenter logs the user out; clearSession wipes the stored
 * UserSession.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.norvenex.norvenexHRIS.R;

/**
 * The change-password screen; after a change the user logs in again with the new password.
 */
public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {

    public ChangePasswordPresenter presenter;
    public EditText oldPassword, newPassword, reenterPassword;
    /**
     * These start false and live only in this instance, so a recreated fragment starts with all
     * toggles off.
     */
    public boolean firstChecked, secondChecked, thirdChecked;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.change_password);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        oldPassword = view.findViewById(R.id.old_password);
        newPassword = view.findViewById(R.id.new_password);
        reenterPassword = view.findViewById(R.id.reenter_password);
        // The presenter is created after the fields are bound, because the clicks it handles lead
        // it to read them back through this view.
        presenter = new ChangePasswordPresenter(this);
        view.findViewById(R.id.show_old_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleFirstCheckbox();
            }
        });
        view.findViewById(R.id.show_new_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleSecondCheckbox();
            }
        });
        view.findViewById(R.id.show_reenter_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleThirdCheckbox();
            }
        });
        view.findViewById(R.id.change_password_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submit();
            }
        });
        return view;
    }

    public static void showPassword(EditText field, boolean shown) {
        // TYPE_CLASS_TEXT is combined with a variation: VISIBLE_PASSWORD shows the characters and
        // PASSWORD masks them.
        field.setInputType(InputType.TYPE_CLASS_TEXT
                | (shown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
    }

    @Override
    public String getOldPassword() {
        // Returned as typed, with no trimming; an empty field gives an empty string.
        return oldPassword.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return newPassword.getText().toString();
    }

    @Override
    public String getReenterPassword() {
        return reenterPassword.getText().toString();
    }

    @Override
    public boolean isFirstChecked() {
        return firstChecked;
    }

    @Override
    public void checkFirst() {
        firstChecked = true;
    }

    @Override
    public void uncheckFirst() {
        firstChecked = false;
    }

    @Override
    public void updateFirstCheckbox(boolean checked) {
        showPassword(oldPassword, checked);
    }

    @Override
    public boolean isSecondChecked() {
        return secondChecked;
    }

    @Override
    public void checkSecond() {
        secondChecked = true;
    }

    @Override
    public void uncheckSecond() {
        secondChecked = false;
    }

    @Override
    public void updateSecondCheckbox(boolean checked) {
        showPassword(newPassword, checked);
    }

    @Override
    public boolean isThirdChecked() {
        return thirdChecked;
    }

    @Override
    public void checkThird() {
        thirdChecked = true;
    }

    @Override
    public void uncheckThird() {
        thirdChecked = false;
    }

    @Override
    public void updateThirdCheckbox(boolean checked) {
        showPassword(reenterPassword, checked);
    }

    @Override
    public void clearSession() {
        // Clears the stored session for the host context, so the user must log in again
        // afterwards.
        UserSession.getInstance(getHostContext()).clearSession();
    }

    @Override
    public void showResponse(JsonModel result) {
        Toast.makeText(getHostContext(), result.message, Toast.LENGTH_LONG).show();
        // The message is shown for every response passed here, and logout always follows it.
        presenter.logout();
    }
}
