/*
 * Model of a server error payload, with a factory that builds one from a Spring HTTP status
 * exception.
 */
package com.valtatec.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.valtatec.android.util.JsonUtil;

import org.springframework.web.client.HttpStatusCodeException;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServerError {
    public String error;
    public String path;
    public String timestamp;
    public String message;
    public String status;

    /**
     * First tries to parse the response body as a ServerError. If that yields anything else, the
     * raw body becomes the message and the status code fills error and status; for example, a 404
     * with body "oops" gets status "NOT_FOUND".
     */
    public static ServerError from(HttpStatusCodeException hsce) {
        ServerError log = null;
        String body = hsce.getResponseBodyAsString();
        Object entObj = JsonUtil.readObject(body, ServerError.class);
        if (entObj instanceof ServerError) {
            log = (ServerError) entObj;
        } else {
            log = new ServerError();
            log.message = body;
            log.error = hsce.getStatusCode().toString();
            log.status = hsce.getStatusCode().name();
        }
        return log;
    }
}
