/*
 * Stand-in for Ably's realtime client (io.ably:ably-java, which needs Ably's servers): a
 * connection (see Connection) and channels that receive what is published on their names in this
 * process.
 */
package io.ably.lib.realtime;

import io.ably.lib.rest.Auth;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AblyRealtime {
    public final ClientOptions options;
    public final Connection connection;
    public final Channels channels = new Channels();

    public AblyRealtime(ClientOptions options) throws AblyException {
        this.options = options;
        this.connection = new Connection(new Auth(options));
        if (options.autoConnect) {
            connection.connect();
        }
    }

    public void close() {
        connection.close();
    }

    public final class Channels {
        private final Map<String, Channel> channels = new HashMap<>();

        public synchronized Channel get(String name) {
            Channel channel = channels.get(name);
            if (channel == null) {
                channel = new Channel(AblyRealtime.this, name);
                channels.put(name, channel);
                LocalChannelHub.register(channel);
            }
            return channel;
        }

        /**
         * Detaches and drops every channel of this client.
         */
        public synchronized void clear() {
            for (Channel channel : new ArrayList<>(channels.values())) {
                channel.detach();
                LocalChannelHub.unregister(channel);
            }
            channels.clear();
        }
    }
}
