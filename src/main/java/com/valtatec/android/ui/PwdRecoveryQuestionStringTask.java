/*
 * Runnable that stores one string and, when run, passes it to showErrorMessage on the held
 * PwdRecoveryQuestionActivity_.
 */
package com.valtatec.android.ui;

final class PwdRecoveryQuestionStringTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final String text;

    PwdRecoveryQuestionStringTask(PwdRecoveryQuestionActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.showErrorMessage(text);
    }

}
