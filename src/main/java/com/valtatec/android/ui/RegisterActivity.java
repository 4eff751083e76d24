/*
 * Registration screen built on the basic-info screen. It collects user name, password, contact
 * details, birth date and gender, validates them and sends a RegisterUi to the open service. The
 * save click runs validateInput and then shows a confirmation dialog whose listener is a
 * RegisterActionListener. saveBasicInfo, marked to run in the background, validates again, stores
 * the user name and password in AppPreferences, registers, and on success logs the user into
 * appSession and finishes. The availability button checks the user name in the background and
 * reports the result on the UI thread. The social buttons pass control to SocialAuthAdapter.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.CountryCodeUtil;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.RegisterUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.util.DateTimeUtil;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.brickred.socialauth.android.SocialAuthAdapter;

@EActivity(R.layout.layout_register)
public class RegisterActivity extends ChangeBasicInfoActivity {

    @ViewById
    TextView titleText;

    @ViewById
    EditText confirmEmailField;

    @ViewById
    TextView termsLabel;

    @ViewById
    RadioGroup genderGroup2;

    @ViewById
    RadioButton maleRadio;

    @ViewById
    RadioButton femaleRadio;

    @ViewById
    EditText confirmPasswordField;

    @ViewById
    Button facebookButton;

    @ViewById
    Button googleButton;

    @ViewById
    Button isAvailableButton;

    @ViewById
    Button saveButton2;

    @ViewById
    TextView termsLinkLabel;

    @ViewById
    TextView privacyLinkLabel;

    @ViewById
    CheckBox termsCheckBox;

    @ViewById
    CheckBox privacyCheckBox;

    /**
     * Copied into the registration request as it stands. If nothing has set it, the request
     * carries null.
     */
    public String iconMarker;

    public String language;

    @ViewById
    EditText userNameField;

    @ViewById
    EditText mobileCountryField;

    @ViewById
    EditText mobileNumberField;

    @ViewById
    EditText passwordField;

    @ViewById
    EditText emailField;

    @ViewById
    TextView passwordHintLabel;

    @ViewById
    TextView dobLabel;

    @ViewById
    EditText nameField;

    @ViewById
    TextView dateLabel;

    @ViewById
    EditText addressField;

    /**
     * Starts as null. The social sign-in buttons call authorize on it inside try blocks.
     */
    SocialAuthAdapter socialAuthAdapter = null;

    @Override
    public void onResume() {
        super.onResume();

        setTitle(R.string.register);
    }

    @Click(2131297055)
    public void tvTermsClick(View view) {
        TermsActivity_.intent(this).start();
    }

    @Click(2131297041)
    public void tvPrivacyClick(View view) {
        PrivacyActivity_.intent(this).start();
    }

    /**
     * Runs when the bound view gains or loses focus. The hint dialog appears only when the
     * password is non-blank and fails ValidationUtil.isPassword, so an empty field never triggers
     * it.
     */
    @FocusChange(2131296539)
    public void showPasswordHint(View view) {
        if (ValidationUtil.isNotBlank(passwordField.getText().toString())) {
            if (!ValidationUtil.isPassword(passwordField.getText().toString())) {
                showMessageDialog(ResourceUtil.getString(this, R.string.password_hint_),
                        ResourceUtil.getString(this, R.string.password_hint));
            }
        }
    }



    /**
     * Save Button Click Listener
     */
    @Override
    @Click(2131296359)
    public void buttonSaveClick(View view) {

        // This method sends nothing. Valid input only leads to the confirmation dialog, and what
        // happens next is decided by its RegisterActionListener.
        if (validateInput()) {
            DialogHelper.showConfirmDialog(this,
                    R.string.accepted_terms_privacy_policies,
                    R.string.accepted_terms_privacy_policies_confirmation,
                    false,
                    new RegisterActionListener(this)
            );
        }
    }

    View.OnTouchListener touchListener = new RegisterTouchListener(this);

    /**
     * FaceBook Button Click Listener
     */
    @Click(2131296338)
    public void buttonFacebookClick(View view) {
        // Any exception from authorize is logged under the class tag and swallowed, so a failed
        // sign-in attempt leaves the screen as it was.
        try {
            socialAuthAdapter.authorize(RegisterActivity.this, SocialAuthAdapter.Provider.FACEBOOK);
        } catch (Exception e) {
            ToastLogUtil.logException("RegisterActivity", e);
        }
    }

    /**
     * Google Button Click Listener
     */
    @Click(2131296340)
    public void buttonGoogleClick(View view) {
        try {
            socialAuthAdapter.authorize(RegisterActivity.this, SocialAuthAdapter.Provider.GOOGLEPLUS);
        } catch (Exception e) {
            ToastLogUtil.logException("RegisterActivity", e);
        }
    }

    /**
     * Is Available Button Click Listener
     */
    @Click(2131296341)
    public void buttonIsAvailableClick(View view) {
        // Only a name that passes every validateUserName check reaches the server. The wait
        // message shown here is followed later by hideLoadingAndGoBack(false) in
        // onUserNameChecked.
        if (validateUserName()) {
            // if user exist, show "user name already exist" pop up or else show "user name available" pop up
            showWaitMessage();
            checkUserNameAvailability();
        }
    }

    /**
     * Apply Fonts to the UI
     */
    @Override
    public final void applyTypefaces() {
        // Apply Fonts from Ui
        maleRadio.setTypeface(robotoMedium);
        femaleRadio.setTypeface(robotoMedium);
        userNameField.setTypeface(robotoLight);
        passwordField.setTypeface(robotoLight);
        confirmPasswordField.setTypeface(robotoLight);
        nameField.setTypeface(robotoLight);
        addressField.setTypeface(robotoLight);
        confirmEmailField.setTypeface(robotoLight);
        dobField.setTypeface(robotoLight);
        emailField.setTypeface(robotoLight);
        mobileCountryField.setTypeface(robotoLight);
        mobileNumberField.setTypeface(robotoLight);
        facebookButton.setTypeface(robotoMedium);
        googleButton.setTypeface(robotoMedium);
        saveButton2.setTypeface(robotoMedium);
        isAvailableButton.setTypeface(robotoMedium);

    }

    /**
     * Checks in the background whether the User Name exists
     */
    @Background
    public void checkUserNameAvailability() {
        // The trimmed name is both sent to the service and passed to onUserNameChecked.
        String userName = userNameField.getText().toString().trim();
        Boolean result = appSession.openService.userNameExists(userName);

        // A null result ends the method without calling onUserNameChecked.
        if (result != null) {
            onUserNameChecked(result, userName);
        }
    }

    /**
     * Shows whether the User Name is available
     */
    @UiThread
    public void onUserNameChecked(Boolean userNameAvailable, String userName) {
        hideLoadingAndGoBack(false);

        // The flag is the userNameExists result. True means the name is taken: the field is tinted
        // a_color_w, a not-available toast is shown and focus goes back to the field. False tints
        // it a_color_g.
        if (userNameAvailable) {
            userNameField.setBackgroundColor(ResourceUtil.getColor(this, R.color.a_color_w));
            ToastLogUtil.showToastRes(this, R.string.USER_NAME_NOTAVAILABLE);
            userNameField.requestFocus();
        } else {
            userNameField.setBackgroundColor(ResourceUtil.getColor(this, R.color.a_color_g));
            ToastLogUtil.showToastRes(this, R.string.USER_NAME_AVAILABLE);
        }
    }

    /**
     * Save Basic Info for Registration in the background
     */
    @Override
    @Background
    public void saveBasicInfo() {
        if (validateInput()) {
            RegisterUi request = new RegisterUi();

            // Gender
            request.gender = gender;
            // Date of Birth
            if (birthCalendar != null) {
                // The birth date is sent only when birthCalendar has been set. Otherwise
                // dateOfBirth is left unassigned on the request.
                request.dateOfBirth = DateTimeUtil.getDefautDate(birthCalendar);
            }

            // User name and password are saved to AppPreferences first. The request then takes
            // them from the AppPreferences fields rather than from the views.
            AppPreferences.setUserName(this, userNameField.getText().toString().trim());
            request.setUserName(AppPreferences.userName);

            AppPreferences.setPassword(this, passwordField.getText().toString().trim());
            request.setPassword(AppPreferences.password);

            // The mobile value is the country code and number joined by a hyphen. For example,
            // "+44" and "7700900" give "+44-7700900".
            request.mobile = mobileCountryField.getText().toString().trim() + "-" + mobileNumberField.getText().toString().trim();
            request.email = emailField.getText().toString().trim();

            request.displayName = nameField.getText().toString().trim();

            // The first and last name fields (etFirstName, etLastName)
            request.firstName = addressField.getText().toString().trim();
            request.lastName = confirmEmailField.getText().toString().trim();

            request.language = language;

            // Icon Marker
            request.iconMarker = iconMarker;

            // gcmId is whatever Firebase token AppPreferences holds at this moment.
            request.gcmId = AppPreferences.fireBaseToken;

            UserUi user = appSession.openService.register(request);

            // A returned user is handed to appSession as logged in before the screen finishes. A
            // null reply only dismisses the loading dialog and leaves the form filled for another
            // try.
            if (user != null) {
                appSession.onUserLoggedIn(user, false);
                finishWithCleanup();
            } else {
                dismissLoading();
            }
        }
    }

    /**
     * Validate User Name
     */
    private boolean validateUserName() {
        // None of the three checks returns early, so when several fail, the last setError call
        // decides the message shown.
        boolean validInput = true;

        // validate user name
        if (ValidationUtil.isEmpty(userNameField.getText().toString())) {
            userNameField.setError(ResourceUtil.getString(this, R.string.provide_user_name));
            userNameField.requestFocus();
            validInput = false;
        }

        // validate user name alpha numeric
        if (!ValidationUtil.isAlphanumeric(userNameField.getText().toString())) {
            userNameField.setError(ResourceUtil.getString(this, R.string.provide_valid_user_name));
            userNameField.requestFocus();
            validInput = false;
        }

        // validate user name length
        try {
            // Unlike the earlier checks, this one uses the trimmed text. For example, "ab" has
            // length 2, which is below 3, so it ends with the length error.
            if (userNameField.getText().toString().trim().length() < 3) {
                userNameField.setError(ResourceUtil.getString(this, R.string.valid_user_name_length));
                userNameField.requestFocus();
                validInput = false;
            }
        } catch (Exception ex) {
            // just to prevent breaks but should not happens
        }


        return validInput;
    }

    /**
     * Handles focus changes of the text fields
     */
    @FocusChange({2131296535, 2131296534, 2131296528, 2131296527, 2131296529, 2131296530})
    final void onTextFieldFocusChanged(View v) {
        // Every bound view must be an EditText, because it is cast before checkNoCaret is called.
        ValidationUtil.checkNoCaret(this, (EditText) v);
    }

    @Override
    public final boolean validateInput() {
        // validate user name
        if (!validateUserName()) {
            return false;
        }

        // validate Mandatory field... Special field will be checked later
        if (!ValidationUtil.validateAllInputs(this,
                userNameField,
                mobileNumberField,
                mobileCountryField,
                emailField,
                nameField,
                addressField,
                confirmEmailField)) {
            return false;
        }

        // Validate Password Field
        if (!ValidationUtil.isPassword(passwordField.getText().toString())) {
            passwordField.setError(ResourceUtil.getString(this, R.string.password_hint));
            passwordField.requestFocus();
            return false;
        }

        // Confirm Password
        if (!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
            confirmPasswordField.setError(ResourceUtil.getString(this, R.string.confirm_password_is_not_same));
            confirmPasswordField.requestFocus();
            return false;
        }

        if (ValidationUtil.isEmpty(dobField.getText().toString())) {
            dobField.setError(ResourceUtil.getString(this, R.string.invalid_input));
            dobField.requestFocus();
            return false;
        }

        if (ValidationUtil.isEmpty(emailField.getText().toString()) ||
                !ValidationUtil.isEmail(emailField.getText().toString())) {
            emailField.setError(ResourceUtil.getString(this, R.string.invalid_input));
            emailField.requestFocus();
            return false;
        }

        if (ValidationUtil.isEmpty(mobileCountryField.getText().toString())) {
            mobileCountryField.setError(ResourceUtil.getString(this, R.string.invalid_input));
            mobileCountryField.requestFocus();
            return false;
        }

        if (ValidationUtil.isEmpty(mobileNumberField.getText().toString())) {
            mobileNumberField.setError(ResourceUtil.getString(this, R.string.invalid_input));
            mobileNumberField.requestFocus();
            return false;
        }

        if (!termsCheckBox.isChecked()) {
            ToastLogUtil.showToastRes(this, R.string.accept_terms_and_conditions);
            return false;
        }

        if (!privacyCheckBox.isChecked()) {
            ToastLogUtil.showToastRes(this, R.string.accept_privacy_policy);
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // The cancelled result is set before the parent's back handling closes the screen, so the
        // caller receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public final void initContent() {
        // Fills the mobile country field through CountryCodeUtil when the content is initialised.
        CountryCodeUtil.fillCountryCode(this, mobileCountryField);
    }
}
