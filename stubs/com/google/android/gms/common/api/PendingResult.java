/*
 * Stand-in for Google Play services' api.PendingResult (play-services-base). The stand-in calls
 * complete at once, so the result is handed to the callback as soon as it is set.
 */
package com.google.android.gms.common.api;

public final class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
