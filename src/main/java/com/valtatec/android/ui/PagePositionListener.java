/*
 * Sets the pager's swipe behaviour whenever a page is selected: the search detail, search and hash
 * users pages turn swiping off with their own scroll mode, and any other page turns it on in map
 * mode. Scroll progress and state changes are ignored.
 */
package com.valtatec.android.ui;

import android.support.v4.view.ViewPager;

import com.valtatec.android.util.glide.TabScrollMode;

final class PagePositionListener implements ViewPager.OnPageChangeListener {

   private final TrackeeMapFragment fragment;

   PagePositionListener(TrackeeMapFragment fragment_) {
      fragment = fragment_;
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

   }

   @Override
   public final void onPageSelected(int position) {
      if (position == TrackeeMapFragment.PAGE_SEARCH_DETAIL) {
         fragment.pager.setSwipeConfig(false, TabScrollMode.DETAIL);
      } else if (position == TrackeeMapFragment.PAGE_SEARCH) {
         fragment.pager.setSwipeConfig(false, TabScrollMode.SEARCH);
      } else if (position == TrackeeMapFragment.PAGE_HASH_USERS) {
         fragment.pager.setSwipeConfig(false, TabScrollMode.DETAIL);
      } else {
         // Any position not matched above, including unknown ones, gets swiping with the map mode.
         fragment.pager.setSwipeConfig(true, TabScrollMode.MAP);
      }
   }

   @Override
   public final void onPageScrollStateChanged(int state) {

   }
}
