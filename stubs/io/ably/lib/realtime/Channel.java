/*
 * Stand-in for Ably's realtime Channel (io.ably:ably-java). While the channel is attached and its
 * client connected, the messages published on its name in this process reach its subscribers.
 */
package io.ably.lib.realtime;

import io.ably.lib.types.Message;

import java.util.ArrayList;
import java.util.List;

public class Channel {

    public interface MessageListener {
        void onMessage(Message message);
    }

    public final String name;
    public volatile ChannelState state = ChannelState.initialized;
    private final AblyRealtime client;
    private final List<MessageListener> listeners = new ArrayList<>();

    Channel(AblyRealtime client, String name) {
        this.client = client;
        this.name = name;
    }

    public void attach() {
        state = ChannelState.attached;
    }

    public void detach() {
        state = ChannelState.detached;
    }

    /**
     * Subscribing attaches the channel, as in the real library.
     */
    public synchronized void subscribe(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        attach();
    }

    public synchronized void unsubscribe(MessageListener listener) {
        listeners.remove(listener);
    }

    void deliver(Message message) {
        List<MessageListener> current;
        synchronized (this) {
            if (state != ChannelState.attached
                    || client.connection.connectionManager.getConnectionState().state != ConnectionState.connected) {
                return;
            }
            current = new ArrayList<>(listeners);
        }
        for (MessageListener listener : current) {
            listener.onMessage(message);
        }
    }
}
