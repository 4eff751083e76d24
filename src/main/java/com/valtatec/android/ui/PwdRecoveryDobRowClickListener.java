/*
 * Click listener that hands each click, with the clicked view, to tableRowChangeDobClick on the
 * PwdRecoveryDobActivity_ it holds.
 */
package com.valtatec.android.ui;

import android.view.View;

final class PwdRecoveryDobRowClickListener
        implements View.OnClickListener {

    final PwdRecoveryDobActivity_ activity;

    PwdRecoveryDobRowClickListener(PwdRecoveryDobActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tableRowChangeDobClick(view);
    }

}
