/*
 * Keeps an owner and a MessageEvent until run, then passes both to
 * SearchTrackeeFragmentViews.handleVersionResponse on whichever thread executes the runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessageEventRunnable3 implements Runnable {
   final SearchTrackeeFragmentViews owner;
   final MessageEvent event;

   MessageEventRunnable3(final SearchTrackeeFragmentViews owner, final MessageEvent event) {
      this.owner = owner;
      this.event = event;
   }

   @Override
   public final void run() {
      SearchTrackeeFragmentViews.handleVersionResponse(owner, event);
   }
}
