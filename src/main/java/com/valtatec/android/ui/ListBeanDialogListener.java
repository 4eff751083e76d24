/*
 * Dialog button handler that resets request parameters, saves the session's selected bean and
 * removes it from the session, then returns result code 3 to the caller and goes back.
 */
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
        // Saving must come before removal, since both calls read selectedBean.
        activity.appSession.saveTrackMeBean(activity.appSession.selectedBean);
        activity.appSession.removeBean(activity.appSession.selectedBean, false);
        activity.setResult(3, new Intent());
        activity.onBackPressed();
    }

    ListBeanDialogListener(ListBeanActivity activity) {
        this.activity = activity;
    }
}
