/*
 * Stand-in for SocialAuth Android's DialogListener (org.brickred.socialauth.android, not served):
 * told how a sign-in dialog ended.
 */
package org.brickred.socialauth.android;

import android.os.Bundle;

public interface DialogListener {
    void onComplete(Bundle values);

    void onError(SocialAuthError error);

    void onCancel();

    void onBack();
}
