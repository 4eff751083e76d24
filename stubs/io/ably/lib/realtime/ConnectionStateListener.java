/*
 * Stand-in for Ably's realtime ConnectionStateListener (io.ably:ably-java).
 */
package io.ably.lib.realtime;

import io.ably.lib.types.ErrorInfo;

public interface ConnectionStateListener {
    void onConnectionStateChanged(ConnectionStateChange stateChange);

    class ConnectionStateChange {
        public final ConnectionState current;
        public final ErrorInfo reason;

        public ConnectionStateChange(ConnectionState current, ErrorInfo reason) {
            this.current = current;
            this.reason = reason;
        }
    }
}
