/*
 * Screen for editing the signed-in user's display name, description, first and last name and web
 * site. initContent fills the fields from the session user. A save click validates them, and
 * saveUser then sends them to the secure service: on success it stores the returned user and
 * closes, and on failure it dismisses the loading state.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_change_names)
public class ChangeNameActivity extends AbstractActivity {

    @ViewById
    EditText displayNameField;

    @ViewById
    EditText descriptionField;

    @ViewById
    EditText firstNameField;

    @ViewById
    EditText lastNameField;

    @ViewById
    EditText webSiteField;

    @ViewById
    Button saveButton;

    @Override
    public void onResume() {
        super.onResume();
        // Typefaces are reapplied on every resume; robotoLight and robotoMedium are inherited,
        // since this class does not declare them.
        displayNameField.setTypeface(robotoLight);
        descriptionField.setTypeface(robotoLight);

        firstNameField.setTypeface(robotoLight);
        lastNameField.setTypeface(robotoLight);
        webSiteField.setTypeface(robotoLight);
        saveButton.setTypeface(robotoMedium);
        setTitle(R.string.change_names);

    }

    @Override
    public final void initContent() {
        // Any exception, including a NullPointerException from a missing session or user, is
        // logged rather than crashing the screen; fields set before the failure keep their values.
        try {
            displayNameField.setText(appSession.session.user.getDisplayName());
            descriptionField.setText(appSession.session.user.getDescription());
            firstNameField.setText(appSession.session.user.getFirstName());
            lastNameField.setText(appSession.session.user.getLastName());
            webSiteField.setText(appSession.session.user.getWebSite());

        } catch (Exception e) {
            ToastLogUtil.logException("AbstractActivity", e);
        }
    }

    @Click(R.id.btnSave)
    public void buttonSaveClick(View v) {

        // The wait message and the analytics event happen only after the input passes, so an
        // invalid form shows field errors and sends nothing.
        if (validateInput()) {
            showWaitMessage();
            AnalyticsService.logEditProfile("change_name");
            saveUser();
        }
    }

    @Background
    public void saveUser() {

        UserUi userTo = new UserUi();
        // Validation runs again here, so a direct call with invalid input sends nothing to the
        // service.
        if (validateInput()) {
            userTo.setDisplayName(displayNameField.getText().toString());
            userTo.setDescription(descriptionField.getText().toString());
            userTo.setFirstName(firstNameField.getText().toString());
            userTo.setLastName(lastNameField.getText().toString());
            userTo.setWebSite(webSiteField.getText().toString());

            // A null result counts as failure: the loading state is dismissed and the screen stays
            // open with the entered values.
            UserUi resultUserTo = appSession.secureService.updateUser(userTo);
            if (resultUserTo != null) {

                appSession.storeUser(resultUserTo);
                finishWithCleanup();
            } else {
                dismissLoading();
            }
        }
    }

    @FocusChange({R.id.editTextDisplayName, R.id.editTextDescription,
            R.id.editTextFirstName, R.id.editTextLastName, R.id.editTextWeb})
    final void onFieldFocusChange(View v) {
        ValidationUtil.checkNoCaret(this, (EditText) v);
    }

    private boolean validateInput() {
        boolean validated = false;
        // The field checks run only when validateAllInputs passes. Display name and description
        // are then required, in that order. For example, with both empty, only displayNameField
        // gets the error, description is not checked, and false is returned.
        if (ValidationUtil.validateAllInputs(this, displayNameField, descriptionField,
                firstNameField, lastNameField, webSiteField)) {
            if (ValidationUtil.isEmpty(displayNameField.getText().toString())) {
                displayNameField.setError(ResourceUtil.getString(this, R.string.invalid_input));
            } else if (ValidationUtil.isEmpty(descriptionField.getText().toString())) {
                descriptionField.setError(ResourceUtil.getString(this, R.string.invalid_input));
            } else {
                validated = true;
            }
        }
        return validated;
    }
}
