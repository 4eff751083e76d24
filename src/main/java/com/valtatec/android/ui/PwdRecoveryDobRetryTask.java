/*
 * Runnable whose only action is to call goBack on the PwdRecoveryDobActivity_ passed to its
 * constructor.
 */
package com.valtatec.android.ui;

final class PwdRecoveryDobRetryTask
        implements Runnable {

    final PwdRecoveryDobActivity_ activity;

    PwdRecoveryDobRetryTask(PwdRecoveryDobActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goBack();
    }

}
