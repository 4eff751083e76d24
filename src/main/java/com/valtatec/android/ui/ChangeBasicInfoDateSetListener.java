/*
 * Receives the date chosen in a DatePickerDialog, stores it on the activity and refreshes the
 * shown birth date.
 */
package com.valtatec.android.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class ChangeBasicInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
  final ChangeBasicInfoActivity activity;

  ChangeBasicInfoDateSetListener(ChangeBasicInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int month, int day) {
    // Fields are written before updateBirthDate so stored and shown dates agree; the picker's
    // month is zero-based, e.g. March arrives as 2.
    activity.birthYear = year;
    activity.birthMonth = month;
    activity.birthDay = day;
    activity.updateBirthDate(activity.birthYear, activity.birthMonth, activity.birthDay);
  }
}
