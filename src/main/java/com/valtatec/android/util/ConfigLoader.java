package com.valtatec.android.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfigLoader extends AppUtil {

    private static ConfigLoader instance;

    /**
     * Lazily creates one instance that holds the application context, so no activity is retained.
     * The view-change notifier is null while the instance is built and is put back afterwards.
     */
    public static ConfigLoader getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ConfigLoader(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private Context context;

    private ConfigLoader(Context context) {
        this.context = context;
    }
}
