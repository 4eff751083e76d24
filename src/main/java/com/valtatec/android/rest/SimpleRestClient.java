/*
 * Implements SimpleRestApi by hand. It builds one RestTemplate whose converters are replaced with
 * byte-array, form and string converters, whose interceptor list holds the auth interceptor from
 * SingletonAuthInterceptor, and whose requests come from a request factory built from the context.
 * It defines no endpoint methods: callers get the template from getRestTemplate and send requests
 * on it. setBaseUrl and setRestErrorHandler only store their values.
 */
package com.valtatec.android.rest;

import android.content.Context;

import com.valtatec.android.rest.interceptor.SingletonAuthInterceptor;
import com.valtatec.android.net.ssl.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class SimpleRestClient implements SimpleRestApi {
    private RestTemplate restTemplate = new RestTemplate();
    private HashMap<String, String> pathParams;
    private String baseUrl = "";
    private RestErrorHandler errorHandler = null;

    public SimpleRestClient(Context context) {
        // Clearing first removes the template's default converters, so only the three added below
        // are consulted, in the order they are added.
        this.restTemplate.getMessageConverters().clear();
        this.restTemplate.getMessageConverters().add(new ByteArrayHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
        this.restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        this.restTemplate.setInterceptors(new ArrayList());
        this.restTemplate.getInterceptors().add(SingletonAuthInterceptor.getInstance(context));
        this.restTemplate.setRequestFactory(ContextHolder.create(context));
        this.pathParams = new HashMap();
    }

    @Override
    public final RestTemplate getRestTemplate() {
        // Returns the live template rather than a copy; converters or interceptors a caller adds
        // through it affect every later request on this instance.
        return this.restTemplate;
    }

    @Override
    public final void setBaseUrl(String rootUrl) {
        this.baseUrl = rootUrl;
    }

    @Override
    public final void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.errorHandler = restErrorHandler;
    }
}
