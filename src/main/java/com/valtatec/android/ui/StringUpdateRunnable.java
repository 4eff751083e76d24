package com.valtatec.android.ui;

/**
 * Delivers a fixed text to SearchResultFragment.updateResultsText when the runnable is executed.
 */
final class StringUpdateRunnable implements Runnable {
   final SearchResultFragment owner;
   final String text;

   StringUpdateRunnable(final SearchResultFragment owner, final String text) {
      this.owner = owner;
      this.text = text;
   }

   @Override
   public final void run() {
      SearchResultFragment.updateResultsText(owner, text);
   }
}
