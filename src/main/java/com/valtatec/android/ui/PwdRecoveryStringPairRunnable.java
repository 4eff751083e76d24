/*
 * Stores two strings and, when run, passes them in order to the password recovery activity's
 * showMessageDialog.
 */
package com.valtatec.android.ui;

final class PwdRecoveryStringPairRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final String first;
    final String second;

    PwdRecoveryStringPairRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, String first, String second) {
        this.activity = pwdRecoveryDobActivity_;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.activity.showMessageDialog(this.first, this.second);
    }
}
