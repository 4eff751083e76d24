/*
 * Shows the terms and privacy checkboxes, opens a separate screen for each text, and on save
 * stores acceptance and starts PoliciesInitTask only when both boxes are checked.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.valtatec.android.R;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_policies)
public class PoliciesActivity extends AbstractActivity {

    @ViewById(R.id.cbTerms)
    CheckBox termsCheckBox;

    @ViewById(R.id.cbPrivacy)
    CheckBox privacyCheckBox;

    @ViewById(R.id.btnSave)
    Button saveButton;

    @Click(R.id.tvTerms)
    public void tvTermsClick(View v) {
        TermsActivity_.intent(this).start();
    }

    @Click(R.id.tvPrivacy)
    public void tvPrivacyClick(View v) {
        PrivacyActivity_.intent(this).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // set activity title
        setTitle(R.string.policies);

        // saveButton is bound when the layout is set in onCreate, so it is available by onResume;
        // the typeface is applied again on each resume.
        saveButton.setTypeface(robotoMedium);
    }

    @Click(R.id.btnSave)
    public void buttonSaveClick(View v) {
        // Both boxes must be ticked; if either is clear the user gets a toast and nothing is
        // stored or started.
        if (!termsCheckBox.isChecked() || !privacyCheckBox.isChecked()) {
            ToastLogUtil.showToastRes(this, R.string.accepted_terms_privacy_policies_confirmation);
            return;
        }
        // The flag is written before the task starts, so acceptance is recorded whatever the
        // task's outcome.
        AppPreferences.putBoolean(this, "POLICIES_ACCEPTED_KEY_", true);
        new PoliciesInitTask(this).execute();
    }

    @Override
    public final void initContent() {

    }
}
