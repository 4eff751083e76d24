/*
 * Lets the signed-in user edit their gender and date of birth and save them to the server.
 * initContent pre-fills the radio group and date field from appSession's stored user. The date
 * comes from a DatePickerDialog opened by touching the date row, and updateBirthDate writes it
 * into birthCalendar and dobField. Save first validates and shows a wait message, then runs
 * saveBasicInfo, which sends a UserUi holding only the gender and date. On success it stores the
 * returned user and finishes; on failure it dismisses the loading state.
 */
package com.valtatec.android.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.util.DateTimeUtil;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_change_basic_info)
public class ChangeBasicInfoActivity extends AbstractActivity {

	@ViewById
	EditText dobField;

	@ViewById
	RadioGroup genderGroup;

	@ViewById
	RadioButton maleButton;

	@ViewById
	RadioButton femaleButton;

	@ViewById
	Button saveButton;

	/**
	 * Seeded only once, from the stored date of birth in initContent; updateBirthDate changes
	 * birthCalendar but not these three.
	 */
	protected int birthYear;
	protected int birthMonth;
	protected int birthDay;

	protected Calendar birthCalendar;

	// 0 = female, 1 = male
	protected short gender = 1;

	/**
	 * Built at field initialisation with this activity, so the picker's callback can reach the
	 * activity, for example through updateBirthDate.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new ChangeBasicInfoDateSetListener(
			this);

	@Touch(R.id.tableRowChangeDob)
	public void tableRowChangeDobClick(View v) {
		// 999 is the only id onCreateDialog handles; any other id would produce a null dialog.
		showDialog(999);
	}

	@Override
	public void onResume() {
		super.onResume();
		applyTypefaces();

		setTitle(R.string.change_basic_ino);
	}

	public void applyTypefaces() {

		dobField.setTypeface(robotoLight);

		maleButton.setTypeface(robotoMedium);
		femaleButton.setTypeface(robotoMedium);

		saveButton.setTypeface(robotoMedium);
	}

	@Override
	public void initContent() {

		try {

			// A null stored gender leaves both buttons unchecked, and so saveBasicInfo leaves
			// userInfo.gender unset.
			if (appSession.session.user.getGender() != null) {
				switch (appSession.session.user.getGender()) {
				case 0:
					RadioButton child = (RadioButton) this.genderGroup
							.findViewById(R.id.rdoFemale);
					child.setChecked(true);
					gender = 0;

					break;

				// The field already defaults to 1, so only the female case has to overwrite it.
				case 1:
					child = (RadioButton) this.genderGroup
							.findViewById(R.id.rdoMale);
					child.setChecked(true);

					break;

				default:
					break;
				}
			}

			// Attached after the preselection, so the setChecked calls above do not reach this
			// listener.
			genderGroup
					.setOnCheckedChangeListener(new ChangeBasicInfoGenderListener(
							this));

			birthCalendar = null;

			// An unparseable stored date gives null here, and that resets birthCalendar to null,
			// which leaves the field empty and makes validateInput fail until a date is picked.
			if (appSession.session.user.getDateOfBirth() != null) {
				birthCalendar = Calendar.getInstance();
				Date date = DateTimeUtil.getDefautDate(appSession.session.user
						.getDateOfBirth());

				if (date != null) {
					birthCalendar.setTime(date);
				} else {
					birthCalendar = null;
				}
			}

			if (birthCalendar != null) {
				dobField.setText(DateTimeUtil.getShortDateTime(birthCalendar));

				birthYear = birthCalendar.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based: a March birthday stores 2 here.
				birthMonth = birthCalendar.get(Calendar.MONTH);
				birthDay = birthCalendar.get(Calendar.DAY_OF_MONTH);
			} else {
				dobField.setText("");
			}

		} catch (Exception ex) {
			// Any failure while pre-filling is only logged, leaving the form partly filled.
			ToastLogUtil.logException("AbstractActivity", ex);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog returnDialog = null;

		switch (id) {
		case 999:
			Calendar dobCalendar;

			// With no known birth date, the picker opens on today's date.
			if (birthCalendar == null) {
				dobCalendar = Calendar.getInstance();

			} else {
				dobCalendar = birthCalendar;
			}

			returnDialog = new DatePickerDialog(this, dateSetListener,
					dobCalendar.get(Calendar.YEAR),
					dobCalendar.get(Calendar.MONTH),
					dobCalendar.get(Calendar.DAY_OF_MONTH));

			break;
		}
		return returnDialog;
	}

	@Click(R.id.btnCancel)
	@Override
	public void buttonCancelClick(View v) {
		super.onBackPressed();
	}

	@Click(R.id.btnSave)
	public void buttonSaveClick(View v) {
		// Checked here so that an empty date shows its error before the wait message and analytics
		// call.
		if (validateInput()) {
			showWaitMessage();

			AnalyticsService.logEditProfile("change_basic_info");

			saveBasicInfo();
		}
	}

	@Background
	public void saveBasicInfo() {
		UserUi userInfo = new UserUi();

		// Checked again on the background path; it reads dobField, which only updateBirthDate or
		// initContent fill.
		if (validateInput()) {

			// Gender is sent only if a radio button is checked; otherwise the new UserUi keeps its
			// default for that field.
			if (genderGroup.getCheckedRadioButtonId() != View.NO_ID) {
				userInfo.gender = gender;
			}

			if (birthCalendar != null) {
				userInfo.dateOfBirth = DateTimeUtil
						.getDefautDate(birthCalendar);
			}

			// A null result is treated as failure: the loading state is dismissed and the screen
			// stays open.
			UserUi updateUserInfo = appSession.secureService.updateBasicInfo(userInfo);

			if (updateUserInfo != null) {
				appSession.storeUser(updateUserInfo);

				finishWithCleanup();
			} else {
				dismissLoading();
			}
		}
	}

	/**
	 * Month is zero-based, as Calendar expects: updateBirthDate(1990, 2, 15) sets 15 March 1990,
	 * keeping the hour and minute of the existing or current Calendar.
	 */
	protected final void updateBirthDate(int year, int month, int day) {
		if (birthCalendar == null) {
			birthCalendar = Calendar.getInstance();
		}

		birthCalendar.set(year, month, day);

		dobField.setText(DateTimeUtil.getShortDateTime(birthCalendar));
	}

	public boolean validateInput() {
		boolean validData = true;

		// Only emptiness is checked, so any date the picker produced passes.
		if (ValidationUtil.isEmpty(dobField.getText().toString())) {
			validData = false;
			dobField.setError(ResourceUtil.getString(this, R.string.invalid_input));
		}

		return validData;
	}
}
