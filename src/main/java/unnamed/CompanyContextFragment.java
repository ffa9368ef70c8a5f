/*
 * A host fragment whose view is an empty FrameLayout. Once the view exists it builds a
 * LoginController with itself as host. onLoginResponse, the FragmentHost callback, stores each
 * response it receives in the UserSession for the fragment's context.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The screen of LoginController: opening it sends the stored company details, and the company
 * context the server returns is kept in the session.
 */
public class CompanyContextFragment extends BaseFragment implements FragmentHost {
    public LoginController presenter;

    public static CompanyContextFragment newInstance() {
        return new CompanyContextFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created only here, so it stays null until onViewCreated has run.
        presenter = new LoginController(this);
    }

    @Override
    public void onLoginResponse(LoginResponse response) {
        // requireContext throws once the fragment is detached, so this callback needs an attached
        // fragment.
        UserSession.getInstance(requireContext()).saveResponse(response);
    }
}
