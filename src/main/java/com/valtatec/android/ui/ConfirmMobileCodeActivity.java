/*
 * Screen where the user enters a mobile confirmation code and submits it. buttonVerifyClick
 * rejects blank input with a field error; otherwise it shows a wait message and calls verifyCode,
 * which @Background runs off the UI thread. verifyCode parses the text, asks secureService to
 * verify it, and on success marks the session user's MOBILE contact confirmed and finishes. When
 * the text cannot be parsed or the code is rejected, it shows an error dialog and dismisses the
 * loading indicator.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.data.SessionState;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ValidationUtil;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Activity that shows the confirm mobile code input and verify button.
 */
@EActivity(R.layout.layout_confirm_code)
public class ConfirmMobileCodeActivity extends AbstractActivity {
    @ViewById
    EditText codeInput;
    @ViewById
    Button verifyButton;
    @Override
    public void onResume() {
        super.onResume();
        // Both fields are set only after the layout is bound, so the typefaces are applied here
        // rather than in a constructor.
        codeInput.setTypeface(robotoLight);
        verifyButton.setTypeface(robotoMedium);

        setTitle(R.string.confirm_code);
    }

    @Override
    public final void initContent() {

    }

    @Click(R.id.btnVerify)
    public void buttonVerifyClick(View view) {
        boolean isValidData = true;


        // The check uses the trimmed text, so input made only of spaces counts as empty and gets
        // the invalid_input error.
        if (ValidationUtil.isEmpty(codeInput.getText().toString().trim())) {
            codeInput.setError(ResourceUtil.getString(this, R.string.invalid_input));
            isValidData = false;
        }

        if (isValidData) {
            showWaitMessage();
            // The same trimmed text goes to verifyCode, so surrounding spaces never reach
            // Long.parseLong.
            verifyCode(codeInput.getText().toString().trim());
        }
    }

    @Background
    public void verifyCode(String code) {
        long parsedCode;
        try {
            // Leading zeros are dropped: "00123" becomes 123. Letters, or a value beyond the long
            // range, throw and take the error path.
            parsedCode = Long.parseLong(code);
        } catch (NumberFormatException e) {
            showVerifyError(code);
            dismissLoading();
            return;
        }
        Boolean verified = appSession.secureService.verifyMobileCode(parsedCode);
        if (verified != null) {
            if (verified) {
                SessionState.findContact(appSession.session.user, "MOBILE").isConfirmed = true;

                finishWithCleanup();
            } else {
                showVerifyError(code);
                dismissLoading();
            }
        }
    }

    @UiThread
    public void showVerifyError(String code) {
        // The dialog message is the could_not_verify_code string with the raw entered text
        // appended directly.
        DialogHelper.showDialog(this, ResourceUtil.getString(this, R.string.failed), ResourceUtil.getString(this, R.string.could_not_verify_code) + code);
    }
}
