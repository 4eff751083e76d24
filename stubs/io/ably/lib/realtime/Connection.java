/*
 * Stand-in for Ably's realtime Connection (io.ably:ably-java). Ably's servers are not reached:
 * connecting authorizes the client (a token client asks its authCallback) on a connection thread
 * of its own, as the real library does, and then counts as connected; close() closes at once.
 * Every state change is told to the listeners.
 */
package io.ably.lib.realtime;

import io.ably.lib.rest.Auth;
import io.ably.lib.transport.ConnectionManager;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

public class Connection {
    public final ConnectionManager connectionManager = new ConnectionManager();
    private final Auth auth;
    private final List<ConnectionStateListener> listeners = new ArrayList<>();

    Connection(Auth auth) {
        this.auth = auth;
    }

    public synchronized void on(ConnectionStateListener listener) {
        listeners.add(listener);
    }

    public synchronized void off(ConnectionStateListener listener) {
        listeners.remove(listener);
    }

    public void connect() {
        ConnectionState state = connectionManager.getConnectionState().state;
        if (state == ConnectionState.connected || state == ConnectionState.connecting) {
            return;
        }
        setState(ConnectionState.connecting, null);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    auth.authorize();
                } catch (AblyException e) {
                    setState(ConnectionState.failed, e.errorInfo);
                    return;
                }
                if (connectionManager.getConnectionState().state == ConnectionState.connecting) {
                    setState(ConnectionState.connected, null);
                }
            }
        }, "AblyConnection");
        thread.setDaemon(true);
        thread.start();
    }

    public void close() {
        ConnectionState state = connectionManager.getConnectionState().state;
        if (state == ConnectionState.closed || state == ConnectionState.failed) {
            return;
        }
        ErrorInfo reason = new ErrorInfo("Connection closed by client", 200, 10000);
        setState(ConnectionState.closing, reason);
        setState(ConnectionState.closed, reason);
    }

    private void setState(ConnectionState state, ErrorInfo reason) {
        List<ConnectionStateListener> current;
        ConnectionStateListener.ConnectionStateChange change;
        synchronized (this) {
            connectionManager.setConnectionState(new ConnectionManager.StateInfo(state));
            change = new ConnectionStateListener.ConnectionStateChange(state, reason);
            current = new ArrayList<>(listeners);
        }
        for (ConnectionStateListener listener : current) {
            listener.onConnectionStateChanged(change);
        }
    }
}
