/*
 * Click listener that forwards the clicked view to the activity's buttonCancelClick and does
 * nothing else itself.
 */
package com.valtatec.android.ui;

import android.view.View;

final class BlockedTrackeeClickListener implements View.OnClickListener {

    final BlockedTrackeeListActivity_ activity;

    BlockedTrackeeClickListener(BlockedTrackeeListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buttonCancelClick(view);
    }

}
