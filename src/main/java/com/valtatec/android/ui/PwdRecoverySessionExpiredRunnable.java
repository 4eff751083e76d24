/*
 * Holds a ServerSessionExpiredEvent with the password recovery activity, and run passes the event
 * to the activity's onEvent overload for that type, on whatever thread executes this Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class PwdRecoverySessionExpiredRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final ServerSessionExpiredEvent event;

    PwdRecoverySessionExpiredRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, ServerSessionExpiredEvent serverSessionExpiredEvent) {
        this.activity = pwdRecoveryDobActivity_;
        this.event = serverSessionExpiredEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
