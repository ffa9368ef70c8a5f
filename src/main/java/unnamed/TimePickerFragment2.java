/*
 * Opens a 24-hour time picker preset to the current hour and minute and reports the picked time to
 * the listener given beforehand.
 */
package unnamed;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment2 extends DialogFragment {
    public TimePickerDialog.OnTimeSetListener timeSetListener;

    public void setOnTimeSetListener(TimePickerDialog.OnTimeSetListener listener) {
        this.timeSetListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      Calendar c = Calendar.getInstance();
      int hour = c.get(Calendar.HOUR_OF_DAY);
      int minute = c.get(Calendar.MINUTE);
      // The listener is read only here, so it must be set before the dialog is created to receive
      // the picked time.
      return new TimePickerDialog(getActivity(), timeSetListener, hour, minute, true);
    }

}
