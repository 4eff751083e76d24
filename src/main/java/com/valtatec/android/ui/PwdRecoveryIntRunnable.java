/*
 * Captures one int and, when run, passes it to the password recovery activity's
 * showLoadingMessage.
 */
package com.valtatec.android.ui;

final class PwdRecoveryIntRunnable implements Runnable {
    final PwdRecoveryDobActivity_ activity;
    final int value;

    PwdRecoveryIntRunnable(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_, int value) {
        this.activity = pwdRecoveryDobActivity_;
        this.value = value;
    }

    @Override
    public final void run() {
        this.activity.showLoadingMessage(this.value);
    }
}
