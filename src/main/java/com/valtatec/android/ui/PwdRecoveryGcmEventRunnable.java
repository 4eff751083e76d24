/*
 * Holds a GcmEvent and the password recovery activity, so run hands the event to the activity's
 * onEvent overload for GcmEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class PwdRecoveryGcmEventRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final GcmEvent event;

    PwdRecoveryGcmEventRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, GcmEvent gcmEvent) {
        this.activity = pwdRecoveryDobActivity_;
        this.event = gcmEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
