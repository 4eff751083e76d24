/*
 * Keeps one process-wide AuthHeaderInterceptor, created on the first getInstance call. The current
 * OnViewChangedNotifier is cleared during construction and restored afterwards.
 */
package com.valtatec.android.rest.interceptor;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingletonAuthInterceptor
        extends AuthHeaderInterceptor {

    private Context context7;
    private static SingletonAuthInterceptor instance;

    private SingletonAuthInterceptor(Context context) {
        this.context7 = context;
    }

    public static SingletonAuthInterceptor getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application Context is stored, not the one passed in. Once the instance exists,
            // later callers' Contexts are ignored.
            instance = new SingletonAuthInterceptor(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
}
