/*
 * Wraps a ClientHttpResponse, forcing its Content-Type header to application/json when
 * constructed. Status, headers and close are forwarded to the wrapped response. getBody returns a
 * fresh stream over body when body is set, and otherwise returns the wrapped response's stream.
 */
package com.valtatec.android.rest.interceptor;

import com.valtatec.android.util.ToastLogUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;

final class InterceptedResponse implements ClientHttpResponse {
    final AuthHeaderInterceptor interceptor;
    private ClientHttpResponse delegate;
    private byte[] body;

    public InterceptedResponse(AuthHeaderInterceptor interceptor, ClientHttpResponse response) {
        this.interceptor = interceptor;
        this.body = null;
        // delegate is assigned before the header call, so forwarding still works if that call
        // throws. A failure, for example on read-only headers, is logged and the response keeps
        // its declared type.
        try {
            this.delegate = response;
            // Every response is treated as JSON regardless of what the server declared
            delegate.getHeaders().set("Content-Type", "application/json");
        } catch (Exception e) {
            ToastLogUtil.logException("RestInterceptor", e);
        }
    }

    @Override
    public final InputStream getBody() throws IOException {
        // When body is set, each call returns a new stream from the start of the array, so the
        // body can be read more than once. Without it, reads consume the wrapped stream.
        return body != null ? new ByteArrayInputStream(body) : this.delegate.getBody();
    }

    @Override
    public final HttpHeaders getHeaders() {
        return this.delegate.getHeaders();
    }

    @Override
    public final void close() {
        // Closing releases the wrapped response, so call it only once reading is done.
        this.delegate.close();
    }

    @Override
    public final int getRawStatusCode() throws IOException {
        return this.delegate.getRawStatusCode();
    }

    @Override
    public final HttpStatus getStatusCode() throws IOException {
        return this.delegate.getStatusCode();
    }

    @Override
    public final String getStatusText() throws IOException {
        return this.delegate.getStatusText();
    }
}
