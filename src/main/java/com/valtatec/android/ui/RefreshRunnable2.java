package com.valtatec.android.ui;

/**
 * Defers SearchTrackeeFragmentViews.refresh for the owner until this runnable is executed.
 */
final class RefreshRunnable2 implements Runnable {
   final SearchTrackeeFragmentViews owner;

   RefreshRunnable2(final SearchTrackeeFragmentViews owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      SearchTrackeeFragmentViews.refresh(owner);
   }
}
