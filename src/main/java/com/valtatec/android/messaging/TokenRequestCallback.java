/*
 * Supplies Ably token requests by asking the owner's trackerDao openService to create a new one
 * whenever the library needs a token.
 */
package com.valtatec.android.messaging;

import io.ably.lib.rest.Auth;

final class TokenRequestCallback implements Auth.TokenCallback {
    final AblyMessagingService owner;

    TokenRequestCallback(AblyMessagingService ams) {
        owner = ams;
    }

    @Override
    public final Object getTokenRequest(Auth.TokenParams tokenParams) {
        return owner.trackerDao.openService.createTokenRequest();
    }
}
