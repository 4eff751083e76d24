package com.valtatec.android.ui;

/**
 * Defers SearchResultFragment.refresh for the owner until this runnable is executed.
 */
final class RefreshRunnable2 implements Runnable {
   final SearchResultFragment owner;

   RefreshRunnable2(final SearchResultFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      SearchResultFragment.refresh(owner);
   }
}
