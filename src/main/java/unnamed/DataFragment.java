/*
 * newInstance stores the shown dates, the shift type, the date and the listener in fields.
 * onCreateView inflates the form, shows the dates and the shift type, and keeps the three edit
 * fields. Choosing the done menu item calls save, which requests navigation back. save then passes
 * the remarks, in time, out time, shift type and date to the listener, followed by a final false.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvenex.norvenexHRIS.R;

/**
 * Change of attendance form for the picked day: remarks and the corrected in and out times. Done
 * goes back and hands the values to the SaveListener.
 */
public class DataFragment extends BaseFragment {
    /**
     * These fields are set only by newInstance, not from the fragment's arguments, so they stay
     * null on any instance built another way.
     */
    public String selectedDates;
    public String shiftTypeOid;
    public String date;
    public SaveListener listener;
    public EditText remarksEdit;
    public EditText startEdit;
    public EditText endEdit;

    public static DataFragment newInstance(String id, String selectedDates, String shiftTypeOid, String date, SaveListener listener) {
        DataFragment fragment = new DataFragment();
        fragment.selectedDates = selectedDates;
        fragment.shiftTypeOid = shiftTypeOid;
        fragment.date = date;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call, onCreateOptionsMenu is never invoked and the done item never appears.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_time_entry, container, false);
        ((TextView) view.findViewById(R.id.date)).setText(selectedDates);
        remarksEdit = (EditText) view.findViewById(R.id.input_desc);
        startEdit = (EditText) view.findViewById(R.id.inTime);
        endEdit = (EditText) view.findViewById(R.id.outTime);
        startEdit.setFocusableInTouchMode(true);
        endEdit.setFocusableInTouchMode(true);
        EditText shiftEdit = (EditText) view.findViewById(R.id.option);
        shiftEdit.setText(shiftTypeOid);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the done action shows.
        menu.clear();
        inflater.inflate(R.menu.menu_child_action_done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done item is handled here; every other item goes to the base class.
        if (item.getItemId() == R.id.action_settings_child_done) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void save() {
        // goBack is requested before the listener gets the values. The text fields are read after
        // that call, and listener must be set or this line throws NullPointerException.
        new NavigationHelper(getActivity()).goBack();
        listener.onSaveConfirmed(remarksEdit.getText().toString(), startEdit.getText().toString(),
                endEdit.getText().toString(), shiftTypeOid, date, false);
    }

    @Override
    public boolean allowsBack() {
        return true;
    }
}
