/*
 * Stand-in for Ably's realtime ChannelState (io.ably:ably-java).
 */
package io.ably.lib.realtime;

public enum ChannelState {
    initialized,
    attaching,
    attached,
    detaching,
    detached,
    failed
}
