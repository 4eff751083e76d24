/*
 * Runnable holding two ints that are fixed when it is built. Running it calls showErrorDialog on
 * the held PwdRecoveryDobActivity_ with the first value, then the second.
 */
package com.valtatec.android.ui;

final class PwdRecoveryDobSecondPairTask
        implements Runnable {

    final PwdRecoveryDobActivity_ activity;
    final int firstValue;
    final int secondValue;

    PwdRecoveryDobSecondPairTask(PwdRecoveryDobActivity_ activity, int firstValue, int secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        activity.showErrorDialog(firstValue, secondValue);
    }

}
