/*
 * Carries one ChannelMessageEvent and, when run, passes it to the activity's
 * onChannelMessageEvent, so the handler runs on whichever thread executes this runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class PoliciesChannelMessageRunnable implements Runnable {

    private PoliciesActivity_ activity;
    private ChannelMessageEvent channelmessageevent;

    PoliciesChannelMessageRunnable(PoliciesActivity_ activity, ChannelMessageEvent channelmessageEvent) {
        this.activity = activity;
        channelmessageevent = channelmessageEvent;
    }

    @Override
    public final void run() {
        activity.onChannelMessageEvent(channelmessageevent);
    }
}
