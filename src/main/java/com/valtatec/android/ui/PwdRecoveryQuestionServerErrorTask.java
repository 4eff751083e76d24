/*
 * Runnable that holds a ServerSideErrorEvent and, when run, delivers it to the
 * ServerSideErrorEvent overload of onEvent on the held activity.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class PwdRecoveryQuestionServerErrorTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final ServerSideErrorEvent event;

    PwdRecoveryQuestionServerErrorTask(PwdRecoveryQuestionActivity_ activity, ServerSideErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
