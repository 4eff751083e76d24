package com.valtatec.android.ui;

/**
 * Forwards the filter count and radar filter count, in that order, to
 * displayMatchesAndFiltersCount when run.
 */
final class IntPairDisplayRunnable implements Runnable {
   final SearchResultFragment owner;
   final int FilterCount;
   final int RadarFilterCount;

   IntPairDisplayRunnable(final SearchResultFragment owner, final int FilterCount, final int RadarFilterCount) {
      this.owner = owner;
      this.FilterCount = FilterCount;
      this.RadarFilterCount = RadarFilterCount;
   }

   @Override
   public final void run() {
      SearchResultFragment.displayMatchesAndFiltersCount(owner, FilterCount, RadarFilterCount);
   }
}
