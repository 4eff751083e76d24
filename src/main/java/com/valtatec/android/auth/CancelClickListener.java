/*
 * Click listener that closes the LoginAuthenticatorActivity it was built with, keeping whatever
 * result was last set rather than setting one as onBackPressed does.
 */
package com.valtatec.android.auth;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final LoginAuthenticatorActivity activity;

    CancelClickListener(LoginAuthenticatorActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
