package com.valtatec.android.service;

import android.content.Context;

import com.valtatec.android.rest.CoreRestClient;
import com.valtatec.android.rest.error.ContextErrorHandler;
import com.valtatec.model.common.constants.EP;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OpenServiceSingleton extends OpenService {

    private Context context;
    private static OpenServiceSingleton instance = null;

    private OpenServiceSingleton(Context context) {
        this.context = context;
    }

    /**
     * Created once with the application context; the client is rooted at the open endpoints.
     */
    public static OpenServiceSingleton getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new OpenServiceSingleton(context.getApplicationContext());
            instance.errorHandler = ContextErrorHandler.create(instance.context);
            instance.restClient = new CoreRestClient(instance.context);
            instance.restClient.setRootUrl(EP.OPEN_EP);
            instance.restClient.setRestErrorHandler(instance.errorHandler);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
}
