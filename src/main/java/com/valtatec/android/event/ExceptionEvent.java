package com.valtatec.android.event;

import android.content.Context;

/**
 * An unexpected failure to show the user; handleError shows message in an error dialog.
 */
public class ExceptionEvent extends MessageEvent {

    public ExceptionEvent(String message) {
        super(message);
    }

    /**
     * EventBus also hands this event to MessageEvent subscribers; it is shown only by handleError,
     * which the ExceptionEvent subscribers call.
     */
    @Override
    public void handle(Context context) {
    }
}
