/*
 * Keeps an activity and an unknown-host error event, and on run hands the event to the activity's
 * superOnEvent on the executing thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class UnknownHostErrorRunnable implements Runnable {
   final AdvancedOptionsActivity_ activity;
   final Event.UnknownHostErrorEvent event;

   UnknownHostErrorRunnable(final AdvancedOptionsActivity_ activity, final Event.UnknownHostErrorEvent event) {
      this.activity = activity;
      this.event = event;
   }

   @Override
   public final void run() {
      activity.superOnEvent(event);
   }
}
