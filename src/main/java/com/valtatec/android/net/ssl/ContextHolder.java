/*
 * Wraps an Android Context in a ContextHolder, built only through the static create factory.
 */
package com.valtatec.android.net.ssl;

import android.content.Context;

public final class ContextHolder extends TrackeeRequestFactory {
    private Context context;

    private ContextHolder(Context context) {
        this.context = context;
    }

    public static ContextHolder create(Context context) {
        return new ContextHolder(context);
    }
}
