/*
 * Runnable that calls hideLoading on the PwdRecoveryQuestionActivity_ given to its constructor
 * when it is run.
 */
package com.valtatec.android.ui;

final class PwdRecoveryQuestionRefreshTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;

    PwdRecoveryQuestionRefreshTask(PwdRecoveryQuestionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideLoading();
    }

}
