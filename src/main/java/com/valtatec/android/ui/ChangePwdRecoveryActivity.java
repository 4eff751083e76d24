/*
 * Edits the password recovery question and answer kept in the shared session. It fills both fields
 * from appSession.pwdRecovery, validates them, and saves them through the secure service on a
 * background thread. On a non-null reply it leaves the screen; on a null reply it dismisses the
 * loading state.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.PwdRecoveryUi;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_change_pwd_recovery)
public class ChangePwdRecoveryActivity extends AbstractActivity  {

	@ViewById
	EditText questionField;
	@ViewById
	EditText answerField;
	@ViewById
	Button saveButton;
	
	
	@Override
	public void onResume() {
		super.onResume();
		questionField.setTypeface(robotoLight);
		answerField.setTypeface(robotoLight);
		saveButton.setTypeface(robotoMedium);
		setTitle(R.string.set_recovery_question);
	}
	
	@Override
	public final void initContent() {
		// With no recovery record in the session, both fields keep their layout defaults.
		if(appSession.pwdRecovery != null){
			questionField.setText(appSession.pwdRecovery.question);
			answerField.setText(appSession.pwdRecovery.answer);
		}
	}

	@Override
	@Click(R.id.btnCancel)
	public void buttonCancelClick(View window){
		// Cancel skips this class's save logic and goes straight to the inherited back handling.
		super.onBackPressed();
	}
	
	@Click(R.id.btnSave)
	public void buttonSaveClick(View window){
		if(validateInputs()){
			showWaitMessage();
			AnalyticsService.logEditProfile("change_pwd_recovery");
			saveRecoveryInBackground();			
		}
	}
	
	@Background
	public void saveRecoveryInBackground(){
		// The session record is created on first save and updated in place before the server call.
		// After a null reply it still holds the trimmed values the user typed.
		if(validateInputs()){

			if(appSession.pwdRecovery == null){
				appSession.pwdRecovery = new PwdRecoveryUi();
			}
			
			appSession.pwdRecovery.question = questionField.getText().toString().trim();
			appSession.pwdRecovery.answer = answerField.getText().toString().trim();
			
			// A null reply counts as failure. Only a non-null reply finishes the screen and
			// navigates back.
			if(appSession.secureService.updatePwdRecovery(appSession.pwdRecovery) != null){
				finishWithCleanup();
				goBack();
			} else {
				dismissLoading();
			}
		}
	}


	private boolean validateInputs() {
		// Both checks always run, so an empty question and an empty answer are flagged together
		// rather than one at a time.
		boolean isValid = true;
		if (ValidationUtil.isEmpty(questionField.getText().toString())) {
			questionField.setError(getResources().getString(R.string.set_recovery_ques));
			isValid = false;
		}
		
		if (ValidationUtil.isEmpty(answerField.getText().toString())) {
			answerField.setError(getResources().getString(R.string.set_recovery_ans));
			isValid = false;
		}
		
		return isValid;
	}
	
}
