package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.model.common.PoiUi;

/**
 * OK dismisses the dialog, clears the last POI and returns the screen to the start state. Any
 * other button cancels and clears AsyncDao.dialogOpen.
 */
final class ClearRouteDialogListener implements DialogClickListener{
    final RouteSelectFragment fragment;

    ClearRouteDialogListener(RouteSelectFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public final void onButtonClick(SweetAlertDialog2 dialog, View v) {

        int id = v.getId();
        if (id == R.id.dialog_ok) {

            if (dialog != null) {
                dialog.dismiss();
            }
            PoiUi poi=null;
            fragment.sessionDao.restartJourneyAt(poi);
            fragment.showStartState();

        } else {

            AsyncDao.dialogOpen = false;
            dialog.cancel();
        }
        fragment.updateStatusIcon();


    }
}
