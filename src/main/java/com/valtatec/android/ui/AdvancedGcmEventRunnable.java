/*
 * Defers a GcmEvent to the activity's superOnEvent, so running this later invokes that method with
 * the captured event on whichever thread executes it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class AdvancedGcmEventRunnable implements Runnable {

    private final AdvancedOptionsActivity_ advancedOptionsActivity_;

    private final GcmEvent event;

    AdvancedGcmEventRunnable(AdvancedOptionsActivity_ advancedOptionsActivity_,
        GcmEvent event) {
      this.advancedOptionsActivity_ = advancedOptionsActivity_;
      this.event = event;
    }

    @Override
    public void run() {
      advancedOptionsActivity_.superOnEvent(event);
    }
}
