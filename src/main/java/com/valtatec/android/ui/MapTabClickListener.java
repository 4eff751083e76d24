/*
 * Click handler that TabsAdapter puts on the map tab while search results show. It selects the map
 * tab and jumps the pager to the map page without animation.
 */
package com.valtatec.android.ui;

import android.view.View;

final class MapTabClickListener implements View.OnClickListener {
  final TabsAdapter adapter;

  MapTabClickListener(TabsAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    adapter.tabHost.setCurrentTab(MainActivity.TAB_MAP);
    adapter.viewPager.setCurrentItem(MainActivity.Map_Fragment, false);
    // The tab is set again after the pager move because TabsAdapter's page-change callback also
    // sets the current tab.
    adapter.tabHost.setCurrentTab(MainActivity.TAB_MAP);
  }
}
