/*
 * Second step of password recovery: it shows the question held in appSession.pwdRecovery, takes
 * the user's answer and asks the open service for the recovery results. A click on the
 * get-password button validates the answer, shows a wait message and starts recoverPassword, which
 * is marked to run in the background. That method writes the trimmed answer into the shared
 * pwdRecovery object before calling the service. A non-null reply goes to showRecoveryResults on
 * the UI thread, which locks the form and shows the localized results.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.springframework.util.StringUtils;

@EActivity(R.layout.layout_pwd_recovery_question)
public class PwdRecoveryQuestionActivity extends AbstractActivity {

    @ViewById(R.id.etQuestion)
    EditText questionField;

    @ViewById(R.id.etAnswer)
    EditText answerField;

    @ViewById(R.id.btnGetPwd)
    Button getPwdButton;

    @ViewById(R.id.btnCancel)
    Button cancelButton;

    @Override
    public void onResume()
    {
        super.onResume();

        // Apply Fonts from Ui
        questionField.setTypeface(robotoLight);
        answerField.setTypeface(robotoLight);
        getPwdButton.setTypeface(robotoMedium);
        cancelButton.setTypeface(robotoMedium);

        setTitle(R.string.pwd_recovery_step2);
    }

    @Override
    public final void initContent()
    {
        // If no recovery is pending, the question field keeps whatever text the layout gave it.
        if (appSession.pwdRecovery != null)
        {
            questionField.setText(appSession.pwdRecovery.question);
        }
    }

    /**
     * Cancel Button Click Listener
     */
    @Override
    @Click(R.id.btnCancel)
    public void buttonCancelClick(View view)
    {
        // Calls the parent's back handling directly, so any onBackPressed override in a subclass
        // is not used for this button.
        super.onBackPressed();
    }

    /**
     * Get Password Button Click Listener
     */
    @Click(R.id.btnGetPwd)
    public void buttonGetPwdClick(View view)
    {
        // An empty answer stops here with an inline error, so no wait message is shown and no
        // request starts.
        if(validateAnswer())
        {
            showWaitMessage();
            recoverPassword();
        }
    }

    /**
     * Recovers the password in the background
     */
    @Background
    public void recoverPassword()
    {
        if(validateAnswer())
        {
            if(appSession.pwdRecovery != null)
            {
                // The answer is stored on the shared recovery object, and the service receives it
                // as part of that object rather than as a separate argument.
                appSession.pwdRecovery.answer = answerField.getText().toString().trim();
                List<String> response = appSession.openService.recoverPassword(appSession.pwdRecovery);
                // Only a non-null reply dismisses the loading dialog and shows results. On null
                // the method ends without doing anything more here.
                if(response != null)
                {
                    dismissLoading();
                    showRecoveryResults(response);
                }
            }
        }
    }

    /**
     * Show the recovery results
     */
    @UiThread
    public void showRecoveryResults(List<String> recoveryResults)
    {
        List<String> elements = new ArrayList<>();

        // Localize the Recovery Results
        for(String recoveryValue : recoveryResults)
        {
            // Each returned value is used as a string resource name and looked up for this
            // context, so the output list keeps the same order and length as the input.
            elements.add(ResourceUtil.getStringByName(this, recoveryValue));
        }

        // Disabling the button and the answer field stops the user from sending another answer
        // once results are shown.
        getPwdButton.setEnabled(false);
        answerField.setEnabled(false);

        // Join the results into a comma separated String
        String str = StringUtils.collectionToCommaDelimitedString(elements);

        // The joined text replaces the button label, with no spaces added. For example, results
        // "a" and "b" become "a,b".
        getPwdButton.setText(str);
        cancelButton.setText(R.string.back);

        DialogHelper.showInfoDialog(this, ResourceUtil.getString(this, R.string.results),str);
    }

    /**
     * Validate Answer Field
     */
    private boolean validateAnswer()
    {
        boolean validInput = true;

        // Only emptiness, as ValidationUtil defines it, is checked. A failure puts an inline error
        // on the answer field.
        if(ValidationUtil.isEmpty(answerField.getText().toString()))
        {
            answerField.setError(ResourceUtil.getString(this, R.string.invalid_input));
            validInput = false;
        }

        return validInput;
    }
}
