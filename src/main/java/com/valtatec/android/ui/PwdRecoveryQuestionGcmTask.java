/*
 * Runnable that keeps a GcmEvent and, when run, hands it to the GcmEvent overload of onEvent on
 * the held activity.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class PwdRecoveryQuestionGcmTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final GcmEvent event;

    PwdRecoveryQuestionGcmTask(PwdRecoveryQuestionActivity_ activity, GcmEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
