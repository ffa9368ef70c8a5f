/*
 * Fragment base that implements the shared view contract by forwarding progress and navigation
 * calls to the hosting BaseActivity and by showing errors as toasts.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

public class BaseFragment extends Fragment implements BaseView {
    /**
     * Set in onAttach and returned by getHostContext; it stays null until onAttach runs.
     */
    public Context context;


    public String getScreenTitle() {
        return "Sample Workforce";
    }

    public boolean showsToolbar() {
        return false;
    }

    public boolean allowsBack() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }


    @Override
    public void hideProgress() {

        // A detached fragment has no activity, so the call returns early rather than dereferencing
        // null.
        if (getActivity()==null){
            return;
        }

        ((BaseActivity)getActivity()).hideProgress();

    }


    @Override
    public void showError(String error) {

        if (getActivity()!=null)
        {
            if (error != null) {
                // The message is parsed as HTML, so markup in it is rendered in the toast; a null
                // message shows nothing.
                Toast.makeText(getActivity(), Html.fromHtml(error), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void resetNavigation() {

        ((BaseActivity)getActivity()).clearNavigation();

    }

    @Override
    public ProgressDialog showProgressDialog(String message) {

        if (getActivity()==null){
            // Callers get null while the fragment is detached and must cope with the missing
            // dialog.
            return null;
        } else {
            return ((BaseActivity)getActivity()).showProgressDialog(message);
        }

    }

    @Override
    public Context getHostContext() {
        return this.context;
    }

}
