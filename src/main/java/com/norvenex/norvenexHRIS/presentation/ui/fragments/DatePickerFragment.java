/*
 * Builds a date picker dialog whose callback and allowed range depend on inputDateType. The type
 * and every bound come from the Bundle given to setArguments, so setArguments and a listener
 * setter must be called before the dialog is created. "dob", "FromDate" and "isEotStartDate"
 * report through fromDateListener, and the other types use toDateListener. Bounds are either today
 * as the latest date or a start-to-end range converted with DateFormatter.
 */
package com.norvenex.norvenexHRIS.presentation.ui.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import unnamed.DateFormatter;

public class DatePickerFragment extends DialogFragment {
  public int year;
  public int month;
  public int day;
  public String inputDateType;
  public String billStartDate;
  public String billEndDate;
  public String isSickLeave;
  public String eotStartDate;
  public String eotEndDate;
  public DatePickerDialog.OnDateSetListener fromDateListener;
  public DatePickerDialog.OnDateSetListener toDateListener;

  public void setFromDateListener(DatePickerDialog.OnDateSetListener fromDateListener) {
    this.fromDateListener = fromDateListener;
  }

  public void setToDateListener(DatePickerDialog.OnDateSetListener toDateListener) {
    this.toDateListener = toDateListener;
  }

  /**
   * args must be non-null. Missing int keys read as 0 and missing string keys as null. The
   * "startDate" and "endDate" keys fill the eot fields.
   */
  @Override
  @SuppressLint("NewApi")
  public void setArguments(Bundle args) {
    super.setArguments(args);
    year = args.getInt("year");
    month = args.getInt("month");
    day = args.getInt("day");
    inputDateType = args.getString("inputDateType");
    billStartDate = args.getString("billStartDate");
    billEndDate = args.getString("billEndDate");
    isSickLeave = args.getString("isSickLeave");
    eotStartDate = args.getString("startDate");
    eotEndDate = args.getString("endDate");
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    DatePickerDialog mDatePickerDialog = null;
    // Type names are compared ignoring case. A type matching no branch leaves the dialog null, and
    // that null is returned.
    if (inputDateType.equalsIgnoreCase("dob")) {
      // month goes straight to DatePickerDialog, which counts months from 0, so the caller must
      // pass a zero-based month.
      mDatePickerDialog = new DatePickerDialog(getActivity(), fromDateListener, year, month, day);
      mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    } else if (inputDateType.equalsIgnoreCase("doj")) {
      mDatePickerDialog = new DatePickerDialog(getActivity(), toDateListener, year, month, day);
      mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    } else if (inputDateType.equalsIgnoreCase("medicalClaim")) {
      mDatePickerDialog = new DatePickerDialog(getActivity(), toDateListener, year, month, day);
      // The range applies only when both bill dates are present. Otherwise the latest allowed date
      // is today.
      if ((billStartDate != null) && (billEndDate != null)) {
        mDatePickerDialog.getDatePicker().setMinDate(DateFormatter.toMillis(billStartDate));
        mDatePickerDialog.getDatePicker().setMaxDate(DateFormatter.toMillis(billEndDate));
      } else {
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
      }
    } else if (inputDateType.equalsIgnoreCase("businessClaim")) {
      // Business claims get no date limits.
      mDatePickerDialog = new DatePickerDialog(getActivity(), toDateListener, year, month, day);
    } else if (inputDateType.equalsIgnoreCase("FromDate")) {
      mDatePickerDialog = new DatePickerDialog(getActivity(), fromDateListener, year, month, day);
      // isSickLeave must be non-null for FromDate and TillDate. Dates are capped at today only for
      // the listed sick, hospitalization or medical leave names. Any other leave type can pick
      // future dates.
      if ((isSickLeave.equalsIgnoreCase("Sick Leave")) || (isSickLeave.equalsIgnoreCase(
          "Hospitalization Leave")) || (isSickLeave.equalsIgnoreCase("Hospitalization")) || (
          isSickLeave.equalsIgnoreCase("Medical Leave")) || (isSickLeave.equalsIgnoreCase(
          "Medical"))) {
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
      }
    } else if (inputDateType.equalsIgnoreCase("TillDate")) {
      mDatePickerDialog = new DatePickerDialog(getActivity(), toDateListener, year, month, day);
      if ((isSickLeave.equalsIgnoreCase("Sick Leave")) || (isSickLeave.equalsIgnoreCase(
          "Hospitalization Leave")) || (isSickLeave.equalsIgnoreCase("Hospitalization")) || (
          isSickLeave.equalsIgnoreCase("Medical Leave")) || (isSickLeave.equalsIgnoreCase(
          "Medical"))) {
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
      }
    } else if (inputDateType.equalsIgnoreCase("isEotStartDate")) {
      mDatePickerDialog = new DatePickerDialog(getActivity(), fromDateListener, year, month, day);
      // Both the start and end pickers share the same window from eotStartDate to eotEndDate, or
      // fall back to a cap at today.
      if ((eotStartDate != null) && (eotEndDate != null)) {
        mDatePickerDialog.getDatePicker().setMinDate(DateFormatter.toMillis(eotStartDate));
        mDatePickerDialog.getDatePicker().setMaxDate(DateFormatter.toMillis(eotEndDate));
      } else {
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
      }
    } else if (inputDateType.equalsIgnoreCase("isEotEndDate")) {
      mDatePickerDialog = new DatePickerDialog(getActivity(), toDateListener, year, month, day);
      if ((eotStartDate != null) && (eotEndDate != null)) {
        mDatePickerDialog.getDatePicker().setMinDate(DateFormatter.toMillis(eotStartDate));
        mDatePickerDialog.getDatePicker().setMaxDate(DateFormatter.toMillis(eotEndDate));
      } else {
        mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
      }
    }
    return mDatePickerDialog;
  }
}
