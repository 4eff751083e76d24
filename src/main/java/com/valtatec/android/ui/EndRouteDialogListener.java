/*
 * Confirms the start of a route. On OK it logs the start with the selected tag name, switches the
 * buttons so only End is enabled, starts the journey and dismisses the dialog. On any other button
 * it cancels. Both paths then refresh the status icon.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.model.common.PoiUi;

import static com.valtatec.android.util.ViewUtil.setButtonEnabled;

/**
 * Handles the start-route confirmation opened by StartRouteButtonListener. OK switches the buttons
 * to the running state and locks route selection. Any other button cancels and clears
 * AsyncDao.dialogOpen.
 */
final class EndRouteDialogListener implements DialogClickListener{
    final RouteSelectFragment fragment;
    EndRouteDialogListener (RouteSelectFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onButtonClick(SweetAlertDialog2 dialog, View v) {
        int id = v.getId();
        if (id == R.id.dialog_ok) {
            // Logging happens first, while the session still holds the tag name the driver
            // confirmed.
            AnalyticsService.logStartRoute(fragment.sessionDao.session.getSelectedTagName());
            setButtonEnabled(fragment.startButton, false);
            setButtonEnabled(fragment.endButton, true);
            setButtonEnabled(fragment.unselectButton, false);

            fragment.sessionDao.session.getSelectedTagName();

            fragment.setSelectionMode(false);
            PoiUi poi=null;
            // A null POI is passed, the same way ClearRouteDialogListener passes one to
            // restartJourneyAt.
            fragment.sessionDao.startJourney(poi);

            dialog.dismiss();
        } else {

            AsyncDao.dialogOpen = false;
            dialog.cancel();
        }
        // Runs after either dismiss or cancel, so the icon matches the session state whichever
        // button was pressed.
        fragment.updateStatusIcon();

    }
}
