/*
 * Account authenticator that AccountManager reaches through AuthenticationService's binder.
 * addAccount, and getAuthToken when no token can be found, both answer with an Intent that opens
 * LoginAuthenticatorActivity and carries the AccountAuthenticatorResponse. getAuthToken first
 * rejects unknown token types, then returns a cached token, then tries a new login with the stored
 * password. It falls back to the login screen only when all of those yield nothing. The other
 * operations return null, except hasFeatures, which reports false.
 */
package com.valtatec.android.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.valtatec.model.common.UserUi;

public final class ValtaTecAuthenticator extends AbstractAccountAuthenticator {

	/**
	 * Prefix for every debug message here, each of which is logged under the tag "valtatec".
	 */
	private String logTag = "valtatecAuthenticator";
	private final Context context;

	public ValtaTecAuthenticator(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * No account is returned directly; the KEY_INTENT bundle tells AccountManager to launch the
	 * login activity, which later delivers the account through the response it was given.
	 */
	@Override
	public Bundle addAccount(AccountAuthenticatorResponse response,
			String accountType, String authTokenType,
			String[] requiredFeatures, Bundle options) {
		Log.d("valtatec", logTag + "> addAccount");

		Intent intent = new Intent(context, LoginAuthenticatorActivity.class);
		intent.putExtra("ACCOUNT_TYPE", accountType);
		intent.putExtra("AUTH_TYPE", authTokenType);
		// Marks that the account is to be added rather than authenticated
		intent.putExtra("IS_ADDING_ACCOUNT", true);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
				response);

		Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);

		return bundle;
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse response,
			String accountType) {
		return null;
	}

	@Override
	public String getAuthTokenLabel(String authTokenType) {
		return AuthTypes.getAuthTokenLabel(authTokenType);
	}

	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse response,
			Account account, Bundle options) {
		return null;
	}

	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse response,
			Account account, String authTokenType, Bundle options) {
		Log.d("valtatec", logTag + "> getAuthToken");

		// Checked before any lookup, so a type outside the three known ones gets an error bundle
		// rather than the login screen.
		if (!AuthTypes.isSupportedAuthTokenType(authTokenType)) {
			Bundle result = new Bundle();
			result.putString(AccountManager.KEY_ERROR_MESSAGE,
					"invalid authTokenType");
			return result;
		}

		final AccountManager am = AccountManager.get(context);
		// peekAuthToken returns only a cached token, or null when none is cached or it was
		// invalidated, without contacting the server.
		String authToken = am.peekAuthToken(account, authTokenType);
		Log.d("valtatec", logTag + "> peekAuthToken returned - " + authToken);

		// Lets give another try to authenticate the user
		if (TextUtils.isEmpty(authToken)) {
			// This is the password saved by LoginAuthenticatorActivity through
			// addAccountExplicitly or setPassword; it is null when none was stored.
			final String password = am.getPassword(account);
			if (password != null) {
				try {
					Log.d("valtatec", logTag
							+ "> re-authenticating with the existing password");
					final UserUi userUi = AuthTypes.loginService.login(
							account.name, password);
					// A refused login gives a null session id, and a failed request gives a null
					// userUi whose NullPointerException is caught. Either way the token stays
					// empty and the code falls through to the login screen.
					authToken = userUi.getSessionId();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		// These keys follow AccountManager's contract for a successful getAuthToken: the account
		// name, the account type and the token.
		if (!TextUtils.isEmpty(authToken)) {
			final Bundle result = new Bundle();
			result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
			result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
			result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
			return result;
		}

		// Unlike addAccount, this intent names the existing account and leaves out
		// "IS_ADDING_ACCOUNT".
		Intent intent = new Intent(context, LoginAuthenticatorActivity.class);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
				response);
		intent.putExtra("ACCOUNT_TYPE", account.type);
		intent.putExtra("AUTH_TYPE", authTokenType);
		intent.putExtra("ACCOUNT_NAME", account.name);
		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;

	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse response,
			Account account, String authTokenType, Bundle options) {
		return null;
	}

	/**
	 * Every feature query answers false, so an AccountManager lookup that requires any feature
	 * matches no account of this type.
	 */
	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse response,
			Account account, String[] features) {
		final Bundle result = new Bundle();
		result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
		return result;
	}

}
