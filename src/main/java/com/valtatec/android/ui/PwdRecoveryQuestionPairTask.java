/*
 * Runnable that captures two ints when it is built. When run, it passes them unchanged, first then
 * second, to showLoadingWithTitle on the held PwdRecoveryQuestionActivity_.
 */
package com.valtatec.android.ui;

final class PwdRecoveryQuestionPairTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final int firstValue;
    final int secondValue;

    PwdRecoveryQuestionPairTask(PwdRecoveryQuestionActivity_ activity, int firstValue, int secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        activity.showLoadingWithTitle(firstValue, secondValue);
    }

}
