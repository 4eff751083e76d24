/*
 * Captures a ChannelMessageEvent with the profile activity so that the activity's onEvent runs
 * later, on whatever thread or queue executes this Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class ProfileChannelMessageRunnable implements Runnable {
    final ProfileActivity_ activity;
    final ChannelMessageEvent event;

    ProfileChannelMessageRunnable(ProfileActivity_ profileActivity_, ChannelMessageEvent channelMessageEvent) {
        this.activity = profileActivity_;
        this.event = channelMessageEvent;
    }

    @Override
    public final void run() {
        this.activity.onEvent(this.event);
    }
}
