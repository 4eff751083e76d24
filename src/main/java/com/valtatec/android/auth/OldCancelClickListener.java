/*
 * Click listener that finishes the LoginAuthenticatorActivityOld it holds, in the same way
 * CancelClickListener closes the newer login screen.
 */
package com.valtatec.android.auth;

import android.view.View;

final class OldCancelClickListener implements View.OnClickListener {
    final LoginAuthenticatorActivityOld activity;

    OldCancelClickListener(LoginAuthenticatorActivityOld activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
