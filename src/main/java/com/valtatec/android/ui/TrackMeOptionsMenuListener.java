/*
 * Forwards clicks on the toolbar menu set up in onCreateOptionsMenu to the fragment's
 * onOptionsItemSelected and returns its handled flag.
 */
package com.valtatec.android.ui;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class TrackMeOptionsMenuListener
  implements Toolbar.OnMenuItemClickListener
{
  final TrackMeFragment fragment;
  
  TrackMeOptionsMenuListener(TrackMeFragment trackMeFragment)
  {
    fragment = trackMeFragment;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    return fragment.onOptionsItemSelected(item);
  }
}
