/*
 * Lets a user replace their password. It checks three input fields, then sends the current and new
 * passwords to the secure service through KeyDecryptor.encrypt, off the main thread. On a non-null
 * reply it stores the new plain password in AppPreferences and closes the screen. On a null reply
 * it only dismisses the loading state.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_change_password)
public class ChangePasswordActivity extends AbstractActivity  {

	@ViewById
	EditText currentPasswordField;
	@ViewById
	EditText newPasswordField;
	@ViewById
	EditText confirmPasswordField;
	@ViewById
	Button saveButton;
	
	
	/**
	 * Fonts and title are applied on every resume. The view fields are already bound by then,
	 * because binding happens during onCreate.
	 */
	@Override
	public void onResume() {
		super.onResume();
		currentPasswordField.setTypeface(robotoLight);
		newPasswordField.setTypeface(robotoLight);
		confirmPasswordField.setTypeface(robotoLight);
		
		saveButton.setTypeface(robotoMedium);
		
		setTitle(R.string.change_password);
	}
	
	@Override
	public final void initContent() {
	}

	@Click(R.id.btnSave)
	public void buttonSaveClick(View window){
		// The same validation runs again inside the background method, so both entry points check
		// the fields before anything is sent.
		if(validateInputs()){
			AnalyticsService.logEditProfile("change_password");
			showWaitMessage();
			changePasswordInBackground();			
		}
	}
	
	@Background
	public void changePasswordInBackground(){
		if(validateInputs()){
			// Both passwords are trimmed before sending, but validateInputs compares the untrimmed
			// text. So a new value "abc1 " with a confirmation of "abc1" is rejected, even though
			// both would send "abc1".
			String newPassword = newPasswordField.getText().toString().trim();
			String currentPassword = currentPasswordField.getText().toString().trim();
			UserUi ui = new UserUi();
			// the current password is encrypted twice, the new one once
			ui.setPassword(KeyDecryptor.encrypt(KeyDecryptor.encrypt(currentPassword)));
			ui.setPasswordNew(KeyDecryptor.encrypt(newPassword));
			
			// A null reply counts as failure. Only a non-null reply overwrites the locally stored
			// password, so the stored value changes only after the server accepts the change.
			if(appSession.secureService.changePassword(ui) != null){
				AppPreferences.setPassword(this, newPassword);
				finishWithCleanup();
			} else {
				dismissLoading();
			}
		}
	}


	private boolean validateInputs() {
		// Checks run in order and stop at the first failure, so only one field shows an error at a
		// time. For example, an empty current password hides a mismatched confirmation until it is
		// filled in.
		boolean isValid = false;
		if (ValidationUtil.isEmpty(currentPasswordField.getText().toString())) {
			currentPasswordField.setError(getResources().getString(R.string.password_current));
		} else if (!ValidationUtil.isPassword(newPasswordField.getText().toString())) {
			newPasswordField.setError(ResourceUtil.getString(this, R.string.password_hint));
			newPasswordField.requestFocus();
		} else if (ValidationUtil.isEmpty(confirmPasswordField.getText().toString())) {
			confirmPasswordField.setError(getResources().getString(R.string.password_confirm));
		} else if (!newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())){
			confirmPasswordField.setError(getResources().getString(R.string.password_new));
		}else{
			isValid = true;			
		}
		return isValid;
	}
	
}
