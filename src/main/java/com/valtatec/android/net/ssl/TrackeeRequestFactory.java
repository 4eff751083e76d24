package com.valtatec.android.net.ssl;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * Request factory of the REST clients. HTTPS connections get their sockets through
 * SSLSocketFactoryWrapper, so SSLv3 is never the only protocol offered.
 */
public class TrackeeRequestFactory extends SimpleClientHttpRequestFactory {

    public TrackeeRequestFactory() {
        // Request bodies are buffered, not streamed: in streaming mode the JDK's HttpURLConnection
        // drops the body of a 401 answer, which holds the server's error message.
        setOutputStreaming(false);
    }

    @Override
    protected void prepareConnection(HttpURLConnection connection, String httpMethod) throws IOException {
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection https = (HttpsURLConnection) connection;
            https.setSSLSocketFactory(new SSLSocketFactoryWrapper(https.getSSLSocketFactory()));
        }
        super.prepareConnection(connection, httpMethod);
    }
}
