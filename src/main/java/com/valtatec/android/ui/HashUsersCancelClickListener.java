/*
 * Forwards each click, with its view, to the activity's buttonCancelClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class HashUsersCancelClickListener implements View.OnClickListener {
  private final HashUsersListActivity_ activity;

  HashUsersCancelClickListener(HashUsersListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.buttonCancelClick(view);
  }
}
