/*
 * Stand-in for Ably's transport ConnectionManager (io.ably:ably-java): holds the state of a
 * realtime connection.
 */
package io.ably.lib.transport;

import io.ably.lib.realtime.ConnectionState;
import io.ably.lib.types.ErrorInfo;

public class ConnectionManager {

    public static class StateInfo {
        public final ConnectionState state;
        public final ErrorInfo defaultErrorInfo;

        public StateInfo(ConnectionState state, ErrorInfo defaultErrorInfo) {
            this.state = state;
            this.defaultErrorInfo = defaultErrorInfo;
        }
    }

    private volatile StateInfo currentState = new StateInfo(ConnectionState.initialized, null);

    public StateInfo getConnectionState() {
        return currentState;
    }

    public void setConnectionState(StateInfo state) {
        this.currentState = state;
    }
}
