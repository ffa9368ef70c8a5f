/*
 * Submits the account values entered in a profile view. submit reads all four values first. It
 * then either clears the view, navigates back and passes the values to the listener, or shows an
 * invalid-account message when the user id is empty.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;

import android.content.Context;
import android.text.TextUtils;

public class SubmitAction extends BasePresenter {
    public ProfileView profileView;
    public Context context;
    public final OnSubmitListener listener;

    public SubmitAction(ProfileView baseView, OnSubmitListener listener) {
        super(baseView);
        this.profileView = baseView;
        this.context = baseView.getContext();
        this.listener = listener;
    }

    /**
     * Passes the entered values to the listener, or shows an error when the user id is empty.
     */
    public void submit() {
        // The values are read before clear() below, so the listener still receives what the user
        // entered.
        String userId = profileView.getUserId();
        String token = profileView.getToken();

        String code = profileView.getCode();
        String displayName = profileView.getDisplayName();

        if (!TextUtils.isEmpty(userId)) {
            profileView.clear();
            new NavigationHelper(profileView.getContext()).goBack();
            // With no listener, the view is still cleared and closed.
            if (listener != null) {
                listener.onSubmit(userId, token, code, displayName);
            }
        } else {
            AppUtils.showMessage(profileView.getContext(), context.getString(R.string.error_invalid_account));
        }
    }

    public interface OnSubmitListener {
        void onSubmit(
                String userId,
                String token,
                String code,
                String displayName
        );
    }
}
