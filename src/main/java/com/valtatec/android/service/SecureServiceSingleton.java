package com.valtatec.android.service;

import android.content.Context;

import com.valtatec.android.rest.TrackeeRestClient2;
import com.valtatec.android.rest.error.ContextErrorHandler;
import com.valtatec.model.common.constants.EP;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SecureServiceSingleton extends SecureService {

    private Context context;
    private static SecureServiceSingleton instance = null;

    private SecureServiceSingleton(Context context) {
        this.context = context;
    }

    /**
     * Created once with the application context; the client is rooted at the secure endpoints.
     */
    public static SecureServiceSingleton getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SecureServiceSingleton(context.getApplicationContext());
            instance.errorHandler = ContextErrorHandler.create(instance.context);
            instance.restClient = new TrackeeRestClient2(instance.context);
            instance.restClient.setRootUrl(EP.SECURE_EP);
            instance.restClient.setRestErrorHandler(instance.errorHandler);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
}
