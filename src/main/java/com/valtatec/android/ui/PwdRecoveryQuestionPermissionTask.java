/*
 * Runnable that keeps an Event.PermissionsNotGranted and, when run, hands it to the matching
 * onEvent overload on the held PwdRecoveryQuestionActivity_.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PwdRecoveryQuestionPermissionTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final Event.PermissionsNotGranted event;

    PwdRecoveryQuestionPermissionTask(PwdRecoveryQuestionActivity_ activity, Event.PermissionsNotGranted event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
