/*
 * Stand-in for SocialAuth Android's SocialAuthListener (org.brickred.socialauth.android, not
 * served): receives the result of an asynchronous provider call.
 */
package org.brickred.socialauth.android;

public interface SocialAuthListener<T> {
    void onExecute(String provider, T result);

    void onError(SocialAuthError error);
}
