/*
 * Stores the picked year, month and day on the recovery activity's fields, then calls its
 * updateDateOfBirth with those stored values.
 */
package com.valtatec.android.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class PwdRecoveryDateSetListener implements DatePickerDialog.OnDateSetListener {
    final PwdRecoveryDobActivity activity;

    PwdRecoveryDateSetListener(PwdRecoveryDobActivity pwdRecoveryDobActivity) {
        this.activity = pwdRecoveryDobActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.activity.yearValue = year;
        // DatePicker months are zero-based, so January arrives as 0 and is stored unchanged.
        this.activity.monthOfYear = month;
        this.activity.dayOfMonth = dayOfMonth;
        // The fields are assigned first, so updateDateOfBirth and any later reader see the same
        // date.
        this.activity.updateDateOfBirth(this.activity.yearValue, this.activity.monthOfYear, this.activity.dayOfMonth);
    }
}
