/*
 * Runnable that captures two ints when it is built. When run, it passes them unchanged and in the
 * same order to showLoadingWithTitle on the held PwdRecoveryDobActivity_.
 */
package com.valtatec.android.ui;

final class PwdRecoveryDobPairTask
        implements Runnable {

    final PwdRecoveryDobActivity_ activity;
    final int firstValue;
    final int secondValue;

    PwdRecoveryDobPairTask(PwdRecoveryDobActivity_ activity, int firstValue, int secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        activity.showLoadingWithTitle(firstValue, secondValue);
    }

}
