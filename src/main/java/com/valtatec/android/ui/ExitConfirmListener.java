/*
 * Runs the exit sequence when a button of the exit confirmation dialog is clicked. It dismisses
 * the dialog, shows a wait message, fully logs out and clears the session, hides the loader, posts
 * a silent-exit event on the default EventBus and navigates back, all in that order on the calling
 * thread.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.event.Event;

import de.greenrobot.event.EventBus;

/**
 * Listener for Exit confirmation dialog click.
 *
 * @see AdvancedOptionsActivity
 **/
final class ExitConfirmListener implements DialogClickListener {

    final AdvancedOptionsActivity activity;

    /**
     * Creates new instance of listener.
     *
     * @param activity
     *      AdvancedOptionsActivity
     */
    ExitConfirmListener(AdvancedOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(SweetAlertDialog2 dialog, View view) {
        // A null dialog is tolerated, so the exit sequence still runs.
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.showLoadingMessage(R.string.please_wait);
        activity.appSession.fullLogout();
        activity.appSession.session.clear();
        activity.hideLoading();
        // Posted only after logout and the session clear above have returned.
        EventBus.getDefault().post(new Event.ExitSilent());
        activity.goBack();
    }
}
