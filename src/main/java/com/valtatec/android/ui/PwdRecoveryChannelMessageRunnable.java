/*
 * Captures a ChannelMessageEvent with the password recovery activity, so running it later calls
 * the activity's onEvent overload for that event type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class PwdRecoveryChannelMessageRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final ChannelMessageEvent event;

    PwdRecoveryChannelMessageRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, ChannelMessageEvent channelMessageEvent) {
        this.activity = pwdRecoveryDobActivity_;
        this.event = channelMessageEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
