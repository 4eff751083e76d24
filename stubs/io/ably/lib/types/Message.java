/*
 * Stand-in for Ably's Message (io.ably:ably-java): one message on a channel.
 */
package io.ably.lib.types;

public class Message {
    public String name;
    public Object data;
    public String clientId;
    public long timestamp;

    public Message() {
    }
}
