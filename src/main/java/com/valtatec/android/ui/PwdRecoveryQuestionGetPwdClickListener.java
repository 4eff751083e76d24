/*
 * Click listener that forwards each click, with the clicked view, to buttonGetPwdClick on the
 * PwdRecoveryQuestionActivity_ it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PwdRecoveryQuestionGetPwdClickListener
        implements View.OnClickListener {

    final PwdRecoveryQuestionActivity_ activity;

    PwdRecoveryQuestionGetPwdClickListener(PwdRecoveryQuestionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonGetPwdClick(view);
    }

}
