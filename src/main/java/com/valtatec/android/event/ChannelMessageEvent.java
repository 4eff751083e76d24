package com.valtatec.android.event;

import com.valtatec.model.common.message.MtMessage;

/**
 * A message arrived on, or was sent to, a messaging channel.
 */
public class ChannelMessageEvent {

    public final String channel;
    public final MtMessage mtm;

    public ChannelMessageEvent(String channel, MtMessage mtm) {
        this.channel = channel;
        this.mtm = mtm;
    }

    public MtMessage getMessage() {
        return mtm;
    }
}
