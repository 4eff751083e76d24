/*
 * Adds authentication headers to outgoing Spring REST requests based on the URL, then runs the
 * request and wraps the response in InterceptedResponse. A URL containing EP.SECURE or EP.UPLOAD
 * gets the username plus either the password, on the login path, or the stored token. The message
 * token request path gets username and password even outside those areas. Other requests go out
 * unchanged.
 */
package com.valtatec.android.rest.interceptor;

import android.content.Context;

import com.valtatec.android.util.AppPreferences;
import com.valtatec.model.common.constants.EP;

import java.io.IOException;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.EBean.Scope;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

@EBean(scope = Scope.Singleton)
public class AuthHeaderInterceptor implements ClientHttpRequestInterceptor {

    public Context context;

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {

        String requestURI = request.getURI().toString();

        // Matching is a substring test on the full URI string, so host or query text containing
        // either value also matches.
        if (requestURI.contains(EP.SECURE) || requestURI.contains(EP.UPLOAD)) {
            request.getHeaders().set("X-Auth-Username", AppPreferences.userName);
            // endsWith fails if a query string or trailing slash follows loginm, and the token is
            // then sent instead of the password.
            if(requestURI.endsWith("/user/loginm")){
                request.getHeaders().set("X-Auth-Password", AppPreferences.getPassword());
            }else {
                request.getHeaders().set("X-Auth-Token", AppPreferences.token);
            }
        } else if(requestURI.endsWith("/user/message/token/request")) {
            // Token requests outside the secure endpoints still send the credentials
            request.getHeaders().set("X-Auth-Username", AppPreferences.userName);
            request.getHeaders().set("X-Auth-Password", AppPreferences.getPassword());
        }

        // Headers must be set before execute; the wrapper is built around the real response after
        // the exchange.
        ClientHttpResponse originalResponse = execution.execute(request, body);
        InterceptedResponse response = new InterceptedResponse(this, originalResponse);
        return response;
    }
}
