/*
 * Fragment whose view is a bare FrameLayout built from the host context; it ignores the inflater
 * and container, so the tab shows nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The list tab of TabbedFragment.
 */
public class PulseListFragment extends BaseFragment {

    public static PulseListFragment newInstance() {
        return new PulseListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }
}
