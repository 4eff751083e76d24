/*
 * Carries an Event.PermissionsNotGranted to the password recovery activity, and run calls the
 * matching onEvent overload wherever this Runnable is executed.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PwdRecoveryPermissionsRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final Event.PermissionsNotGranted permission;

    PwdRecoveryPermissionsRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, Event.PermissionsNotGranted permissionsNotGranted) {
        this.activity = pwdRecoveryDobActivity_;
        this.permission = permissionsNotGranted;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.permission);
    }
}
