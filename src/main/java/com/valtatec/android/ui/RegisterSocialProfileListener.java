/*
 * Fills RegisterActivity's form from a social profile once the asynchronous fetch delivers it.
 * onExecute casts the result to Profile and hides the loading indicator. It then copies each
 * non-empty profile field into a view, showing or hiding related views as it goes. Empty or null
 * fields leave the form untouched. Fetch errors are posted on the EventBus as UnknownError.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.model.common.util.DateTimeUtil;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import org.brickred.socialauth.Profile;
import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;
import org.brickred.socialauth.util.BirthDate;

import com.valtatec.android.util.ValidationUtil;

final class RegisterSocialProfileListener
		implements SocialAuthListener {

	final RegisterActivity activity;

	RegisterSocialProfileListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onExecute(String provider, Object obj) {
		// A null result casts without error and only skips the filling. Loading is hidden in
		// either case, because the hide comes before the null check.
		Profile profileMap = (Profile) obj;
		activity.hideLoading();
		if (profileMap != null) {
			if (ValidationUtil.isNotEmptyNotNull(profileMap.getFullName())) {
				// The user name is the full name with spaces removed and lower-cased, so "Full
				// Name" becomes "fullname". Because toLowerCase is given no Locale, it follows the
				// device default.
				activity.userNameField.setText(profileMap.getFullName()
						.replace(" ", "").toLowerCase());
			}
			if (ValidationUtil.isNotEmptyNotNull(profileMap.getFullName())) {
				activity.nameField.setText(profileMap.getFullName());
				activity.nameField.setVisibility(View.VISIBLE);
				activity.dobLabel.setVisibility(View.VISIBLE);
			}
			if (ValidationUtil.isNotEmptyNotNull(profileMap.getFirstName())) {
				// The first name goes into addressField and, below, the last name into
				// confirmEmailField. Each is made visible together with a label view.
				activity.addressField.setText(profileMap.getFirstName());
				activity.addressField.setVisibility(View.VISIBLE);
				activity.dateLabel.setVisibility(View.VISIBLE);
            }
            if (ValidationUtil.isNotEmptyNotNull(profileMap.getLastName())) {
                activity.confirmEmailField.setText(profileMap.getLastName());
                activity.confirmEmailField.setVisibility(View.VISIBLE);
                activity.titleText.setVisibility(View.VISIBLE);
            }
			if (ValidationUtil.isNotEmptyNotNull(profileMap.getEmail())) {
				activity.emailField.setText(profileMap.getEmail());
				// When an email is supplied, the terms and privacy links and both mobile fields
				// are hidden.
				activity.termsLinkLabel.setVisibility(View.GONE);
				activity.privacyLinkLabel.setVisibility(View.GONE);
				activity.mobileCountryField.setVisibility(View.GONE);
				activity.mobileNumberField.setVisibility(View.GONE);
			}
            if (ValidationUtil.isNotEmptyNotNull(profileMap.getGender())) {
                // Gender is compared case-insensitively. Any value other than male or female
                // leaves both radio buttons as they were.
                if (profileMap.getGender().equalsIgnoreCase("male")) {
                    activity.maleRadio.setChecked(true);
                    activity.femaleRadio.setChecked(false);
                } else if (profileMap.getGender().equalsIgnoreCase("female")) {
                    activity.maleRadio.setChecked(false);
                    activity.femaleRadio.setChecked(true);
                }
            }
            if (ValidationUtil.isNotEmptyNotNull(profileMap.getProfileImageURL())) {
                // The image URL and the language are trimmed before they are stored on the
                // activity.
                activity.iconMarker = profileMap.getProfileImageURL().trim();
            }
            if (ValidationUtil.isNotEmptyNotNull(profileMap.getLanguage())) {
				activity.language = profileMap.getLanguage().trim();
			}
            BirthDate dobMap = profileMap.getDob();
			if (dobMap != null) {
				Calendar cal;
				// Calendar.getInstance starts from the current moment, so only year, month and day
				// are replaced. BirthDate months are treated as 1-based and moved to Calendar's
				// 0-based months, so month 3 becomes 2, which is March.
				cal = Calendar.getInstance();
				cal.set(dobMap.getYear(), dobMap.getMonth() - 1, dobMap.getDay());
				activity.dobField.setText(DateTimeUtil.getShortDateTime(cal));
			}

		}
	}

	@Override
	public void onError(SocialAuthError error) {
		// Errors here are not logged, unlike in the dialog listener. The wait indicator stays as
		// the dialog listener left it.
		EventBus.getDefault().post(new UnknownError(error.getLocalizedMessage()));
	}

}
