/*
 * Lazily builds one application-wide LastSeenHelper bound to the application context. Its marker
 * DAO is wired to the AsyncDao instance by hand. The view-change notifier is cleared during
 * construction and restored afterwards.
 */
package com.valtatec.android.util;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LastSeenHelperSingleton extends LastSeenHelper {

    private static LastSeenHelperSingleton instance;
    private Context appContext;

    private LastSeenHelperSingleton(Context appContext) {
        this.appContext = appContext;
    }

    public static LastSeenHelperSingleton getInstance(Context appContext) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new LastSeenHelperSingleton(appContext.getApplicationContext());
            // The plain constructor leaves the @Bean field empty, so it is filled here before the
            // instance is returned.
            instance.markerDao = AsyncDao.getInstance(instance.appContext);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

}
