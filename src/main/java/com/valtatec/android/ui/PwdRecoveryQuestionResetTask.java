/*
 * Runnable whose only action is to call goBack on the PwdRecoveryQuestionActivity_ passed to its
 * constructor.
 */
package com.valtatec.android.ui;

final class PwdRecoveryQuestionResetTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;

    PwdRecoveryQuestionResetTask(PwdRecoveryQuestionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goBack();
    }

}
