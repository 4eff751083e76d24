/*
 * Supplies a hand-wired PoiUploadClient for code outside AndroidAnnotations injection. The first
 * getInstance call builds one instance from the application context and sets each field the
 * annotations would otherwise inject. Later calls return that same instance and ignore their
 * context argument.
 */
package com.valtatec.android.service;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.rest.SimpleRestClient;
import com.valtatec.android.rest.error.ContextErrorHandler;
import com.valtatec.android.rest.interceptor.SingletonAuthInterceptor;
import com.valtatec.model.common.constants.EP;
import com.valtatec.model.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.springframework.http.client.ClientHttpRequestInterceptor;

/**
 * Factory class client.
 */
public final class PoiUploadClientFactory extends PoiUploadClient {

    private Context context;
    private static PoiUploadClientFactory instance = null;

    /**
     * Private constructor.
     *
     * @param context context.
     */
    private PoiUploadClientFactory(Context context) {
        this.context = context;
    }

    /**
     * Get singleton instance.
     *
     * @param context context.
     * @return client.
     */
    public static PoiUploadClientFactory getInstance(Context context) {
        if (instance == null) {
            // The current view-change notifier is set aside while the bean is built and put back
            // once the wiring is done.
            OnViewChangedNotifier existingNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context instead of the passed one stops the singleton from
            // holding on to a shorter-lived context such as an activity.
            instance = new PoiUploadClientFactory(context.getApplicationContext());
            instance.poiDao = AsyncDao.getInstance(instance.context);
            instance.errorHandler = ContextErrorHandler.create(instance.context);
            instance.interceptor = SingletonAuthInterceptor.getInstance(instance.context);
            instance.restService = new SimpleRestClient(instance.context);
            instance.restService.setBaseUrl(CommonUtil.getRootUrl(EP.UPLOAD_EP));
            instance.restService.setRestErrorHandler(instance.errorHandler);
            List<ClientHttpRequestInterceptor> interceptorList = new ArrayList<>();
            interceptorList.add(instance.interceptor);
            // Replaces the template's interceptor list outright, leaving the auth interceptor as
            // the only one.
            instance.restService.getRestTemplate().setInterceptors(interceptorList);
            OnViewChangedNotifier.replaceNotifier(existingNotifier);
        }
        return instance;
    }


}
