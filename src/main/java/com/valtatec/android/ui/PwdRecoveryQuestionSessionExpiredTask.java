/*
 * Runnable that keeps a ServerSessionExpiredEvent and, when run, passes it to onEvent on the
 * PwdRecoveryQuestionActivity_. The declared event type selects the overload.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class PwdRecoveryQuestionSessionExpiredTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final ServerSessionExpiredEvent event;

    PwdRecoveryQuestionSessionExpiredTask(PwdRecoveryQuestionActivity_ activity, ServerSessionExpiredEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
