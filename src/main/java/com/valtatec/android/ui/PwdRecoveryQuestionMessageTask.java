/*
 * Runnable that holds a MessageEvent and, when run, delivers it to onEvent on the activity. The
 * field's MessageEvent type picks which overload is called.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class PwdRecoveryQuestionMessageTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final MessageEvent event;

    PwdRecoveryQuestionMessageTask(PwdRecoveryQuestionActivity_ activity, MessageEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
