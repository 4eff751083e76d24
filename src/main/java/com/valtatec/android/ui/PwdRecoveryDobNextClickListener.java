/*
 * Click listener that sends each click, with the clicked view, to buttonNextClick on the
 * PwdRecoveryDobActivity_ it was built with.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PwdRecoveryDobNextClickListener
        implements View.OnClickListener {

    final PwdRecoveryDobActivity_ activity;

    PwdRecoveryDobNextClickListener(PwdRecoveryDobActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonNextClick(view);
    }

}
