/*
 * Declares what a change-password screen must offer: its context, the three entered passwords, and
 * each show-password toggle's state with check, uncheck and set-to-a-given-state calls, plus a
 * session clear and a way to show a JsonModel result.
 */
package unnamed;

import android.content.Context;

/**
 * The change-password form: three password fields, each with a show-password toggle.
 */
public interface ChangePasswordView extends BaseView {
    Context getContext();

    String getOldPassword();

    String getNewPassword();

    String getReenterPassword();

    boolean isFirstChecked();

    void checkFirst();

    void uncheckFirst();

    /**
     * Sets the toggle to the passed state, where checkFirst and uncheckFirst each force one state.
     */
    void updateFirstCheckbox(boolean checked);

    boolean isSecondChecked();

    void checkSecond();

    void uncheckSecond();

    void updateSecondCheckbox(boolean checked);

    boolean isThirdChecked();

    void checkThird();

    void uncheckThird();

    void updateThirdCheckbox(boolean checked);

    void clearSession();

    void showResponse(JsonModel result);
}
