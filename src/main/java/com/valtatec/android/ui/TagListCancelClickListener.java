/*
 * Click listener that hands each click, together with its view, to
 * TagListActivity_.buttonCancelClick.
 */
package com.valtatec.android.ui;

import android.view.View;

final class TagListCancelClickListener
  implements View.OnClickListener
{
  final TagListActivity_ activity;

  TagListCancelClickListener(TagListActivity_ tagListActivity)
  {
    this.activity = tagListActivity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.buttonCancelClick(view);
  }
}
