package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvenex.norvenexHRIS.presentation.ui.activities.BaseActivity;

public class BaseFragment extends Fragment implements BaseView {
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
    public void a(Context context) {
        // Keeps the context from attach so getHostContext works. It stays null until then.
        this.context = context;
        super.a(context);
    }


    @Override
    public void hideProgress() {

        // Returns quietly when the fragment is not attached to an activity.
        if (M()==null){
            return;
        }

        ((BaseActivity)M()).hideProgress();

    }


    @Override
    public void showError(String error) {

        if (M()!=null)
        {
            if (error != null) {
                // The error is rendered as HTML, so markup in the message shows formatted.
                Toast.makeText(M(), Html.fromHtml(error), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void resetNavigation() {

        ((BaseActivity)M()).clearNavigation();

    }

    @Override
    public ProgressDialog showProgressDialog(String message) {

        if (M()==null){
            return null;
        } else {
            return ((BaseActivity)M()).showProgressDialog(message);
        }

    }

    @Override
    public Context getHostContext() {
        return this.context;
    }

}
