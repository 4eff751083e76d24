/*
 * When run, calls hideLoading on the password recovery activity and holds only that activity.
 */
package com.valtatec.android.ui;

final class PwdRecoveryReloadDataRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;

    PwdRecoveryReloadDataRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_) {
        this.activity = pwdRecoveryDobActivity_;
    }

    @Override
    public final void run() {
        this.activity.hideLoading();
    }
}
