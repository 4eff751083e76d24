/*
 * Runnable that captures two strings when it is built. When run, it passes them unchanged, first
 * then second, to showMessageDialog on the held PwdRecoveryQuestionActivity_.
 */
package com.valtatec.android.ui;

final class PwdRecoveryQuestionStringPairTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final String firstText;
    final String secondText;

    PwdRecoveryQuestionStringPairTask(PwdRecoveryQuestionActivity_ activity, String firstText, String secondText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void run() {
        activity.showMessageDialog(firstText, secondText);
    }

}
