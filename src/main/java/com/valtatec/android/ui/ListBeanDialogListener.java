package com.valtatec.android.ui;

import android.content.Intent;
import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.data.RequestParams;

final class ListBeanDialogListener implements DialogClickListener {

    final ListBeanActivity activity;

    @Override
    public final void onButtonClick(SweetAlertDialog2 dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        RequestParams.reset();
        activity.appSession.clear(activity.appSession.activeId);
        activity.appSession.setEnabled(activity.appSession.activeId, false);
        activity.setResult(3, new Intent());
        activity.onBackPressed();
    }

    ListBeanDialogListener(ListBeanActivity activity) {
        this.activity = activity;
    }
}
