/*
 * Background login for LoginAuthenticatorActivityOld that calls the shared UserLoginService. It
 * builds an Intent holding the account name, the type, the session id as token, and the password.
 * An exception thrown while filling the bundle adds its message under "ERR_MSG".
 */
package com.valtatec.android.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.valtatec.model.common.UserUi;

/**
 * {@linkplain OldLoginTask} Old async login task.
 * 
 */
public final class OldLoginTask extends AsyncTask {
    final LoginAuthenticatorActivityOld owner;
    Activity activity;

    public OldLoginTask(LoginAuthenticatorActivityOld owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    private Intent buildResultIntent() {
        Bundle b = new Bundle();
        try {
            UserUi ui = AuthTypes.loginService.login(this.owner.username, this.owner.password);
            // Entries put before a failure stay in the bundle. When login returns null, the
            // NullPointerException at getSessionId leaves the account name and type alongside
            // "ERR_MSG".
            b.putString("authAccount", this.owner.username);
            b.putString("accountType", this.owner.accountType);
            b.putString("authtoken", ui.getSessionId());
            b.putString("USER_PASS", this.owner.password);
        } catch (Exception e) {
            b.putString("ERR_MSG", e.getMessage());
        }
        Intent i = new Intent();
        i.putExtras(b);
        return i;
    }

    protected final Object doInBackground(Object[] params) {
        return buildResultIntent();
    }

    /**
     * Clears the owner's reference so the activity no longer holds a cancelled task.
     */
    protected final void onCancelled() {
        this.owner.loginTask = null;
    }

    protected final void onPostExecute(Object result) {
    }
}
