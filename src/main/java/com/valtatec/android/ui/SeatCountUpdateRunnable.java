package com.valtatec.android.ui;

/**
 * Carries two seat counts to SearchTrackeeFragmentViews.updateSeatCount, passed in the same first,
 * second order.
 */
final class SeatCountUpdateRunnable implements Runnable {
   final SearchTrackeeFragmentViews owner;
   final int first;
   final int second;

   SeatCountUpdateRunnable(final SearchTrackeeFragmentViews owner, final int first, final int second) {
      this.owner = owner;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      SearchTrackeeFragmentViews.updateSeatCount(owner, first, second);
   }
}
