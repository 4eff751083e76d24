/*
 * Defers a showErrorMessage call on the password recovery activity with the text captured at
 * construction.
 */
package com.valtatec.android.ui;

final class PwdRecoveryStringRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final String text;

    PwdRecoveryStringRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, String text) {
        this.activity = pwdRecoveryDobActivity_;
        this.text = text;
    }

    @Override
    public final void run() {
        this.activity.showErrorMessage(this.text);
    }
}
