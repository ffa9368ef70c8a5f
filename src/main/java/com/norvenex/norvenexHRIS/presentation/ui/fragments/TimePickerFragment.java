/*
 * Shows a time picker dialog whose starting hour and minute come from the arguments and whose
 * callback comes from a listener field. setArguments copies hour, minute and inputDateType into
 * fields. onCreateDialog then uses timeInListener for "timeIn" or timeOutListener for "timeOut",
 * ignoring case, follows the device's 24-hour setting, and returns null for any other type.
 */
package com.norvenex.norvenexHRIS.presentation.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

public class TimePickerFragment extends DialogFragment {
    public int hour;
    public int minute;
    public String inputDateType;
    // the callback received when the user "sets" the time in the dialog


    public TimePickerDialog.OnTimeSetListener timeInListener;
    public TimePickerDialog.OnTimeSetListener timeOutListener;

    public void setTimeInListener(TimePickerDialog.OnTimeSetListener timeInListener) {
        this.timeInListener = timeInListener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if(inputDateType.equalsIgnoreCase("timeIn")) {

            return new TimePickerDialog(getActivity(), timeInListener, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));

        }

        if(inputDateType.equalsIgnoreCase("timeOut")) {

            return new TimePickerDialog(getActivity(), timeOutListener, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));

        }

       return null;


    }

    /**
     * Arguments must be set before the dialog is created, because onCreateDialog reads
     * inputDateType. Absent hour or minute keys read as 0.
     */
    @SuppressLint("NewApi")
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        hour = args.getInt("hour");
        minute = args.getInt("minute");
        inputDateType = args.getString("inputDateType");
    }


}
