/*
 * Runnable that stores one int and, when run, passes it to showError on the held
 * PwdRecoveryDobActivity_.
 */
package com.valtatec.android.ui;

final class PwdRecoveryDobValueTask
        implements Runnable {

    final PwdRecoveryDobActivity_ activity;
    final int value;

    PwdRecoveryDobValueTask(PwdRecoveryDobActivity_ activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        activity.showError(value);
    }

}
