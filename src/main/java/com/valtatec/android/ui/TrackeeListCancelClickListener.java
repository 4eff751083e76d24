/*
 * Click listener that forwards the clicked view to the activity's buttonCancelClick, so the cancel
 * handling stays in the activity.
 */
package com.valtatec.android.ui;

import android.view.View;

final class TrackeeListCancelClickListener
  implements View.OnClickListener
{
  final TrackeeListActivity_ trackeeListActivity;
  
  TrackeeListCancelClickListener(TrackeeListActivity_ listActivity)
  {
    trackeeListActivity = listActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    trackeeListActivity.buttonCancelClick(view);
  }
}
