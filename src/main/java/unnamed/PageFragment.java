package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvenex.norvenexHRIS.R;

/**
 * A page with one message on it.
 */
public class PageFragment extends BaseFragment {

    public String text;

    public static PageFragment newInstance(String text) {
        PageFragment fragment = new PageFragment();
        fragment.text = text;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        ((TextView) view.findViewById(R.id.status_text)).setText(text);
        return view;
    }
}
