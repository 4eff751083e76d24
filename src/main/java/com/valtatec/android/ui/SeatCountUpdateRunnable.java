package com.valtatec.android.ui;

/**
 * Carries two seat counts to SearchResultFragment.updateSeatCount, passed in the same first,
 * second order.
 */
final class SeatCountUpdateRunnable implements Runnable {
   final SearchResultFragment owner;
   final int first;
   final int second;

   SeatCountUpdateRunnable(final SearchResultFragment owner, final int first, final int second) {
      this.owner = owner;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      SearchResultFragment.updateSeatCount(owner, first, second);
   }
}
