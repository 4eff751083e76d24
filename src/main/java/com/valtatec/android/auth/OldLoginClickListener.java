/*
 * Guards LoginAuthenticatorActivityOld.submitLogin. The user name is checked first, then the
 * password; the first empty field gets an inline error message and focus, and the login is not
 * started.
 */
package com.valtatec.android.auth;

import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.util.ValidationUtil;

final class OldLoginClickListener implements View.OnClickListener {
    final LoginAuthenticatorActivityOld activity;

    OldLoginClickListener(LoginAuthenticatorActivityOld activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        boolean valid = true;
        // Only one field is flagged per click, so with both fields empty the password error
        // appears only after the user name is filled and the button is pressed again. The
        // untrimmed text is checked, while submitLogin trims it.
        if (ValidationUtil.isEmpty(this.activity.usernameField.getText().toString())) {
            this.activity.usernameField.setError(this.activity.getResources().getString(R.string.provide_user_name));
            this.activity.usernameField.requestFocus();
            valid = false;
        } else if (ValidationUtil.isEmpty(this.activity.passwordField.getText().toString())) {
            this.activity.passwordField.setError(this.activity.getResources().getString(R.string.provide_password));
            this.activity.passwordField.requestFocus();
            valid = false;
        }
        if (valid)
            this.activity.submitLogin();
    }
}
