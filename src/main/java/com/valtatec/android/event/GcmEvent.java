package com.valtatec.android.event;

import android.content.Context;

import com.valtatec.model.common.message.MtMessage;

/**
 * A message delivered by push; context shows it as a notification when no subscriber takes it.
 */
public class GcmEvent {

    public final Context context;
    public final MtMessage mtm;

    public GcmEvent(Context context, MtMessage mtm) {
        this.context = context;
        this.mtm = mtm;
    }

    public MtMessage getMessage() {
        return mtm;
    }
}
