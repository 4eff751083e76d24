/*
 * Stand-in for Ably's REST Channel (io.ably:ably-java): publishes to the realtime subscribers of
 * the same channel name in this process.
 */
package io.ably.lib.rest;

import io.ably.lib.realtime.LocalChannelHub;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.Message;

public class Channel {
    public final String name;
    private final AblyRest client;

    Channel(AblyRest client, String name) {
        this.client = client;
        this.name = name;
    }

    public void publish(Message[] messages) throws AblyException {
        client.auth.authorize();
        LocalChannelHub.deliver(name, client.options.clientId, messages);
    }
}
