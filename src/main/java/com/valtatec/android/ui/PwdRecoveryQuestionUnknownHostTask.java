/*
 * Runnable that keeps an Event.UnknownHostErrorEvent and, when run, hands it to the matching
 * onEvent overload on the PwdRecoveryQuestionActivity_ it holds.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PwdRecoveryQuestionUnknownHostTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final Event.UnknownHostErrorEvent event;

    PwdRecoveryQuestionUnknownHostTask(PwdRecoveryQuestionActivity_ activity, Event.UnknownHostErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
