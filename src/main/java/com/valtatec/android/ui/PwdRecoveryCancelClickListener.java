/*
 * Sends each click on its view to the recovery activity's buttonCancelClick, passing the clicked
 * view unchanged.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PwdRecoveryCancelClickListener implements View.OnClickListener {
    final PwdRecoveryDobActivity_ activity;

    PwdRecoveryCancelClickListener(PwdRecoveryDobActivity_ pwdRecoveryDobActivity_) {
        this.activity = pwdRecoveryDobActivity_;
    }

    @Override
    public final void onClick(View view) {
        this.activity.buttonCancelClick(view);
    }
}
