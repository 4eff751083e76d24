/*
 * Forwards each click on the view it is set on, passing that view, to the activity's
 * buttonAddClick method.
 */
package com.valtatec.android.ui;

import android.view.View;

final class AddClickListener implements View.OnClickListener {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    AddClickListener(SearchTrackeeActivity_ searchTrackeeActivity_) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
    }

    @Override
    public void onClick(View view) {
      searchTrackeeActivity_.buttonAddClick(view);
    }
}
