/*
 * Runnable that holds a ChannelMessageEvent and, when run, delivers it to onEvent on
 * PwdRecoveryQuestionActivity_. The field's declared type selects the ChannelMessageEvent
 * overload.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class PwdRecoveryQuestionChannelMessageTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final ChannelMessageEvent event;

    PwdRecoveryQuestionChannelMessageTask(PwdRecoveryQuestionActivity_ activity, ChannelMessageEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
