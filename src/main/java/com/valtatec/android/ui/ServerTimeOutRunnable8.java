/*
 * Defers SearchTrackeeFragmentViews.serverTimedout for the captured owner until the runnable is
 * executed.
 */
package com.valtatec.android.ui;

final class ServerTimeOutRunnable8 implements Runnable {
   final SearchTrackeeFragmentViews owner;

   ServerTimeOutRunnable8(final SearchTrackeeFragmentViews owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      SearchTrackeeFragmentViews.serverTimedout(owner);
   }
}
