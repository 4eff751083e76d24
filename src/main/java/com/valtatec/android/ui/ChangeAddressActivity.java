/*
 * Edits the session user's three address lines and keep-private flag. initContent fills the fields
 * from the session user. A save click validates, shows the wait message, logs an analytics event
 * and calls saveAddress. saveAddress runs on a background thread, validates again and sends an
 * AddressUi to the secure service. It then either stores the returned user and finishes, or
 * dismisses the loading state.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.AddressUi;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_change_address)
public class ChangeAddressActivity extends AbstractActivity {

	/**
	 * Bound by id in the subclass's onViewChanged; null until the layout is set.
	 */
	@ViewById
	EditText address1Field;

	@ViewById
	EditText address2Field;

	@ViewById
	EditText address3Field;

	@ViewById
	CheckBox keepPrivateCheck;

	@ViewById
	Button saveButton;


	@Override
	public final void initContent() {
		// Any exception here, such as one from a missing session user, is logged and leaves the
		// fields as they were.
		try {
			address1Field.setText(appSession.session.user.getAddress1());
			address2Field.setText(appSession.session.user.getAddress2());
			address3Field.setText(appSession.session.user.getAddress3());
			keepPrivateCheck.setChecked(appSession.session.user.getIsAddressPrivate());
		} catch (Exception e) {
			ToastLogUtil.logException("AbstractActivity", e);
		}
	}

	@FocusChange({R.id.etAddress1, R.id.etAddress2, R.id.etAddress3})
	final void onAddressFocusChange(View view) {
		// The cast assumes every id listed in @FocusChange is an EditText.
		ValidationUtil.checkNoCaret(this, (EditText)view);
	}

	@Click(R.id.btnSave)
	public void buttonSaveClick(View view) {
		if (validateInputs()) {
			// Shown before the work starts. saveAddress returns immediately, so nothing here waits
			// for the result.
			showWaitMessage();
			AnalyticsService.logEditProfile("change_address");
			saveAddress();
		}
	}

	private boolean validateInputs() {
		return ValidationUtil.validateAllInputs(this, address1Field, address2Field, address3Field);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The typefaces are reapplied on every resume, after the views have been bound.
		address1Field.setTypeface(robotoLight);
		address2Field.setTypeface(robotoLight);
		address3Field.setTypeface(robotoLight);
		saveButton.setTypeface(robotoMedium);
		setTitle(R.string.change_address);
	}

	@Background
	public void saveAddress() {
		AddressUi address = new AddressUi();

		// Checked again on the worker thread; if the check fails, no request is sent.
		if (validateInputs()) {
			address.setAddress1(address1Field.getText().toString());
			address.setAddress2(address2Field.getText().toString());
			address.setAddress3(address3Field.getText().toString());
			address.setIsPrivate(keepPrivateCheck.isChecked());

			UserUi updUser = appSession.secureService.updateAddress(address);
			// A null result counts as failure: the loading state is dismissed and the screen stays
			// open with the entered values.
			if (updUser != null) {
				appSession.storeUser(updUser);

				finishWithCleanup();
			} else {
				dismissLoading();
			}
		}
	}
}
