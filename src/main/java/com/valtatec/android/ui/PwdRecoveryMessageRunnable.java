/*
 * Wraps a MessageEvent with the password recovery activity, so running it delivers the event to
 * the activity's onEvent overload.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class PwdRecoveryMessageRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final MessageEvent event;

    PwdRecoveryMessageRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, MessageEvent messageEvent) {
        this.activity = pwdRecoveryDobActivity_;
        this.event = messageEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
