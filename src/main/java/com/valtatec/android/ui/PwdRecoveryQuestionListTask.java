/*
 * Runnable that keeps a raw List and, when run, passes that same list object to
 * showRecoveryResults on the held PwdRecoveryQuestionActivity_.
 */
package com.valtatec.android.ui;

import java.util.List;

final class PwdRecoveryQuestionListTask
        implements Runnable {

    final PwdRecoveryQuestionActivity_ activity;
    final List items;

    PwdRecoveryQuestionListTask(PwdRecoveryQuestionActivity_ activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        activity.showRecoveryResults(items);
    }

}
