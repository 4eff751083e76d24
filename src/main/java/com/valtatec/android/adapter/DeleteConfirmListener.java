/*
 * Dialog button handler for BlockedTrackeeAdapter: on click it deletes the checked users through
 * the adapter's dao, removes them from the list and closes the dialog.
 */
package com.valtatec.android.adapter;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;

final class DeleteConfirmListener implements DialogClickListener {
    final BlockedTrackeeAdapter fragment;

    DeleteConfirmListener(BlockedTrackeeAdapter blockedTrackeeAdapter) {
        this.fragment = blockedTrackeeAdapter;
    }

    @Override
    public void onButtonClick(SweetAlertDialog2 dialog,View view) {
        // The checked beans are read for deletion before removeChecked runs.
        fragment.dao.deleteUsers(fragment.getCheckedBeans());
        fragment.removeChecked();
        if (dialog != null)
            dialog.dismiss();
    }
}
