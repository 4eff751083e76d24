/*
 * Maps auth token type strings to labels and says which types the authenticator accepts. It also
 * holds the one shared UserLoginService, an HttpUserLoginService, used by both login tasks and the
 * authenticator.
 */
package com.valtatec.android.auth;

public final class AuthTypes {

    /**
     * Matching is exact and case-sensitive, and a null type throws NullPointerException because
     * equals is called on it.
     */
    public static boolean isSupportedAuthTokenType(String authTokenType) {
        return authTokenType.equals("Session Key") || authTokenType.equals("AWS") || authTokenType.equals("Messaging");
    }

    /**
     * Each known type is its own label; any other type, such as "X", becomes "X (Label)", and null
     * gives "null (Label)".
     */
    public static String getAuthTokenLabel(String authTokenType) {
        if ("Session Key".equals(authTokenType)) {
            return "Session Key";
        } else if ("Messaging".equals(authTokenType)) {
            return "Messaging";
        } else if ("AWS".equals(authTokenType)) {
            return "AWS";
        } else
            return authTokenType + " (Label)";
    }

    public static final UserLoginService loginService = new HttpUserLoginService();
}
