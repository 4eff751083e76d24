/*
 * Stand-in for SocialAuth Android's SocialAuthAdapter (org.brickred.socialauth.android, a sign-in
 * service SDK that is not served). No provider can be reached from here, so a sign-in ends at once
 * in the dialog listener's onError, and a profile request in its listener's onError.
 */
package org.brickred.socialauth.android;

import android.content.Context;

public class SocialAuthAdapter {

    public enum Provider {
        FACEBOOK,
        GOOGLEPLUS
    }

    private final DialogListener dialogListener;

    public SocialAuthAdapter(DialogListener listener) {
        this.dialogListener = listener;
    }

    public void addConfig(Provider provider, String key, String secret, String permissions) throws Exception {
    }

    public void addCallBack(Provider provider, String callBack) {
    }

    public void authorize(Context context, Provider provider) {
        dialogListener.onError(new SocialAuthError("Could not sign in with " + provider,
                new IllegalStateException(provider + " sign-in service is not reachable")));
    }

    public void getUserProfileAsync(SocialAuthListener listener) {
        listener.onError(new SocialAuthError("Not signed in",
                new IllegalStateException("no provider is signed in")));
    }
}
