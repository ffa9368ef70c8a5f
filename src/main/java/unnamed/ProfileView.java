/*
 * View contract that exposes user identity strings, a token and a context, along with a clear
 * action.
 */
package unnamed;

public interface ProfileView extends BaseView {
    String getDisplayName();

    String getCode();

    String getToken();

    void clear();

    String getUserId();

    android.content.Context getContext();
}
