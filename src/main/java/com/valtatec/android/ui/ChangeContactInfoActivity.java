/*
 * Loads the signed-in user's email, mobile and two landline contacts from the session into
 * editable fields, saves them back through the secure service, and starts email or SMS
 * verification. initContent fills the fields and records each contact's id and confirmed flag;
 * those values travel unchanged into saveContacts, which runs off the main thread and replaces the
 * session's contact list with the server's reply. Phone values are kept as "area-number" strings,
 * split on load and joined on save. The verification buttons only proceed when the field still
 * equals the last loaded value in savedEmail or savedMobile, so edits must be saved first.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.util.CountryCodeUtil;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.ContactUi;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(value = R.layout.layout_change_contact_info)
public class ChangeContactInfoActivity extends AbstractActivity {

	/* Declarations */
	@ViewById
	EditText mobileNumberField, mobileAreaField, phone1AreaField, phone1NumberField, phone2AreaField, phone2NumberField,
			emailField;
	@ViewById
	CheckBox mobilePrivateCheck, mobileVerifiedCheck, emailPrivateCheck, emailVerifiedCheck;
	@ViewById
	Button mobileChangeButton, mobileSendCodeButton, mobileVerifiedButton, emailSendLinkButton, emailVerifiedButton,
			mobileEditButton;
	@ViewById
	TextView mobileHintText, emailHintText;

	/**
	 * Ids stay null when the session has no contact of that kind, and saveContacts passes that
	 * null id through as is.
	 */
	Long mobileContactId = null, emailContactId = null, phone1ContactId = null, phone2ContactId = null;
	/**
	 * A null isConfirmed from the session is stored as false; the flag is sent back unchanged on
	 * save.
	 */
	boolean mobileConfirmed = false, emailConfirmed = false, phone1Confirmed = false, phone2Confirmed = false;
	boolean saveInProgress = false, confirmMobileCodeDialog = false;

	/**
	 * Restored after recreation, and compared with the current field text to detect unsaved edits
	 * before sending verification.
	 */
	@InstanceState
	String savedMobile, savedEmail;

	View.OnTouchListener contactTouchListener = new ChangeContactInfoAddressTouchListener(this),
			mobileTouchListener = new ChangeContactInfoPhoneTouchListener(this),
			phoneTouchListener = new ChangeContactInfoEmailTouchListener(this);

	/* Implementations */
	@Override
	public void onResume() {
		// The robotoMedium and robotoLight typefaces are inherited fields, reapplied on every
		// resume.
		super.onResume();
		emailVerifiedCheck.setTypeface(robotoMedium);
		emailPrivateCheck.setTypeface(robotoMedium);
		mobilePrivateCheck.setTypeface(robotoMedium);
		mobileVerifiedCheck.setTypeface(robotoMedium);
		emailField.setTypeface(robotoLight);
		phone2NumberField.setTypeface(robotoLight);
		phone2AreaField.setTypeface(robotoLight);
		phone1NumberField.setTypeface(robotoLight);
		phone1AreaField.setTypeface(robotoLight);
		mobileNumberField.setTypeface(robotoLight);
		mobileAreaField.setTypeface(robotoLight);
		mobileSendCodeButton.setTypeface(robotoMedium);
		emailVerifiedButton.setTypeface(robotoMedium);
		mobileVerifiedButton.setTypeface(robotoMedium);
		emailSendLinkButton.setTypeface(robotoMedium);
		mobileEditButton.setTypeface(robotoMedium);
		mobileChangeButton.setTypeface(robotoMedium);
		setTitle(R.string.change_contact_info);
	}

	@Override
	public final void initContent() {
		try {
			// The loop iterates a copy of the session list; names match case-insensitively,
			// unknown names are skipped, and a later duplicate overwrites an earlier one.
			List<ContactUi> cus = new ArrayList<ContactUi>(appSession.session.user.getContacts());
			for (ContactUi cu : cus) {
				if (cu.getName().equalsIgnoreCase("EMAIL")) {
					emailConfirmed = cu.isConfirmed == null ? false : cu.isConfirmed.booleanValue();
					emailContactId = cu.getId();
					emailField.setText(cu.getValue());
					savedEmail = cu.getValue();
					emailPrivateCheck.setChecked(cu.getIsPrivate());
					// A confirmed email is locked and shows the verified controls; an unconfirmed
					// one stays editable with the send-link button and hint.
					if (cu.isConfirmed != null && cu.isConfirmed) {
						emailField.setEnabled(false);
						emailVerifiedButton.setVisibility(View.VISIBLE);
						emailVerifiedCheck.setVisibility(View.VISIBLE);
						emailSendLinkButton.setVisibility(View.GONE);
						emailHintText.setVisibility(View.GONE);
					} else {
						emailField.setEnabled(true);
						emailVerifiedButton.setVisibility(View.GONE);
						emailVerifiedCheck.setVisibility(View.GONE);
						emailSendLinkButton.setVisibility(View.VISIBLE);
						emailHintText.setVisibility(View.VISIBLE);
					}
				} else if (cu.getName().equalsIgnoreCase("MOBILE")) {
					mobileConfirmed = cu.isConfirmed == null ? false : cu.isConfirmed.booleanValue();
					mobileContactId = cu.getId();
					fillPhoneFields(cu.getValue(), mobileNumberField, mobileAreaField);
					savedMobile = cu.getValue();
					mobilePrivateCheck.setChecked(cu.getIsPrivate());
					// Same switch for the mobile, which also hides the change button once
					// confirmed.
					if (cu.isConfirmed != null && cu.isConfirmed) {
						mobileAreaField.setEnabled(false);
						mobileNumberField.setEnabled(false);
						mobileVerifiedButton.setVisibility(View.VISIBLE);
						mobileVerifiedCheck.setVisibility(View.VISIBLE);
						mobileSendCodeButton.setVisibility(View.GONE);
						mobileChangeButton.setVisibility(View.GONE);
						mobileHintText.setVisibility(View.GONE);
					} else {
						mobileAreaField.setEnabled(true);
						mobileNumberField.setEnabled(true);
						mobileVerifiedButton.setVisibility(View.GONE);
						mobileVerifiedCheck.setVisibility(View.GONE);
						mobileSendCodeButton.setVisibility(View.VISIBLE);
						mobileChangeButton.setVisibility(View.VISIBLE);
						mobileHintText.setVisibility(View.VISIBLE);
					}
				} else if (cu.getName().equalsIgnoreCase("PHONE1")) {
					phone1Confirmed = cu.isConfirmed == null ? false : cu.isConfirmed.booleanValue();
					phone1ContactId = cu.getId();
					fillPhoneFields(cu.getValue(), phone1NumberField, phone1AreaField);
				} else if (cu.getName().equalsIgnoreCase("PHONE2")) {
					phone2Confirmed = cu.isConfirmed == null ? false : cu.isConfirmed.booleanValue();
					phone2ContactId = cu.getId();
					fillPhoneFields(cu.getValue(), phone2NumberField, phone2AreaField);
				}
			}
		} catch (Exception e) {
			// Any failure is only logged, leaving the fields filled so far and the rest empty.
			ToastLogUtil.logException("AbstractActivity", e);
		}
	}

	/**
	 * Splits an "area-number" value: "44-12345" sets area "44" and number "12345"; "12345" sets
	 * only the number; "1-2-3" sets area "1" and leaves the number untouched. Null or empty values
	 * change nothing, including the country-code formatting.
	 */
	private void fillPhoneFields(String value, EditText numberField, EditText areaField) {
		if (ValidationUtil.isNotEmptyNotNull(value)) {
			String[] mobile = value.split("-");
			if (mobile.length == 1) {
				numberField.setText(mobile[0]);
			}
			if (mobile.length > 1) {
				areaField.setText(mobile[0]);
			}
			if (mobile.length == 2) {
				numberField.setText(mobile[1]);
			}
			CountryCodeUtil.formatCountryCode(this, areaField);
		}
	}

	@Click(R.id.emailSendLinkButton)
	public void buttonEmailVerificationLink(View view) {	

		// Proceeds only when an email was loaded and the field still equals it; with no loaded
		// email this always shows the save-first error.
		if (!(savedEmail != null && emailField != null && emailField.getText() != null && savedEmail.equals(emailField.getText()
				.toString()))) {
			showError(R.string.email_changed_save_it_first);
			return;
		}
		
		if (validateEmail()) {
			// The confirmation text shows the session's email, not the field text.
			DialogHelper.showConfirmWithCallback(this, null,
					ResourceUtil.getString(this, R.string.confirm_email) + appSession.session.getEmail(), false,
					new ChangeContactInfoCancelDialogListener(this), false);
		}
	}

	@Click(R.id.mobileSendCodeButton)
	public void buttonSmsCode(View view) {
		// Rebuilt in the same "area-number" form saveContacts uses, e.g. area "44" and number
		// "12345" give "44-12345".
		String mobile = mobileAreaField.getText().toString() + "-" + mobileNumberField.getText().toString();
		if (!(savedMobile != null && savedMobile.equals(mobile))) {
			showError(R.string.mobile_changed_save_it_first);
			return;
		}
		
		if (validateMobile()) {
			DialogHelper.showConfirmWithCallback(this, null,
					ResourceUtil.getString(this, R.string.confirm_mobile_phone) + appSession.session.getMobile(), false,
					new ChangeContactInfoConfirmDialogListener(this), false);
		}

	}

	@Background
	public void checkEmailConfirmed() {
		// Runs on a background thread; null counts as not confirmed. Loading is dismissed in both
		// branches, and the dialog is posted to the UI thread.
		Boolean confirmed = appSession.secureService.isEmailConfirmed();
		if (confirmed != null && confirmed) {
			dismissLoading();
			showEmailLinkSent();
		} else {
			dismissLoading();
		}
	}

	@Background
	public void checkMobileConfirmed() {
		// Only a status of exactly 1 shows the code-sent dialog; null or any other value just
		// dismisses loading.
		Long status = appSession.secureService.getConfirmationStatus();
		if (status != null && status.longValue() == 1L) {
			dismissLoading();
			showMobileCodeSent();
		} else {
			dismissLoading();
		}
	}

	@UiThread
	public void showMobileCodeSent() {
		DialogHelper.showInfoDialog(this, ResourceUtil.getString(this, R.string.confirmation),
				ResourceUtil.getString(this, R.string.mobile_code_sent));
	}

	@UiThread
	public void showEmailLinkSent() {
		DialogHelper.showInfoDialog(this, ResourceUtil.getString(this, R.string.confirmation),
				ResourceUtil.getString(this, R.string.email_link_sent));
	}

	@Click(R.id.mobileVerifiedButton)
	public void buttonConfirmCode(View view) {
		ConfirmMobileCodeActivity_.intentBuilder(this).start();
	}

	@Click(R.id.saveButton)
	public void buttonSaveClick(View view) {
		// After the generic input check, the landline checks run in order and only the first
		// failing field gets an error.
		boolean valid = ValidationUtil.validateAllInputs(this, mobileNumberField, mobileAreaField, phone1NumberField,
				phone1AreaField, phone2NumberField, phone2AreaField, emailField);
		boolean fieldsValid = false;
		if (valid) {
			if (!ValidationUtil.isOptionalDigits(phone1AreaField.getText().toString(), true)) {
				phone1AreaField.setError(ResourceUtil.getString(this, R.string.invalid_input));
			} else if (!ValidationUtil.isOptionalPhone(phone1NumberField.getText().toString(), true)) {
				phone1NumberField.setError(ResourceUtil.getString(this, R.string.invalid_input));
			} else if (!ValidationUtil.isOptionalDigits(phone2AreaField.getText().toString(), true)) {
				phone2AreaField.setError(ResourceUtil.getString(this, R.string.invalid_input));
			} else if (!ValidationUtil.isOptionalPhone(phone2NumberField.getText().toString(), true)) {
				phone2NumberField.setError(ResourceUtil.getString(this, R.string.invalid_input));
			} else if ((ValidationUtil.isNotEmptyNotNull(phone1NumberField.getText().toString()) && ValidationUtil
					.isEmpty(phone1AreaField.getText().toString()))) {
				phone1AreaField.setError(ResourceUtil.getString(this, R.string.invalid_input));
			} else if ((ValidationUtil.isNotEmptyNotNull(phone2NumberField.getText().toString()) && ValidationUtil
					.isEmpty(phone2AreaField.getText().toString()))) {
				phone2AreaField.setError(ResourceUtil.getString(this, R.string.invalid_input));
			} else {
				fieldsValid = true;
			}
		}

		// The && chain short-circuits: validateMobile runs only when the landlines pass and
		// validateEmail only when the mobile passes, so one error is added per click.
		if (fieldsValid == true && validateMobile() && validateEmail()) {
			showWaitMessage();
			AnalyticsService.logEditProfile("change_contact_info");
			// The wait message is shown first; the save then runs off the main thread and either
			// finishes the activity or dismisses loading.
			saveContacts();
		}
	}

	@Background
	public void saveContacts() {
		ArrayList<ContactUi> cus = new ArrayList<>();
		// The mobile is always sent, even when empty, in which case its value is "-".
		ContactUi mobile = new ContactUi();
		mobile.setId(mobileContactId);
		mobile.isConfirmed = mobileConfirmed;
		mobile.setName("MOBILE");
		mobile.setValue(mobileAreaField.getText().toString() + "-" + mobileNumberField.getText().toString());
		mobile.setIsPrivate(mobilePrivateCheck.isChecked());
		cus.add(mobile);

		// Email and landlines are sent only when non-empty; landlines carry no private flag.
		if (emailField.getText() != null && ValidationUtil.isNotEmptyNotNull(emailField.getText().toString())) {
			ContactUi email = new ContactUi();
			email.setId(emailContactId);
			email.isConfirmed = emailConfirmed;
			email.setName("EMAIL");
			email.setValue(emailField.getText().toString());
			email.setIsPrivate(emailPrivateCheck.isChecked());
			cus.add(email);
		}

		if (phone1NumberField.getText() != null
				&& ValidationUtil.isNotEmptyNotNull(phone1NumberField.getText().toString())) {
			ContactUi phone1 = new ContactUi();
			phone1.setId(phone1ContactId);
			phone1.isConfirmed = phone1Confirmed;
			phone1.setName("PHONE1");
			phone1.setValue(phone1AreaField.getText().toString() + "-" + phone1NumberField.getText().toString());
			cus.add(phone1);
		}

		if (phone2NumberField.getText() != null
				&& ValidationUtil.isNotEmptyNotNull(phone2NumberField.getText().toString())) {
			ContactUi phone2 = new ContactUi();
			phone2.setId(phone2ContactId);
			phone2.isConfirmed = phone2Confirmed;
			phone2.setName("PHONE2");
			phone2.setValue(phone2AreaField.getText().toString() + "-" + phone2NumberField.getText().toString());
			cus.add(phone2);
		}
		// A non-null result with a live session replaces the session's contacts with the server's
		// list and finishes; otherwise loading is dismissed and the screen stays open for another
		// try.
		List<ContactUi> result = appSession.secureService.saveContacts(cus);
		if (result != null && appSession.session != null) {
			appSession.session.user.getContacts().clear();
			for (ContactUi cu : result) {
				appSession.session.user.getContacts().add(cu);
			}
			finishWithCleanup();
		} else {
			dismissLoading();
		}
	}

	/**
	 * Every one of the seven input fields routes focus changes to the same checkNoCaret call.
	 */
	@FocusChange({ R.id.phone1AreaField, R.id.phone1NumberField, R.id.phone2AreaField, R.id.phone2NumberField,
			R.id.mobileAreaField, R.id.mobileNumberField, R.id.emailField, })
	final void onFieldFocus(View v) {
		ValidationUtil.checkNoCaret(this, (EditText) v);
	}

	private boolean validateEmail() {
		boolean valid = true;
		// The true argument is passed through to isOptionalEmail; on failure the error is set on
		// the field.
		if (!ValidationUtil.isOptionalEmail(emailField.getText().toString(), true)) {
			emailField.setError(ResourceUtil.getString(this, R.string.invalid_input));
			valid = false;
		}
		return valid;
	}

	private boolean validateMobile() {
		// True only when the area passes the digits check and the number passes the phone check;
		// the first failing field gets the error.
		boolean valid = false;
		if (!ValidationUtil.isOptionalDigits(mobileAreaField.getText().toString(), true)) {
			mobileAreaField.setError(ResourceUtil.getString(this, R.string.invalid_input));
		} else if (!ValidationUtil.isOptionalPhone(mobileNumberField.getText().toString(), true)) {
			mobileNumberField.setError(ResourceUtil.getString(this, R.string.invalid_input));
		} else {
			// A missing area code is flagged on the field but does not block the result
			if (ValidationUtil.isNotEmptyNotNull(mobileNumberField.getText().toString())
					&& ValidationUtil.isEmpty(mobileAreaField.getText().toString())) {
				mobileAreaField.setError(ResourceUtil.getString(this, R.string.invalid_input));
			}
			valid = true;
		}
		return valid;
	}

}
