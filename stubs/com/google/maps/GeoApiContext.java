/*
 * Stand-in for the Google Maps Services client's GeoApiContext (com.google.maps:google-maps-services;
 * the served client only talks to Google's server and its address cannot be set). No server is
 * called, so the key and timeouts have nothing to act on; the query rate limit is kept by spacing
 * the requests.
 */
package com.google.maps;

import java.util.concurrent.TimeUnit;

public class GeoApiContext {
    private long minIntervalMillis;
    private long lastRequestAt;

    public GeoApiContext() {
    }

    public GeoApiContext setApiKey(String apiKey) {
        return this;
    }

    public GeoApiContext setQueryRateLimit(int maxQps) {
        this.minIntervalMillis = maxQps > 0 ? 1000L / maxQps : 0L;
        return this;
    }

    public GeoApiContext setConnectTimeout(long timeout, TimeUnit unit) {
        return this;
    }

    public GeoApiContext setReadTimeout(long timeout, TimeUnit unit) {
        return this;
    }

    public GeoApiContext setWriteTimeout(long timeout, TimeUnit unit) {
        return this;
    }

    /**
     * Waits until the next request is allowed by the query rate limit.
     */
    synchronized void awaitRateLimit() throws InterruptedException {
        long wait = lastRequestAt + minIntervalMillis - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastRequestAt = System.currentTimeMillis();
    }
}
