/*
 * Drives the login screen: it pre-fills saved credentials, switches between personal and business
 * login, validates the form and runs the login off the UI thread. initContent restores the saved
 * user name, password and mode from AppPreferences. The two mode links persist the choice and call
 * setBusinessLoginMode, which updates businessLoginMode and the visible fields. buttonLoginClick
 * checks the inputs and builds the server user name, adding a business prefix when business mode
 * is saved. It passes that name to performLogin, which saves the credentials, calls the secure
 * service and leaves the screen on success.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Activity for login page
 * 
 */
@EActivity(R.layout.layout_login)
public class LoginActivity extends AbstractActivity {

	/**
	 * Username edit controller
	 */
	@ViewById
	EditText usernameInput;

	/**
	 * Password edit controller
	 */
	@ViewById
	EditText passwordInput;

	/**
	 * The save credentials checkbox controller
	 */
	@ViewById
	CheckBox saveCredentialsCheckBox;

	@ViewById
	TextView forgotPasswordView;

	@ViewById
	TextView businessNameLabel;

	@ViewById
	EditText businessNameInput;

	@ViewById
	TextView businessLoginView;

	@ViewById
	TextView personalLoginView;

	@ViewById
	Button loginButton;

	@InstanceState
	Boolean businessLoginMode = false;

	@Override
	public void onResume() {
		super.onResume();
		setTitle(R.string.login);
		usernameInput.setTypeface(robotoLight);
		passwordInput.setTypeface(robotoLight);
		businessNameInput.setTypeface(robotoLight);
		saveCredentialsCheckBox.setTypeface(robotoMedium);
		loginButton.setTypeface(robotoMedium);
	}

	@Override
	public final void initContent() {

		saveCredentialsCheckBox.setChecked(AppPreferences.saveCredentials);
		if (AppPreferences.saveCredentials) {
			String uiUsername = AppPreferences.userName;
			// Stored business user names carry the business name as a "business_user" prefix.
			if (ValidationUtil.isNotBlank(uiUsername) && uiUsername.contains("_")) {
				// Example: "acme_john" splits into two parts, so the text after the first
				// underscore, "john", is shown, and "acme_john_x" shows "john_x". "acme_" splits
				// into just ["acme"], because split drops trailing empty strings, and that part is
				// shown.
				String[] dbUserName = uiUsername.split("_");
				if (dbUserName.length > 1) {
					uiUsername = uiUsername.substring(uiUsername.indexOf('_') + 1);
				} else if (dbUserName.length == 1) {
					uiUsername = dbUserName[0];
				}
			}
			usernameInput.setText(uiUsername);
			passwordInput.setText(AppPreferences.getDecryptedPassword());
		}
		// Applied after the credentials; in business mode it fills the business name field from
		// AppPreferences.businessName.
		setBusinessLoginMode(AppPreferences.businessLogin);
	}

	@Click(R.id.tvBusinessLogin)
	public void tvBusinessLoginClick(View v) {
		// Persisting the mode lets the next initContent restore it; the screen is then updated to
		// match.
		AppPreferences.setBusinessLogin(LoginActivity.this, true);
		setBusinessLoginMode(true);
	}

	@Click(R.id.tvPersonalLogin)
	public void tvPersonalLoginClick(View v) {
		AppPreferences.setBusinessLogin(LoginActivity.this, false);
		setBusinessLoginMode(false);
	}

	/**
	 * Only the link for the other mode stays visible. Entering business mode also refills the
	 * business name field from the stored value, overwriting whatever was typed.
	 */
	private void setBusinessLoginMode(boolean businessLogin) {
		businessLoginMode = businessLogin;
		if (businessLoginMode) {
			businessNameLabel.setVisibility(View.VISIBLE);
			businessNameInput.setVisibility(View.VISIBLE);
			businessNameInput.setText(AppPreferences.businessName);
			businessLoginView.setVisibility(View.GONE);
			personalLoginView.setVisibility(View.VISIBLE);
		} else {
			businessNameLabel.setVisibility(View.GONE);
			businessNameInput.setVisibility(View.GONE);
			businessLoginView.setVisibility(View.VISIBLE);
			personalLoginView.setVisibility(View.GONE);
		}
	}

