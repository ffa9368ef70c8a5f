/*
 * Fragment created with a sortable flag and a FilterListener, both held only in fields and not in
 * the argument bundle. Its view is inflated from the attendance-info layout, and back navigation
 * is always allowed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvenex.norvenexHRIS.R;

public class FilterDialogFragment extends BaseFragment {
    public boolean sortable;
    public FilterListener listener;

    public static FilterDialogFragment newInstance(boolean sortable, FilterListener listener) {
        FilterDialogFragment fragment = new FilterDialogFragment();
        fragment.sortable = sortable;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attendance_info, container, false);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
