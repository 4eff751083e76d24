/*
 * Collects a user name and a date of birth to start password recovery. Tapping the date text opens
 * a DatePickerDialog seeded from the chosen date or today, and the picker's listener calls
 * updateDateOfBirth, which fills dobCalendar and shows the date. Next validates both fields, shows
 * a wait message and calls requestRecovery off the UI thread. A reply carrying a non-empty
 * question is kept on appSession and the question screen replaces this one.
 */
package com.valtatec.android.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.PwdRecoveryUi;
import com.valtatec.model.common.util.DateTimeUtil;

import java.util.Calendar;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_pwd_recovery_dob)
public class PwdRecoveryDobActivity extends AbstractActivity {

    @ViewById(R.id.tvDobVal)
    TextView dobValueView;

    @ViewById(R.id.etUserName)
    EditText userNameInput;

    @ViewById(R.id.btnNext)
    Button nextButton;

    /**
     * Null until a date is picked; validateInput treats null as a missing date.
     */
    Calendar dobCalendar;

    int dayOfMonth = 0;
    int monthOfYear = 0;
    int yearValue = 0;

    // Called by the date picker listener with the chosen date.
    void updateDateOfBirth(int year, int month, int day) {
        if (dobCalendar == null) {
            dobCalendar = Calendar.getInstance();
        }
        // set takes a 0-based month, as the picker supplies it, and leaves the time fields as they
        // were when the Calendar was created; 14 March 1990 arrives as (1990, 2, 14).
        dobCalendar.set(year, month, day);
        dobValueView.setText(DateTimeUtil.getShortDateTime(dobCalendar));
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.pwd_recovery_step1);
        userNameInput.setTypeface(robotoLight);
        nextButton.setTypeface(robotoMedium);
    }

    @Click(R.id.tvDobVal)
    public void tableRowChangeDobClick(View parentView) {
        // Id 999 matches the only case onCreateDialog builds; the platform calls onCreateDialog
        // only the first time an id is shown and reuses that dialog afterwards.
        showDialog(999);
    }

    @Override
    public final void initContent() {
        // Only the shown text is cleared; dobCalendar keeps any date picked earlier.
        dobValueView.setText("");
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // create a new DatePickerDialog with values you want to show
        Calendar tempCalendar;
        switch (id) {
            case 999:
                if (dobCalendar == null) {
                    tempCalendar = Calendar.getInstance();
                } else {
                    // The picker reads the chosen date from dobCalendar but does not change it;
                    // only updateDateOfBirth does.
                    tempCalendar = dobCalendar;
                }
                return new DatePickerDialog(this, dateSetListener,
                    tempCalendar.get(Calendar.YEAR),
                    tempCalendar.get(Calendar.MONTH),
                    tempCalendar.get(Calendar.DAY_OF_MONTH));
            default:
                // Any other id gives no dialog.
                return null;
        }
    }

    /**
     * Initialised at construction, before onCreate, so it already exists when onCreateDialog first
     * needs it.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new PwdRecoveryDateSetListener(this);

    @Override
    @Click(R.id.btnCancel)
    public void buttonCancelClick(View view) {
        super.onBackPressed();
    }

    @Click(R.id.btnNext)
    public void buttonNextClick(View view) {
        // Validation first runs on the UI thread, so field errors appear and no request starts
        // when input is missing.
        if (validateInput()) {
            showWaitMessage();
            requestRecovery();
        }
    }

    @Background
    public void requestRecovery() {
        PwdRecoveryUi pwdRecoveryUi = new PwdRecoveryUi();
        if (validateInput()) {
            pwdRecoveryUi.dateOfBirth = DateTimeUtil.getDefautDate(dobCalendar);
            pwdRecoveryUi.userName = userNameInput.getText().toString().trim();
            PwdRecoveryUi recoverServerResponse = appSession.openService.requestRecovery(pwdRecoveryUi);
            // A null reply or one without a question ends the task here without navigating.
            if (recoverServerResponse != null
                    && ValidationUtil.isNotEmptyNotNull(recoverServerResponse.question)) {
                appSession.pwdRecovery = recoverServerResponse;
                openQuestionScreen();
            }
        }
    }

    @UiThread
    public void openQuestionScreen() {
        // Finishing after start drops this screen from the back stack, so Back from the question
        // screen does not return here.
        PwdRecoveryQuestionActivity_.intentBuilder(this).start();
        finish();
    }


    private boolean validateInput() {
        boolean result = true;
        // Both checks always run, so an empty name and a missing date are flagged together in one
        // pass; the result is false if either fails.
        if (ValidationUtil.isEmpty(userNameInput.getText().toString())) {
            String errorMsg = ResourceUtil.getString(this, R.string.invalid_input);
            userNameInput.setError(errorMsg);
            result = false;
        }
        // No date picked yet; a January date has month 0, so the month is no sign of it.
        if (dobCalendar == null) {
            String errorMsg = ResourceUtil.getString(this, R.string.invalid_input);
            dobValueView.setError(errorMsg);
            result = false;
        }
        return result;
    }
}
