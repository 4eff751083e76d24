package com.valtatec.android.event;

import com.valtatec.model.common.message.MtMessage;

/**
 * A user's location message; mtm carries the user and position.
 */
public class LocationUpdateEvent {

    public final MtMessage mtm;

    public LocationUpdateEvent(MtMessage mtm) {
        this.mtm = mtm;
    }
}
