/*
 * Forwards clicks on the toolbar menu bound in onViewChanged to the fragment's
 * onOptionsItemSelected and returns whether it handled the item.
 */
package com.valtatec.android.ui;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class TrackMeViewMenuListener
  implements Toolbar.OnMenuItemClickListener
{
  final TrackMeFragment fragment;
  
  TrackMeViewMenuListener(TrackMeFragment trackMeFragment)
  {
    fragment = trackMeFragment;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    return fragment.onOptionsItemSelected(item);
  }
}
