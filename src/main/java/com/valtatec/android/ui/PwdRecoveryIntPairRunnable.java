/*
 * Keeps two ints and, when run, passes them in the same order to the password recovery activity's
 * showLoading.
 */
package com.valtatec.android.ui;

final class PwdRecoveryIntPairRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final int first;
    final int second;

    PwdRecoveryIntPairRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, int first, int second) {
        this.activity = pwdRecoveryDobActivity_;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.activity.showLoading(this.first, this.second);
    }
}
