package com.valtatec.android.service;

import android.content.Context;

import com.valtatec.android.messenger.BackgroundMessenger;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationServiceSingleton extends LocationService {

    private Context context;
    private static LocationServiceSingleton instance = null;

    private LocationServiceSingleton(Context context) {
        this.context = context;
    }

    public static LocationServiceSingleton getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new LocationServiceSingleton(context.getApplicationContext());
            instance.messenger = BackgroundMessenger.getInstance(instance.context);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
}
