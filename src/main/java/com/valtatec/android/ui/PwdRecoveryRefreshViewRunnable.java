/*
 * When run, calls showWaitMessage on the password recovery activity and holds only that activity.
 */
package com.valtatec.android.ui;

final class PwdRecoveryRefreshViewRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;

    PwdRecoveryRefreshViewRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_) {
        this.activity = pwdRecoveryDobActivity_;
    }

    @Override
    public final void run() {
        this.activity.showWaitMessage();
    }
}
