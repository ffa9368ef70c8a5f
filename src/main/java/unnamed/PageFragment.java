/*
 * Shows one text in the status layout, kept both in a field and in the arguments bundle.
 */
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

    /**
     * Set directly by newInstance; may be null after the fragment is recreated, until onCreateView
     * restores it.
     */
    public String text;

    public static PageFragment newInstance(String text) {
        PageFragment fragment = new PageFragment();
        fragment.text = text;
        Bundle args = new Bundle();
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When Android recreates the fragment through its empty constructor the field is lost but
        // the arguments bundle is kept, so the text is read back from "text".
        if (text == null && getArguments() != null) {
            text = getArguments().getString("text");
        }
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        ((TextView) view.findViewById(R.id.status_text)).setText(text);
        return view;
    }
}
