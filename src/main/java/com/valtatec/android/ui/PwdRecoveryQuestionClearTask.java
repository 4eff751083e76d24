/*
 * Runnable that calls dismissMessageDialog on the PwdRecoveryQuestionActivity_ given to its
 * constructor when it is run.
 */
package com.valtatec.android.ui;

final class PwdRecoveryQuestionClearTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;

    PwdRecoveryQuestionClearTask(PwdRecoveryQuestionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissMessageDialog();
    }

}
