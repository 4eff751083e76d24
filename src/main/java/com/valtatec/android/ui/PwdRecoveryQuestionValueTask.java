/*
 * Runnable that stores one int when it is built and, when run, passes it to showError on the held
 * PwdRecoveryQuestionActivity_.
 */
package com.valtatec.android.ui;

final class PwdRecoveryQuestionValueTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final int value;

    PwdRecoveryQuestionValueTask(PwdRecoveryQuestionActivity_ activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        activity.showError(value);
    }

}
