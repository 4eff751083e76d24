/*
 * Stand-in for Ably's transport ConnectionManager (io.ably:ably-java): holds the state of a
 * realtime connection.
 */
package io.ably.lib.transport;

import io.ably.lib.realtime.ConnectionState;

public class ConnectionManager {

    public static class StateInfo {
        public final ConnectionState state;

        public StateInfo(ConnectionState state) {
            this.state = state;
        }
    }

    private volatile StateInfo currentState = new StateInfo(ConnectionState.initialized);

    public StateInfo getConnectionState() {
        return currentState;
    }

    public void setConnectionState(StateInfo state) {
        this.currentState = state;
    }
}
