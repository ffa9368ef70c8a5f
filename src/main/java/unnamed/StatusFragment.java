/*
 * Shows one status message chosen by the pending flag: the pending text when true, the submitted
 * text otherwise. newInstance stores the flag both in the field and in the argument bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvenex.norvenexHRIS.R;

/**
 * Tells the user where a request stands: an account still pending approval, or a change sent.
 */
public class StatusFragment extends BaseFragment {

    public boolean pending;

    public static StatusFragment newInstance(boolean pending) {
        StatusFragment fragment = new StatusFragment();
        fragment.pending = pending;
        Bundle args = new Bundle();
        args.putBoolean("pending", pending);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // When the system recreates the fragment, it uses the no-argument constructor, so the
            // field resets; the arguments survive. The bundle value therefore wins, and the field
            // only serves as the fallback.
            pending = getArguments().getBoolean("pending", pending);
        }
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        ((TextView) view.findViewById(R.id.status_text)).setText(pending ? R.string.status_pending : R.string.status_submitted);
        return view;
    }
}
