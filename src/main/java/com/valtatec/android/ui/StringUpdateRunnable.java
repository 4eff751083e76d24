package com.valtatec.android.ui;

/**
 * Delivers a fixed text to SearchTrackeeFragmentViews.updateResultsText when the runnable is executed.
 */
final class StringUpdateRunnable implements Runnable {
   final SearchTrackeeFragmentViews owner;
   final String text;

   StringUpdateRunnable(final SearchTrackeeFragmentViews owner, final String text) {
      this.owner = owner;
      this.text = text;
   }

   @Override
   public final void run() {
      SearchTrackeeFragmentViews.updateResultsText(owner, text);
   }
}
