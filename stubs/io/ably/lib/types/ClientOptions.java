/*
 * Stand-in for Ably's ClientOptions (io.ably:ably-java): how a client authenticates and connects.
 */
package io.ably.lib.types;

import io.ably.lib.rest.Auth;

public class ClientOptions {
    public String key;
    public Auth.TokenCallback authCallback;
    public String clientId;
    public boolean queueMessages = true;
    public int logLevel;
    public boolean autoConnect = true;

    public ClientOptions() {
    }
}
