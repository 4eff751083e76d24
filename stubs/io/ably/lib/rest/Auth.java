/*
 * Stand-in for Ably's Auth (io.ably:ably-java). A client authenticates with its key, or with a
 * token request that its authCallback supplies (the app's backend signs it). Ably's servers are
 * not reached, so the token request is only fetched, not exchanged.
 */
package io.ably.lib.rest;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.ErrorInfo;

public class Auth {

    public interface TokenCallback {
        Object getTokenRequest(TokenParams params) throws AblyException;
    }

    public static class TokenParams {
        public long ttl;
        public String capability;
        public String clientId;
        public long timestamp;

        public TokenParams() {
        }
    }

    public static class TokenRequest extends TokenParams {
        public String keyName;
        public String nonce;
        public String mac;

        public TokenRequest() {
        }
    }

    private final ClientOptions options;
    private Object tokenRequest;

    public Auth(ClientOptions options) throws AblyException {
        if (options.key == null && options.authCallback == null) {
            throw new AblyException(new ErrorInfo("No authentication options provided", 400, 40000));
        }
        this.options = options;
    }

    /**
     * Key clients are authorized at once; token clients ask their authCallback the first time.
     */
    public synchronized void authorize() throws AblyException {
        if (options.authCallback == null || tokenRequest != null) {
            return;
        }
        TokenParams params = new TokenParams();
        params.clientId = options.clientId;
        Object request;
        try {
            request = options.authCallback.getTokenRequest(params);
        } catch (AblyException e) {
            throw e;
        } catch (Exception e) {
            throw new AblyException(new ErrorInfo("authCallback failed: " + e, 401, 40170));
        }
        if (request == null) {
            throw new AblyException(new ErrorInfo("authCallback returned no token request", 401, 40170));
        }
        tokenRequest = request;
    }
}
