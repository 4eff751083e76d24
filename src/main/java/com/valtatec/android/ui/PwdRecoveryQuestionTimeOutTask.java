/*
 * Runnable that holds a ServerTimeOutEvent and, when run, delivers it to the ServerTimeOutEvent
 * overload of onEvent on the held PwdRecoveryQuestionActivity_.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class PwdRecoveryQuestionTimeOutTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final ServerTimeOutEvent event;

    PwdRecoveryQuestionTimeOutTask(PwdRecoveryQuestionActivity_ activity, ServerTimeOutEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
