/*
 * A per-channel Ably listener. It forwards each message's data as a string to the owning service's
 * onChannelMessage, together with the channel name stripped of its namespace.
 */
package com.valtatec.android.messaging;

import io.ably.lib.realtime.Channel;
import io.ably.lib.types.Message;

public final class ChannelMessageListener implements Channel.MessageListener {
    final AblyMessagingService owner;
    public String channelName;
    public String channelId;

    public ChannelMessageListener(AblyMessagingService service, String channel) {
        owner=service;
        channelName=channel;
        channelId=MessagingHelper.stripNamespace(channelName);
    }

    @Override
    public final void onMessage(Message message) {
        owner.onChannelMessage(channelId, message.data.toString());
    }
}
