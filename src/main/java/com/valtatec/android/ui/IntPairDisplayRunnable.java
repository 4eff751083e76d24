/*
 * Holds an owner and two counts so that SearchTrackeeFragmentViews.displayMatchesAndFiltersCount
 * can run later, getting FilterCount first and RadarFilterCount second.
 */
package com.valtatec.android.ui;

final class IntPairDisplayRunnable implements Runnable {
   final SearchTrackeeFragmentViews owner;
   final int FilterCount;
   final int RadarFilterCount;

   IntPairDisplayRunnable(final SearchTrackeeFragmentViews owner, final int FilterCount, final int RadarFilterCount) {
      this.owner = owner;
      this.FilterCount = FilterCount;
      this.RadarFilterCount = RadarFilterCount;
   }

   @Override
   public final void run() {
      SearchTrackeeFragmentViews.displayMatchesAndFiltersCount(owner, FilterCount, RadarFilterCount);
   }
}
