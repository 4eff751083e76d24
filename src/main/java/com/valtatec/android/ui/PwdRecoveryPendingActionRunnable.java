/*
 * When run, calls openQuestionScreen on the password recovery activity and holds only that
 * activity.
 */
package com.valtatec.android.ui;

final class PwdRecoveryPendingActionRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;

    PwdRecoveryPendingActionRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_) {
        this.activity = pwdRecoveryDobActivity_;
    }

    @Override
    public final void run() {
        this.activity.openQuestionScreen();
    }
}
