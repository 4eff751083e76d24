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
        this.activity.year = year;
        this.activity.month = month;
        this.activity.dayOfMonth = dayOfMonth;
        PwdRecoveryDobActivity.updateDateDisplay(this.activity, this.activity.year, this.activity.month, this.activity.dayOfMonth);
    }
}