	/**
	 * Login button click handler for the page. Try to perform login on the
	 * server and perform validation.
	 */
	@Click(R.id.btnLogin)
	public void buttonLoginClick(View v) {
		// validateAllInputs covers only the user name, and if it fails no other check runs.
		// Otherwise each blank field gets its own error, so several errors can show at once.
		boolean valid = true;
		if (ValidationUtil.validateAllInputs(this, new EditText[]{usernameInput})) {
			if (ValidationUtil.isBlank(usernameInput.getText().toString())) {
				usernameInput.setError(ResourceUtil.getString(this, R.string.provide_user_name));
				valid = false;
			}
			if (ValidationUtil.isBlank(passwordInput.getText().toString())) {
				passwordInput.setError(ResourceUtil.getString(this, R.string.provide_password));
				valid = false;
			}
			if (businessLoginMode) {
				if (ValidationUtil.isBlank(businessNameInput.getText().toString())) {
					businessNameInput.setError(ResourceUtil.getString(this, R.string.provide_business_name));
					valid = false;
				}
			}
		} else {
			valid = false;
		}

		if (valid) {
			if (businessLoginMode) {
				// The prefix check below reads AppPreferences.businessLogin and
				// AppPreferences.businessName rather than businessLoginMode or the input field.
				AppPreferences.setBusinessName(LoginActivity.this, businessNameInput.getText().toString().trim());
			}
			showLoading(R.string.please_wait, R.string.logining);

			String loginUserName = usernameInput.getText().toString().trim();
			// Example: business name "acme" and user "john" give "acme_john". A name that already
			// contains an underscore, such as "acme_john", is sent unchanged, matching the prefix
			// that initContent strips.
			if (AppPreferences.businessLogin && ValidationUtil.isNotBlank(AppPreferences.businessName)
					&& !loginUserName.contains("_")) {
				loginUserName = AppPreferences.businessName + "_" + usernameInput.getText().toString().trim();
			}

			// The password is trimmed as well. performLogin only queues a task, so this handler
			// returns while the loading indicator stays up.
			performLogin(loginUserName, passwordInput.getText().toString().trim());
		}
	}

	@Background
	public void verifyBusinessName() {
		// userNameExists is a server call, so this runs in the background. A null answer updates
		// nothing, a true answer also stores the name, and any exception is only logged.
		try {
			if (businessLoginMode) {
				String businessN = businessNameInput.getText().toString().trim();
				if (ValidationUtil.isNotBlank(businessN)) {
					Boolean valid = appSession.openService.userNameExists(businessN);
					if (valid != null) {
						if (valid) {
							AppPreferences.setBusinessName(LoginActivity.this, businessN);
						}
						showBusinessNameResult(valid, businessN);
					}
				}
			}
		} catch (Exception e) {
			ToastLogUtil.logException("LoginActivity", e);
		}
	}

	@UiThread
	public void showBusinessNameResult(Boolean valid, String businessN) {
		// Rechecked because the mode may have changed while the lookup ran; in personal mode the
		// hidden field is left alone.
		if (businessLoginMode) {
			if (valid) {
				businessNameInput.setBackgroundColor(ResourceUtil.getColor(this, R.color.a_color_g));
			} else {
				businessNameInput.setBackgroundColor(ResourceUtil.getColor(this, R.color.a_color_w));
				businessNameInput.setError(ResourceUtil.getString(this, R.string.BUSINESS_NOT_FOUND));
			}
		}
	}

	/**
	 * Click handler for forgot password link. Start the forgot password
	 * activity
	 */
	@Click(R.id.tvForgetPassword)
	public void linkForgotPassword(View v) {
		PwdRecoveryDobActivity_.intent(this).start();
	}

	@Click(R.id.tvTerms)
	public void tvTermsClick(View v) {
		TermsActivity_.intent(this).start();
	}

	@Click(R.id.tvPrivacy)
	public void tvPrivacyClick(View v) {
		PrivacyActivity_.intent(LoginActivity.this).start();
	}

	/**
	 * Performs the login. Stores the credentials, then tries to authenticate
	 * the user. If the user is authenticated, store the session and leave the
	 * login page.
	 * 
	 * @param userN
	 *            User's username.
	 * @param password
	 *            User's password.
	 */
	@Background
	public void performLogin(String userN, String password) {

		// Store the credentials no matter what happens later.
		AppPreferences.saveCredentials(LoginActivity.this, userN, null, password);

		// On a null result nothing here hides the loading indicator or leaves the screen.
		UserUi u = appSession.secureService.login(LoginActivity.this);
		if (u != null) {
			AnalyticsService.logLogin(businessLoginMode, userN);
			// clientId gets the full server user name, including any business prefix.
			AppPreferences.clientId = userN;
			appSession.onUserLoggedIn(u, false);

			// LoginActivity_ overrides both calls to post them to the UI thread, which lets this
			// background method call them.
			hideLoading();
			this.goBack();
		}
	}
}
