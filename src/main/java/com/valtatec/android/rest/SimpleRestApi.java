/*
 * Declares an AndroidAnnotations REST interface with byte-array, form and string converters, an
 * auth-header interceptor and a custom request factory. It exposes only the underlying
 * RestTemplate and the base URL, so callers issue requests directly on the template. Error-handler
 * registration comes from RestClientErrorHandling.
 */
package com.valtatec.android.rest;

import com.valtatec.android.rest.interceptor.AuthHeaderInterceptor;
import com.valtatec.android.net.ssl.TrackeeRequestFactory;

import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientErrorHandling;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

@Rest(converters = {ByteArrayHttpMessageConverter.class,
        FormHttpMessageConverter.class,
        StringHttpMessageConverter.class},
        interceptors = {AuthHeaderInterceptor.class},
        requestFactory = TrackeeRequestFactory.class)
public interface SimpleRestApi extends RestClientErrorHandling {

    // Callers send every request through this template, because the interface declares no endpoint
    // methods.
    RestTemplate getRestTemplate();

    void setBaseUrl(String baseUrl);
}
