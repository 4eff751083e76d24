/*
 * Holds a ServerSideErrorEvent for the password recovery activity, and running it calls the
 * activity's onEvent overload for that event type, so delivery can be deferred.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class PwdRecoveryServerSideErrorRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final ServerSideErrorEvent event;

    PwdRecoveryServerSideErrorRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, ServerSideErrorEvent serverSideErrorEvent) {
        this.activity = pwdRecoveryDobActivity_;
        this.event = serverSideErrorEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
