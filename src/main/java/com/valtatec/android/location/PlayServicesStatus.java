package com.valtatec.android.location;

/**
 * Values of LocationTracker.playServicesStatus.
 */
public final class PlayServicesStatus {
    public static final int NOT_CHECKED = 0;
    public static final int AVAILABLE = 1;
}
