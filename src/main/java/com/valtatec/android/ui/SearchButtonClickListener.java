/*
 * Click listener that forwards each click, with the clicked view, to the search activity's
 * buttonSearchClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {
    final SearchTrackeeActivity_ activity;

    SearchButtonClickListener(SearchTrackeeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.buttonSearchClick(view);
    }
}
