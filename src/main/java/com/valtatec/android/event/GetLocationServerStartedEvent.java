package com.valtatec.android.event;

/**
 * The location service has started.
 */
public class GetLocationServerStartedEvent {
}
