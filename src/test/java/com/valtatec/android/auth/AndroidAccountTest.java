package com.valtatec.android.auth;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.testing.Steps;
import com.valtatec.android.util.KeyDecryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20 the app's Android account: the system finds the app's authenticator by its manifest entry,
 * binds it, and its login screen adds the account with the session token.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAccountTest {

    private static final String TYPE = "com.valtatec.android.auth";

    /** What AccountManager hears back from the authenticator. */
    static final class Answer extends IAccountAuthenticatorResponse.Stub {
        Bundle result;
        String error;

        @Override
        public void onResult(Bundle value) {
            result = value;
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int code, String message) {
            error = message;
        }
    }

    /** Binds the authenticator as the system does: the service that answers the authenticator action. */
    private static IAccountAuthenticator authenticator() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals(AuthenticationService.class.getName(), found.get(0).serviceInfo.name);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        return IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(AuthenticationService.class, bind).create().get().onBind(bind));
    }

    private static ActivityController<LoginAuthenticatorActivity> loginScreen(Bundle answer) {
        Intent login = answer.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(LoginAuthenticatorActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginAuthenticatorActivity.class, login).setup();
    }

    private static void submit(LoginAuthenticatorActivity screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.etUserName)).setText(user);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        screen.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void addAccountThenGetItsToken() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"acctdora\",\"roles\":\"BASIC\"}", KeyDecryptor.encrypt("secret1"));
        IAccountAuthenticator authenticator = authenticator();
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());

        // "Add account" opens the app's login screen, which needs both fields and a right password
        Answer added = new Answer();
        authenticator.addAccount(added, TYPE, "Session Key", null, new Bundle());
        ActivityController<LoginAuthenticatorActivity> screen = loginScreen(added.result);
        submit(screen.get(), "", "secret1");
        assertEquals(screen.get().getString(R.string.provide_user_name), Steps.error(screen.get(), R.id.etUserName));
        submit(screen.get(), "acctdora", "wrong");
        TextView status = screen.get().findViewById(R.id.login_status_message);
        waitFor("the refusal", () -> status.getText().toString().equals(screen.get().getString(R.string.ERROR_BAD_CREDENTIALS)));
        assertTrue(status.isShown());
        assertEquals(0, accounts.getAccountsByType(TYPE).length);
        submit(screen.get(), "acctdora", "secret1");
        waitFor("the account to be added", screen.get()::isFinishing);
        Account account = accounts.getAccountsByType(TYPE)[0];
        assertEquals("acctdora", account.name);
        String token = accounts.peekAuthToken(account, "Session Key");
        assertEquals(200, Steps.status("/user/synch", "acctdora", token));
        assertEquals(token, added.result.getString(AccountManager.KEY_AUTHTOKEN));

        // a token is handed out from the account; once dropped, the stored password gets a new one
        Answer got = new Answer();
        authenticator.getAuthToken(got, account, "Session Key", new Bundle());
        assertEquals(token, got.result.getString(AccountManager.KEY_AUTHTOKEN));
        accounts.invalidateAuthToken(TYPE, token);
        authenticator.getAuthToken(got, account, "Session Key", new Bundle());
        String fresh = got.result.getString(AccountManager.KEY_AUTHTOKEN);
        assertEquals(200, Steps.status("/user/synch", "acctdora", fresh));
        assertTrue(!token.equals(fresh));
        // an unknown token type is refused; without a password the login screen is asked for
        authenticator.getAuthToken(got, account, "Other", new Bundle());
        assertEquals("invalid authTokenType", got.result.getString(AccountManager.KEY_ERROR_MESSAGE));
        accounts.invalidateAuthToken(TYPE, fresh);
        accounts.clearPassword(account);
        authenticator.getAuthToken(got, account, "Session Key", new Bundle());
        assertEquals("acctdora", ((Intent) got.result.getParcelable(AccountManager.KEY_INTENT)).getStringExtra("ACCOUNT_NAME"));
        // logging in there stores the password again on the account that already exists
        ActivityController<LoginAuthenticatorActivity> again = loginScreen(got.result);
        submit(again.get(), "acctdora", "secret1");
        waitFor("the login to finish", again.get()::isFinishing);
        assertEquals("secret1", accounts.getPassword(account));
    }
}
