/*
 * Part of the Ably stand-in (io.ably:ably-java): the channels of all realtime clients of this
 * process by name, so a message published by any client (REST or realtime) reaches the
 * subscribers of that channel name.
 */
package io.ably.lib.realtime;

import io.ably.lib.types.Message;

import java.util.ArrayList;
import java.util.List;

public final class LocalChannelHub {
    private static final List<Channel> channels = new ArrayList<>();

    private LocalChannelHub() {
    }

    static synchronized void register(Channel channel) {
        channels.add(channel);
    }

    static synchronized void unregister(Channel channel) {
        channels.remove(channel);
    }

    public static void deliver(String channelName, String clientId, Message[] messages) {
        List<Channel> targets = new ArrayList<>();
        synchronized (LocalChannelHub.class) {
            for (Channel channel : channels) {
                if (channel.name.equals(channelName)) {
                    targets.add(channel);
                }
            }
        }
        long now = System.currentTimeMillis();
        for (Message message : messages) {
            for (Channel channel : targets) {
                Message copy = new Message();
                copy.name = message.name;
                copy.data = message.data;
                copy.clientId = message.clientId != null ? message.clientId : clientId;
                copy.timestamp = now;
                channel.deliver(copy);
            }
        }
    }
}
