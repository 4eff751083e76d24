/*
 * Carries a MessageEvent to the UI thread. onEvent(MessageEvent) posts this task, and run hands
 * the captured event to the inherited handler via superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessageEventTask implements Runnable {
    final RouteSelectFragmentUiThread fragment;
    final MessageEvent event;

    MessageEventTask(RouteSelectFragmentUiThread fragment, MessageEvent event) {
        this.fragment = fragment;
        this.event = event;

    }

    @Override
    public final void run() {


                fragment.superOnEvent(event);

    }
}
