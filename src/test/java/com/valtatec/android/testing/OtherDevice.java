package com.valtatec.android.testing;

import com.valtatec.model.common.message.MtMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.ConnectionState;
import io.ably.lib.rest.AblyRest;
import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.Message;

/**
 * The other user's app on the realtime channels (the Ably stand-in delivers within this process):
 * what it hears on a channel, and what it publishes there, in the app's own message format.
 */
public final class OtherDevice {

    private OtherDevice() {
    }

    private static ClientOptions options() {
        ClientOptions options = new ClientOptions();
        options.key = "other-device";
        return options;
    }

    /** The texts published on the channel from now on (MtMessage.fromString reads the app's). */
    public static List<String> listen(String channel) throws Exception {
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        AblyRealtime client = new AblyRealtime(options());
        client.channels.get(channel).subscribe(m -> heard.add(m.data.toString()));
        AppTestSupport.waitFor("the connection of " + channel,
                () -> client.connection.connectionManager.getConnectionState().state == ConnectionState.connected);
        return heard;
    }

    public static void publish(String channel, MtMessage message) throws Exception {
        Message ably = new Message();
        ably.data = message.toMessage();
        new AblyRest(options()).channels.get(channel).publish(new Message[]{ably});
    }
}
