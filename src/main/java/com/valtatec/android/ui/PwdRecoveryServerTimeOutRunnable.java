/*
 * Pairs a ServerTimeOutEvent with the password recovery activity, and run passes it to the
 * matching onEvent overload at whatever time this Runnable executes.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class PwdRecoveryServerTimeOutRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final ServerTimeOutEvent event;

    PwdRecoveryServerTimeOutRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, ServerTimeOutEvent serverTimeOutEvent) {
        this.activity = pwdRecoveryDobActivity_;
        this.event = serverTimeOutEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
