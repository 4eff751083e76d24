/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which uploads events
 * to Google's servers. Here each event and user property is written to the log and nothing else
 * is kept.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.i(TAG, "event " + name + " " + params);
        }
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) {
            Log.i(TAG, "user property " + name + "=" + value);
        }
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String SEARCH_TERM = "search_term";
        public static final String SIGN_UP_METHOD = "sign_up_method";

        private Param() {
        }
    }
}
