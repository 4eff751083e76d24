/*
 * Stand-in for Google Play services' api.Api (play-services-base): an API that a
 * GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api {
    public Api() {
    }
}
