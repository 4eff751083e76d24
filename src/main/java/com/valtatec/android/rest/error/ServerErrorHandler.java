/*
 * Turns REST client exceptions into EventBus events that carry error keys. A
 * ResourceAccessException is mapped by its cause: connect or EOF failure, unknown host, or
 * timeout. An HTTP status error is parsed into a ServerError and routed by status, with 401 split
 * further by the server message. Anything else is logged and posted as a generic failure. Each
 * exception's cause is logged first, and at most one event is posted.
 */
package com.valtatec.android.rest.error;

import android.util.Log;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.Event.UnknownHostErrorEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ServerError;

import de.greenrobot.event.EventBus;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.ResourceAccessException;

@EBean
public class ServerErrorHandler implements RestErrorHandler {

    /**
     * Filled by AndroidAnnotations injection, or by ContextErrorHandler's constructor.
     */
    @Bean(AppDao.class)
    AppDao dao;

    @Override
    public void onRestClientExceptionThrown(NestedRuntimeException e) {
        // This logs the stack trace of the cause, not of e itself; the checks below also go by
        // getCause.
        ToastLogUtil.logError("RestErrorHandlerImpl", "EXCEPTION", Log.getStackTraceString(e.getCause()));
        // A refused connection and a stream that ends mid-response are both reported as the server
        // being unavailable.
        if (e instanceof ResourceAccessException && (e.getCause() instanceof ConnectException || e.getCause() instanceof EOFException)) {
            EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_SERVER_NOT_AVAILABLE", 0));
        } else if (e instanceof ResourceAccessException && e.getCause() instanceof UnknownHostException) {
            EventBus.getDefault().post(new UnknownHostErrorEvent());
        } else if (e instanceof ResourceAccessException && e.getCause() instanceof SocketTimeoutException) {
            EventBus.getDefault().post(new ServerTimeOutEvent("ERROR_SERVER_TIME_OUT"));
        } else if (e instanceof HttpStatusCodeException) {
            HttpStatusCodeException statusCodeException = (HttpStatusCodeException) e;
            // The parsed error and message fields feed the log line and the key routing below.
            ServerError serverError = ServerError.from(statusCodeException);
            HttpStatus statusCode = statusCodeException.getStatusCode();
            ToastLogUtil.logError("RestErrorHandlerImpl", "SERVER_ERROR", "statusCode", statusCode.toString(),
                    "error", serverError.error, "serverMessage", serverError.message);

            String message = serverError.message;
            boolean isHandled = false;

            if (statusCodeException instanceof HttpClientErrorException) {
                if (statusCodeException.getStatusCode().equals(HttpStatus.UNAUTHORIZED)) {
                    // message is dereferenced here, so a 401 must carry a non-null message or this
                    // throws NullPointerException.
                    if (message.equals("ERROR_SESSION_EXPIRED_EXCEPTION")) {
                        EventBus.getDefault().post(new ServerSessionExpiredEvent(message));
                    } else if (message.equals("ERROR_BAD_CREDENTIALS")) {
                        EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_BAD_CREDENTIALS", 0));
                    } else if (message.startsWith("ERROR_BAD_CREDENTIALS")) {
                        ServerSideErrorEvent event = new ServerSideErrorEvent("ERROR_ACCOUNT_EXPIRING_WITH_MORE_TRIES", 1);
                        event.msgParam = message != null && message.startsWith("ERROR_BAD_CREDENTIALS") ?
                                message.replace("ERROR_BAD_CREDENTIALS:", "") : message;
                        EventBus.getDefault().post(event);
                    } else if (message.equals("ERROR_USER_NOT_FOUND")) {
                        EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_USER_NOT_FOUND", 1));
                    } else if (message.equals("ERROR_ACCOUNT_LOCKED_EXCEPTION")) {
                        EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_ACCOUNT_LOCKED_EXCEPTION", 1));
                    } else {
                        EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_UNAUTHORISED_ACCESS", 0));
                    }
                    // Every 401 and every 400 set isHandled. The other client statuses post
                    // without setting it, but the block below only matches
                    // HttpServerErrorException, so they post nothing more.
                    isHandled = true;
                } else if (statusCodeException.getStatusCode().equals(HttpStatus.BAD_REQUEST)) {
                    // A 400 uses the server's own message as the event key.
                    EventBus.getDefault().post(new ServerSideErrorEvent(message, 0));
                    isHandled = true;
                } else if (statusCodeException.getStatusCode().equals(HttpStatus.LOCKED)) {
                    EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_ACCOUNT_LOCKED_EXCEPTION", 1));
                } else if (statusCodeException.getStatusCode().equals(HttpStatus.NOT_FOUND)) {
                    EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_SERVER_NOT_AVAILABLE_DUE_TO_MAINTENANCE", 0));
                } else if (statusCodeException.getStatusCode().equals(HttpStatus.FORBIDDEN)) {
                    EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_UNAUTHORISED_ACCESS", 0));
                } else if (statusCodeException.getStatusCode().equals(HttpStatus.UPGRADE_REQUIRED)) {
                    // A client status not listed in this chain posts no event.
                    EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_VERSION_NOT_SUPPORTED", 1));
                }
            }

            if (!isHandled) {
                String serverMessage = serverError.message;
                // Only 500 and 503 post here, and 500 passes the server message through. Other 5xx
                // codes post nothing.
                if (statusCodeException instanceof HttpServerErrorException) {
                    if (statusCode.equals(HttpStatus.INTERNAL_SERVER_ERROR)) {
                        EventBus.getDefault().post(new ServerSideErrorEvent(serverMessage, 0));
                    } else if (statusCode.equals(HttpStatus.SERVICE_UNAVAILABLE)) {
                        EventBus.getDefault().post(new ServerSideErrorEvent("ERROR_SERVER_NOT_AVAILABLE", 0));
                    }
                }
            }

        } else {
            // This branch covers every other exception, including a ResourceAccessException whose
            // cause matched none of the checks above.
            ToastLogUtil.logError("RestErrorHandlerImpl",e.getClass().getName(),
                    "RestErrorHandlerImpl: unhandled/unknown expception",e.getMessage());
            EventBus.getDefault().post(new ServerSideErrorEvent("UNKNOWN_ERROR_OPERATION_FAILED_ERROR_REF_", 0));
        }
    }
}
