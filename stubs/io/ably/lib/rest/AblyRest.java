/*
 * Stand-in for Ably's REST client (io.ably:ably-java, which needs Ably's servers). A publish on
 * one of its channels reaches the realtime subscribers of that channel name in this process.
 */
package io.ably.lib.rest;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;

import java.util.HashMap;
import java.util.Map;

public class AblyRest {
    public final ClientOptions options;
    public final Auth auth;
    public final Channels channels = new Channels();

    public AblyRest(ClientOptions options) throws AblyException {
        this.options = options;
        this.auth = new Auth(options);
    }

    public final class Channels {
        private final Map<String, Channel> channels = new HashMap<>();

        public synchronized Channel get(String name) {
            Channel channel = channels.get(name);
            if (channel == null) {
                channel = new Channel(AblyRest.this, name);
                channels.put(name, channel);
            }
            return channel;
        }
    }
}
