package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Fragment and event are captured at construction, so the deferred call gets exactly the event
 * that was posted.
 */
final class OuterMessageEventRunnable implements Runnable {

    final SearchCurrentFragmentImpl outer;

    final MessageEvent event;

    OuterMessageEventRunnable(SearchCurrentFragmentImpl outer, MessageEvent event) {
        this.outer = outer;
        this.event = event;
    }

    @Override
    public final void run() {
        // Static accessor runs the base handler, not the UI-thread override
        outer.onEvent(event);
    }
}
