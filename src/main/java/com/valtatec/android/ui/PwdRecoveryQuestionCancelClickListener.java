/*
 * Click listener that passes every click and its view to buttonCancelClick on the held
 * PwdRecoveryQuestionActivity_.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PwdRecoveryQuestionCancelClickListener
        implements View.OnClickListener {

    final PwdRecoveryQuestionActivity_ activity;

    PwdRecoveryQuestionCancelClickListener(PwdRecoveryQuestionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonCancelClick(view);
    }

}
