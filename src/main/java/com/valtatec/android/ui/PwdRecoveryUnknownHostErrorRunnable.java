/*
 * Holds an Event.UnknownHostErrorEvent for the password recovery activity, and running it calls
 * the matching onEvent overload, so delivery happens wherever this Runnable is executed.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PwdRecoveryUnknownHostErrorRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final Event.UnknownHostErrorEvent event;

    PwdRecoveryUnknownHostErrorRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, Event.UnknownHostErrorEvent unknownHostErrorEvent) {
        this.activity = pwdRecoveryDobActivity_;
        this.event = unknownHostErrorEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
