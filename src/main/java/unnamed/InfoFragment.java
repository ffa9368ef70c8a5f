/*
 * Screen fragment that inflates the attendance info layout and passes it to initViews, which sets
 * nothing up.
 */
package unnamed;

import com.norvenex.norvenexHRIS.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InfoFragment extends BaseFragment {

  public static InfoFragment newInstance() {
    InfoFragment fragment = new InfoFragment();
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without a parent; the fragment machinery attaches the returned view.
    View view = inflater.inflate(R.layout.fragment_attendance_info, null);
    initViews(view);
    return view;
  }

  public final void initViews(View view) {
  }
}
