package com.valtatec.android.ui;

/**
 * Defers the owner's server-timeout handling until this runnable is executed.
 */
final class ServerTimeOutRunnable8 implements Runnable {
   final SearchResultFragment owner;

   ServerTimeOutRunnable8(final SearchResultFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      SearchResultFragment.serverTimedout(owner);
   }
}
