package com.valtatec.android.ui;

import android.view.View;

/**
 * Sends every click straight to the activity's buttonCancelClick with the clicked view.
 */
final class TagListCancelClickListener
  implements View.OnClickListener
{
  final TagListActivity_ activity;

  TagListCancelClickListener(TagListActivity_ paramTagListActivity_)
  {
    this.activity = paramTagListActivity_;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.buttonCancelClick(paramView);
  }
}
