/*
 * Stand-in for SocialAuth Android's SocialAuthError (org.brickred.socialauth.android, a sign-in
 * service SDK that is not served).
 */
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {
    private final Exception innerException;

    public SocialAuthError(String message, Exception innerException) {
        super(message);
        this.innerException = innerException;
    }

    public Exception getInnerException() {
        return innerException;
    }
}
