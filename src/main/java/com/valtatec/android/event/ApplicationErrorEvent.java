package com.valtatec.android.event;

/**
 * An error reported by the server, with its HTTP status code; errorType is as in
 * ServerSideErrorEvent.
 */
public class ApplicationErrorEvent extends MessageEvent {

    public int code;
    public int errorType;

    public ApplicationErrorEvent(int errorType) {
        this.errorType = errorType;
    }
}
