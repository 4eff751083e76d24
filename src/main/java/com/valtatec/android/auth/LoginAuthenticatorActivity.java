/*
 * Login screen that ValtaTecAuthenticator opens through AccountManager, both to add an account and
 * when no token can be found. onCreate wires the form and fills in the user name from
 * AppPreferences when one is set. LoginClickListener validates the form and calls submitLogin,
 * which stores the trimmed credentials in fields and starts a LoginTask. The task reads those
 * fields off the main thread and hands its result Intent back to finishLogin. finishLogin either
 * shows the error or saves the account, password and "Session Key" token, then returns the result.
 */
package com.valtatec.android.auth;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.util.AppPreferences;

@Deprecated
public class LoginAuthenticatorActivity extends AccountAuthenticatorActivity {

	EditText usernameField;
	EditText passwordField;

	private View statusView;
	private TextView statusMessageView;
	private View formView;

	private AccountManager accountManager;

	private final int resultCode = 1;

	Activity activity;
	LoginTask loginTask = null;

	String username;
	String password;
	String accountType;

	public LoginAuthenticatorActivity() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_login);

		accountManager = AccountManager.get(getBaseContext());
		activity = this;

		statusView = findViewById(R.id.login_status);
		statusMessageView = (TextView) findViewById(R.id.login_status_message);

		formView = findViewById(R.id.login_form);

		String userName = AppPreferences.userName;

		usernameField = (EditText) findViewById(R.id.etUserName);
		passwordField = (EditText) findViewById(R.id.etPassword);

		if (userName != null) {
			usernameField.setText(userName);
		}

		findViewById(R.id.btnLogin).setOnClickListener(
				new LoginClickListener(this));

		findViewById(R.id.btnCancel).setOnClickListener(
				new CancelClickListener(this));

	}

	public void submitLogin() {

		// The trimmed values are the ones sent and stored, so a password with surrounding spaces
		// is saved without them.
		username = usernameField.getText().toString().trim();
		password = passwordField.getText().toString().trim();
		accountType = "com.valtatec.android.auth";

		statusMessageView.setText(R.string.login_progress_signing_in);
		statusView.setVisibility(View.VISIBLE);

		// username, password and accountType must be set before the task starts, because LoginTask
		// reads them from its background thread.
		loginTask = new LoginTask(this, this);

		loginTask.execute((Void) null);

	}

	/**
	 * Called with LoginTask's result: an error shows its message, a login adds the account with
	 * its session token and returns the result to AccountManager.
	 */
	public void finishLogin(Intent intent) {
		loginTask = null;
		if (intent.hasExtra("ERR_MSG")) {
			statusMessageView.setText(intent.getStringExtra("ERR_MSG"));
			return;
		}
		Account account = new Account(username, accountType);
		// addAccountExplicitly returns false when the account already exists or cannot be added;
		// in that case the stored password is replaced instead.
		if (!accountManager.addAccountExplicitly(account, password, null)) {
			accountManager.setPassword(account, password);
		}
		accountManager.setAuthToken(account, "Session Key", intent.getStringExtra(AccountManager.KEY_AUTHTOKEN));
		// AccountAuthenticatorActivity delivers these extras to the waiting
		// AccountAuthenticatorResponse when the activity finishes, so the caller of addAccount or
		// getAuthToken receives them.
		setAccountAuthenticatorResult(intent.getExtras());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// resultCode is 1, so this sets 0, the value of RESULT_CANCELED.
		setResult(resultCode - 1);
		super.onBackPressed();
	}
}
