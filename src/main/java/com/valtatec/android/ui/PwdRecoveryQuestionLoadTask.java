/*
 * Runnable that calls showWaitMessage on the PwdRecoveryQuestionActivity_ given to its constructor
 * when it is run.
 */
package com.valtatec.android.ui;

final class PwdRecoveryQuestionLoadTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;

    PwdRecoveryQuestionLoadTask(PwdRecoveryQuestionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showWaitMessage();
    }

}
