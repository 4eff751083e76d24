/*
 * Messaging over Ably: a realtime client receives channel messages and a separate REST client
 * publishes. initContext builds the realtime client once. It authenticates through the token
 * callback when the user is logged in, or with the stored key otherwise, and registers a listener
 * that writes the connection status into trackerDao. setChannelActive attaches channels and keeps
 * one ChannelMessageListener per normalized channel. Incoming messages come back through
 * onChannelMessage to messageReceiver. leaveChannel and disconnect drop the realtime client and
 * clientId, and isOnline rebuilds or reconnects it.
 */
package com.valtatec.android.messaging;

import android.content.Context;

import com.valtatec.android.event.Event;
import com.valtatec.android.keys.ApiKeys;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;

import de.greenrobot.event.EventBus;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.ConnectionState;
import io.ably.lib.realtime.ConnectionStateListener;
import io.ably.lib.rest.AblyRest;
import io.ably.lib.rest.Auth;
import io.ably.lib.rest.Channel;
import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.Message;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AblyMessagingService extends AbstractMessagingService implements MessagingService {
    /**
     * Keyed by normalized channel name. This class never removes entries, so subscribing to a
     * channel again reuses its listener.
     */
    private Map<String, ChannelMessageListener> subscriptions = new HashMap<String, ChannelMessageListener>(2);


    /**
     * Reloaded on every initContext call, but used only when building a client for a user who is
     * not logged in.
     */
    public String apiKey = null;
    public String clientId = null;
    public AblyRest restClient = null;
    private AblyRealtime realtimeClient = null;
    int connectAttempts = 0;

    /**
     * A single listener object for the life of the service, so resetState can remove the same
     * instance that initContext added.
     */
    private ConnectionStateListener connectionListener = new ConnectionStateHandler(this);

    // TokenRequestCallback is called back when a new token is required
    Auth.TokenCallback tokenCallback = new TokenRequestCallback(this);
    /*
     * Initialize message server connector context
     */
    @Override
    public synchronized void initContext(Context _context) {

        try {
            context = _context;
            apiKey = ApiKeys.loadFifthKey();
            // The client is built only once. Later calls just update context and apiKey, so a
            // login change applies only after closeClient or disconnect clears the client.
            if (realtimeClient == null) {

                ClientOptions options = new ClientOptions();
                // The client id is chosen before the options are built, and it is kept until the
                // client is closed.
                if (clientId == null) {
                    ensureClientId();
                }
                options.clientId = clientId;
                // Logged-in users get tokens from the callback and no key is set. Otherwise the
                // static key is used, which the log describes as a subscribe-only client.
                if (AppPreferences.loggedIn) {
                    options.authCallback = tokenCallback;
                    options.key = null;
                    ToastLogUtil.logError("AblyMessagingTokenImpl", " client with callback (subscription and publish)");
                } else {
                    ToastLogUtil.logError("AblyMessagingTokenImpl", " client with subscription only");
                    options.authCallback = null;
                    options.key = apiKey;
                }
                // Messages are not queued while the connection is down.
                options.queueMessages = false;
                options.logLevel = 10;
                options.autoConnect = true;

                realtimeClient = new AblyRealtime(options);

                // The listener is added right after construction. With autoConnect on, the
                // following connection states reach ConnectionStateHandler and update the status.
                realtimeClient.connection.on(connectionListener);

            }

        } catch (Exception e) {
            // Failures are only logged. If construction threw, realtimeClient stays null and the
            // next isOnline or getRealtimeClient call tries again.
            ToastLogUtil.logError("AblyMessagingTokenImpl", "Messaging server Connection ERROR: " + e.toString());

        }
    }


    /**
     * Takes the first non-blank value from the stored client id and the user name, and otherwise
     * uses the key from loadSixthKey.
     */
    private synchronized void ensureClientId() {
        if (clientId == null)
            if (ValidationUtil.isNotBlank(AppPreferences.getClientId())) {
                clientId = AppPreferences.getClientId();
            } else if (ValidationUtil.isNotBlank(AppPreferences.userName)) {
                clientId = AppPreferences.userName;
            } else {
                clientId = ApiKeys.loadSixthKey();
            }

    }

    /*
    ** Returns realtime client if exists
    ** Otherwise create a new one
     */
    private AblyRealtime getRealtimeClient() {
        try {
            if (realtimeClient == null) {
                // initContext catches its own exceptions, so this can still return null; callers
                // check for that.
                initContext(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastLogUtil.logErrorWithException("AblyMessagingTokenImpl", e, "Exception while getting client, Exception", e.toString());
        }
        return realtimeClient;
    }

    @Override
    public final void leaveChannel(String Channel) {
        // The channel argument is ignored, and the whole realtime client is closed.
        closeClient();

    }

    private synchronized boolean closeClient() {
        try {
            if (realtimeClient != null) {
                // Clearing clientId makes the next initContext choose it again, so a new login or
                // user name is picked up.
                clientId = null;
                realtimeClient.connection.close();
                realtimeClient.channels.clear();
                realtimeClient.close();

                // Closed is recorded and announced before the field is nulled, so status listeners
                // learn of the close at once.
                trackerDao.messagingServerStatus = "Closed";
                EventBus.getDefault().post(new Event.UpdateMessagingServerStatus());
                realtimeClient = null;
            }
        } catch (Exception e) {
            ToastLogUtil.logErrorWithException("AblyMessagingTokenImpl", e, "Exception while reconnecting.closing.previous, Exception", e.toString());
        }
        // isOnline then finds no client and calls initContext, so leaving a channel immediately
        // builds a fresh client.
        return isOnline();
    }

    /**
     * Closes the client without building a new one, unlike leaveChannel. The next isOnline call
     * connects again.
     */
    @Override
    public final synchronized void disconnect() {
        try {
            if (realtimeClient != null) {
                clientId = null;
                // Unlike closeClient, the channels are not cleared here and no status event is
                // posted from this method.
                realtimeClient.close();
                realtimeClient = null;
            }
        } catch (Exception e) {
            ToastLogUtil.logErrorWithException("AblyMessagingTokenImpl", e, "Exception while disconnecting, Exception", e.toString());
        }
    }

    @Override
    public final synchronized void unsubscribeAll() {
        // Detaches every channel that has a listener; the listeners stay in the map for reuse.
        try {
            if (realtimeClient != null) {
                for (Map.Entry<String, ChannelMessageListener> entry : subscriptions.entrySet()) {
                    io.ably.lib.realtime.Channel ablyChannel = realtimeClient.channels.get(entry.getKey());
                    // Unsubscribing comes before detaching, and the map entry is kept so a later
                    // subscribe reuses the listener.
                    ablyChannel.unsubscribe(entry.getValue());
                    ablyChannel.detach();
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logErrorWithException("AblyMessagingTokenImpl", e, "Exception while unsubscribing all channels, Exception", e.toString());
        }
    }

    @Override
    public final synchronized boolean isOnline() {

        boolean status = true;
        try {

            if (realtimeClient != null) {
                // When the client is not connected, a connect is requested and the method still
                // returns true. true only means nothing threw.
                if (!realtimeClient.connection.connectionManager.getConnectionState().state.equals(ConnectionState.connected)) {
                    realtimeClient.connection.connect();
                } else {
                    // Only this path posts a status here. Other states are reported by
                    // ConnectionStateHandler.
                    trackerDao.messagingServerStatus = "Connected";
                    EventBus.getDefault().post(new Event.UpdateMessagingServerStatus());
                }
            } else {
                // With no client, one is built, and its autoConnect starts the connection.
                initContext(context);

            }

        } catch (Exception e) {
            status = false;
            ToastLogUtil.logErrorWithException("AblyMessagingTokenImpl", e, "Exception while connecting, Exception", e.toString());
        }

        return status;
    }

    @Override
    public final boolean isEnabled() {
        boolean status = true;
        try {

            // True only when a client exists and its state is connected. Unlike isOnline, this
            // check never starts a connection.
            status = !(realtimeClient == null || !realtimeClient.connection.connectionManager.getConnectionState().state.equals(ConnectionState.connected));
        } catch (Exception e) {

            status = false;
            ToastLogUtil.logErrorWithException("AblyMessagingTokenImpl", e, "Exception while checking isConnected, Exception", e.toString());
        }
        return status;
    }
    // Getter for Ably client
    private synchronized AblyRest getRestClient() {

        try {
            // Create a new Ably client if required
            if (restClient == null) {
                // Create a custom Ably client using the authCallback
                ClientOptions options = new ClientOptions();
                // The REST client always uses the token callback, whether or not the user is
                // logged in, unlike the realtime client.
                options.authCallback = tokenCallback;
                options.queueMessages = false;
                restClient = new AblyRest(options);
            }
        } catch (Exception e) {
            ToastLogUtil.logErrorWithException("AblyMessagingTokenImpl", e, "Exception while getting getAblyRest, Exception", e.toString());

            // On failure null is returned and restClient stays null, so the next call tries to
            // build it again.
            return null;
        }
        return restClient;

    }

    @Override
    @Background
    public void joinChannel(final String Channel, final String message) {
        // Both the message and the channel must be valid. Otherwise the message is only logged and
        // nothing is published.
        if (isValidMessage(message) && isValidChannel(Channel)) {
            String normalizedChannel=MessagingHelper.normalizeChannel(Channel);
            publishToChannel(normalizedChannel, message);
        } else {
            ToastLogUtil.logError("AblyMessagingTokenImpl", "can not publish as invalid message", message, "or channel", Channel);
        }
    }
    private synchronized void publishToChannel(String Channel, String message) {
        try {
            if (getRestClient() != null) {
                Channel ablyChannel = getRestClient().channels.get(Channel);
                Message ablyMessage = new Message();
                ablyMessage.data = message;
                // Sent as a one-element array, with the raw string as the message data.
                ablyChannel.publish(new Message[]{ablyMessage});
            } else {
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Could not get AblyRest client");
            }
        } catch (Exception e) {
            // Permission or token-expiry errors drop the REST client and build a new one, so the
            // next publish gets a fresh token. The failed message is not sent again.
            if (e != null && e.getMessage() != null && (e.getMessage().contains("action not permitted") || e.getMessage().contains("Token expired"))) {

                restClient = null;
                getRestClient();
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Reinitializing after exception while sending message to channel", Channel, "Exception ", e.getMessage());
            } else {
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Exception while sending message to channel", Channel, "Exception ", e.getMessage());
            }
        }

    }


    @Override
    @Background
    public void unsubscribeTrackee(String Channel) {
        String normalizedChannel=MessagingHelper.normalizeChannel(Channel);
        try {
            if (getRealtimeClient() != null) {
                // The field is read directly because getRealtimeClient has just made sure it is
                // non-null.
                io.ably.lib.realtime.Channel ablyChannel = realtimeClient.channels.get(normalizedChannel);
                if (ablyChannel != null) {
                    // The channel is detached first, then its listener is removed. The listener
                    // stays in subscriptions for a later subscribe.
                    ablyChannel.detach();
                }
                ChannelMessageListener m = subscriptions.get(normalizedChannel);
                if (m != null) {
                    ablyChannel.unsubscribe(m);
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logError("AblyMessagingTokenImpl", "Error while un scribing from channel ", normalizedChannel);
        }
    }

    @Override
    @Background
    public void subscribeTrackee(String channel) {
        // Subscribing goes through the same path as setChannelActive.
        setChannelActive(channel, false);
    }

    @Override
    public final void setChannelActive(String channel, boolean active) {
        try {
            String normalizedChannel = MessagingHelper.normalizeChannel(channel);
            String[] logParts = {"Subscribing... to channel ", normalizedChannel};
            ToastLogUtil.clearToasts();
            if (isValidChannel(normalizedChannel)) {
                // When the status is not Connected, only a connect is attempted and this call
                // subscribes to nothing. The request is not remembered here.
                if (!trackerDao.messagingServerStatus.equals("Connected")) {
                    isOnline();
                } else {

                    if (getRealtimeClient() != null) {
                        io.ably.lib.realtime.Channel ablyChannel = realtimeClient.channels.get(normalizedChannel);
                        if (ablyChannel != null) {
                            // The channel is attached, then subscribed with the listener kept for
                            // that channel, so repeated calls reuse one listener object.
                            ablyChannel.attach();
                            ChannelMessageListener m = subscriptions.get(normalizedChannel);
                            if (m == null) {
                                m = new ChannelMessageListener(this, normalizedChannel);
                                subscriptions.put(normalizedChannel, m);
                            }
                            ablyChannel.subscribe(m);
                        }
                    } else {
                        ToastLogUtil.logError("AblyMessagingTokenImpl", "Could not get Clinet so could not subscribe to channel", normalizedChannel);
                    }

                }
            } else {
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Invalid channel", normalizedChannel);
            }
        } catch (Exception e) {

            ToastLogUtil.logError("AblyMessagingTokenImpl", "Exception while subscribing channgel", channel, "Exception", e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public final void resetState() {

        // Only stops connection status updates; the client and its channels stay open.
        if (realtimeClient != null) {
            realtimeClient.connection.off(connectionListener);
        }
    }

    public final void onChannelMessage(String channelId, String message) {
        try {
            // Messages with an invalid body or channel are logged and dropped. Exceptions from the
            // receiver are caught here, so they do not escape the channel listener.
            if (isValidMessage(message) && isValidChannel(channelId)) {
                messageReceiver.handleMessage(channelId,message);
            } else {
                ToastLogUtil.logError("AblyMessagingTokenImpl", "Invalid message or channel ", message, "channel", channelId);
            }
        } catch (Exception e) {
            ToastLogUtil.logError("AblyMessagingTokenImpl", "Error on message received ", message, "channel", channelId, "Exceptionmessage", e.getMessage());
            e.getStackTrace();
        }

    }
	

}
