/*
 * Stand-in for Ably's realtime ConnectionState (io.ably:ably-java).
 */
package io.ably.lib.realtime;

public enum ConnectionState {
    initialized,
    connecting,
    connected,
    disconnected,
    suspended,
    closing,
    closed,
    failed
}
