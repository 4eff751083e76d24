/*
 * Runnable that stores one int when it is built and, when run, passes it to showLoadingMessage on
 * the held PwdRecoveryQuestionActivity_.
 */
package com.valtatec.android.ui;

final class PwdRecoveryQuestionSingleValueTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final int value;

    PwdRecoveryQuestionSingleValueTask(PwdRecoveryQuestionActivity_ activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        activity.showLoadingMessage(value);
    }

}
