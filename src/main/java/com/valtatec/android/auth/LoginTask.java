/*
 * Runs the login for LoginAuthenticatorActivity on a background thread through the shared
 * UserLoginService and packs the outcome into an Intent. A successful login fills in the account
 * name, type, session id as token, and password. Any failure puts only its message under
 * "ERR_MSG". onPostExecute passes the Intent to the activity's finishLogin, and cancelling clears
 * the activity's reference to the task.
 */
package com.valtatec.android.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.valtatec.android.R;
import com.valtatec.model.common.UserUi;

public final class LoginTask extends AsyncTask {
    final LoginAuthenticatorActivity owner;
    Activity activity;

    public LoginTask(LoginAuthenticatorActivity owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Both failure checks throw so they share the catch below. The keys "authAccount",
     * "accountType" and "authtoken" equal AccountManager's KEY_ACCOUNT_NAME, KEY_ACCOUNT_TYPE and
     * KEY_AUTHTOKEN, which finishLogin reads back.
     */
    private Intent buildResultIntent() {
        Bundle b = new Bundle();
        try {
            UserUi ui = AuthTypes.loginService.login(this.owner.username, this.owner.password);
            // HttpUserLoginService returns null when its request throws IOException, so a null
            // result here is shown as the server being unavailable.
            if (ui == null) {
                throw new IllegalStateException(this.activity.getString(R.string.ERROR_SERVER_NOT_AVAILABLE));
            }
            if (ui != null && ui.getSessionId() == null) {
                // A refused login parses to a user without a session; no account is added for it.
                throw new IllegalStateException(this.activity.getString(R.string.ERROR_BAD_CREDENTIALS));
            }
            b.putString("authAccount", this.owner.username);
            b.putString("accountType", this.owner.accountType);
            b.putString("authtoken", ui.getSessionId());
            b.putString("USER_PASS", this.owner.password);
        } catch (Exception e) {
            // The key is added even when the message is null, so finishLogin still takes the error
            // path and shows empty text.
            b.putString("ERR_MSG", e.getMessage());
        }
        Intent intent = new Intent();
        intent.putExtras(b);
        return intent;
    }

    protected final Object doInBackground(Object[] params) {
        return buildResultIntent();
    }

    protected final void onCancelled() {
        this.owner.loginTask = null;
    }

    protected final void onPostExecute(Object result) {
        this.owner.finishLogin((Intent) result);
    }
}
