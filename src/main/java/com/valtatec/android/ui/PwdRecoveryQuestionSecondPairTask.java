/*
 * Runnable holding two ints that are fixed when it is built. Running it calls showErrorDialog on
 * the held PwdRecoveryQuestionActivity_ with the first value, then the second, in that order.
 */
package com.valtatec.android.ui;

final class PwdRecoveryQuestionSecondPairTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final int firstValue;
    final int secondValue;

    PwdRecoveryQuestionSecondPairTask(PwdRecoveryQuestionActivity_ activity, int firstValue, int secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        activity.showErrorDialog(firstValue, secondValue);
    }

}
