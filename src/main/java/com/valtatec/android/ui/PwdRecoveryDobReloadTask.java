/*
 * Runnable that calls dismissMessageDialog on the PwdRecoveryDobActivity_ given to its constructor
 * when it is run.
 */
package com.valtatec.android.ui;

final class PwdRecoveryDobReloadTask
        implements Runnable {

    final PwdRecoveryDobActivity_ activity;

    PwdRecoveryDobReloadTask(PwdRecoveryDobActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissMessageDialog();
    }

}
