/*
 * Click listener that forwards each click, with the clicked view, to buttonCancelClick on the
 * PwdRecoveryQuestionActivity_ it was constructed with.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PwdRecoveryQuestionCancelButtonListener
        implements View.OnClickListener {

    final PwdRecoveryQuestionActivity_ activity;

    PwdRecoveryQuestionCancelButtonListener(PwdRecoveryQuestionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonCancelClick(view);
    }

}
