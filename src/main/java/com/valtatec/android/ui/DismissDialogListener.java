package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

/**
 * OK only dismisses the dialog. Any other button cancels and clears AsyncDao.dialogOpen. The
 * status icon is refreshed in both cases.
 */
final class DismissDialogListener implements DialogClickListener {
    final RouteSelectFragment fragment;

    DismissDialogListener(RouteSelectFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onButtonClick(SweetAlertDialog2 dialog, View v) {

        int id = v.getId();
        if (id == R.id.dialog_ok) {

            if (dialog != null) {
                dialog.dismiss();
            }


        } else {

            AsyncDao.dialogOpen = false;
            dialog.cancel();
        }
        fragment.updateStatusIcon();


    }
}
