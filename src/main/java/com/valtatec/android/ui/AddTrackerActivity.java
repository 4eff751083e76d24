/*
 * Finds another user by user name or phone number and adds them as a tracker. The spinner position
 * sets searchMode (0 user name, 1 phone) and reconfigures the input. A search validates the input,
 * shows a spinner and runs searchUser in the background. onUserFound then, on the UI thread,
 * either opens UiDetailActivity_ for a result or shows an error. A result code of 1 stores the
 * bean, caches the search term and sends a message in the background. The send button updates the
 * selected user's status and sends them the note.
 */
package com.valtatec.android.ui;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatec.android.R;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.messenger.MessageFactory;
import com.valtatec.android.util.CountryCodeUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.MessageUi;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.add_tracker)
public class AddTrackerActivity extends AbstractActivity implements AdapterView.OnItemSelectedListener {

	@ViewById
	AutoCompleteTextView userInput;
	@ViewById
	EditText statusInput;
	@ViewById
	EditText noteInput;
	@ViewById
	Spinner typeSpinner;
	@ViewById
	TextView hintView;
	@ViewById
	Button searchButton;
	@ViewById
	Button sendButton;
	@ViewById
	Button cancelButton;

	/**
	 * Saved across activity recreation so onDetailResult can still cache the term.
	 */
	@InstanceState
	String searchTerm;
	/**
	 * 0 searches by user name and 1 by phone, taken from the spinner position.
	 */
	int searchMode = 0;

	ArrayAdapter<String> suggestionAdapter = null;

	@Override
	public void onResume() {
		super.onResume();
		sendButton.setTypeface(robotoMedium);
		searchButton.setTypeface(robotoMedium);
		cancelButton.setTypeface(robotoMedium);
		setTitle(R.string.add_tracker);
	}

	@Click(R.id.searchTracker)
	public void buttonSearchClick(View view) {
		boolean arePassed = true;
		// Note and status are validated first; if they fail, the user input is not checked.
		if (ValidationUtil.validateAllInputs(this, noteInput, statusInput)) {
			if (ValidationUtil.isEmpty(userInput.getText().toString())) {
				userInput.setError(ResourceUtil.getString(this, R.string.invalid_input));
				arePassed = false;
			} else {
				// Only mode 1 has extra checks; in mode 0 any non-empty input passes.
				switch (searchMode) {
					case 1:
						//check if phone number is with country code
						if (!userInput.getText().toString().contains("-")) {
							userInput.setError(ResourceUtil.getString(this, R.string.mobile_country_code_is_not_separate));
							arePassed = false;
							break;
						}
						//verify phone number again
						if (!ValidationUtil.isPhone(userInput.getText().toString())) {
							userInput.setError(ResourceUtil.getString(this, R.string.invalid_input));
							arePassed = false;
						}
						break;
				}
			}
		} else {
			arePassed = false;
		}
		if (!arePassed) {
			return; // Validation of mobile failed
		}
		searchTerm = userInput.getText().toString().trim();
		showLoading(R.string.searching, R.string.please_wait);
		searchUser(searchTerm);
	}

	@Click(R.id.sendMessage)
	public void buttonSendClick(View view) {

		// At least one of status or note is required.
		if (ValidationUtil.isEmpty(statusInput.getText().toString()) && ValidationUtil.isEmpty(noteInput.getText().toString())) {
			DialogHelper.showDialog(this, null, ResourceUtil.getString(this, R.string.please_provide_status_or_msg));
			return;
		}

		String status = statusInput.getText().toString().trim();
		String note = noteInput.getText().toString().trim();

		appSession.updateStatus(selectedUser, status);
		// The current time is passed as the message's timestamp.
		appSession.sendMessageToUser(System.currentTimeMillis(), selectedUser, status, note);
		goBack();
	}

	@Background
	public void sendMessage(UserUi user) {
		MessageUi messageUi = new MessageUi(user.id.toString());
		// The message is built by MessageFactory and sent through secureService on a background
		// thread.
		messageUi.setMessage(MessageFactory.createUnauthorizedMessage(appSession, System.currentTimeMillis(), null, null).toMessage());
		appSession.secureService.sendMessage(messageUi);
	}

	@Background
	public void searchUser(String searchTerm) {
		if (searchMode == 0) {
			// In user-name mode a duplicate is caught from the search term before asking the
			// server.
			if (appSession.isTrackMeBean(searchTerm)) {
				showAlreadyAdded();
			} else {
				selectedUser = appSession.openService.findByUserName(searchTerm);
				// onUserFound also ends the wait when no user is found.
				onUserFound();
			}
		} else if (searchMode == 1) {
			// Strips "+", spaces and dots but keeps "-": "+49 170.5-1" becomes "491705-1".
			String mobileNo = searchTerm.trim().replace("+", "").replace(" ", "").replace(".", "");
			//do conversion from mobile to Uname
			selectedUser = appSession.openService.findByPhone(mobileNo);
			if (selectedUser != null) {
				// In phone mode the duplicate check uses the found user's unique name, which is
				// only known after the lookup.
				if (!appSession.isTrackMeBean(selectedUser.getUniqueName())) {
					onUserFound();
				} else {
					showAlreadyAdded();
				}
			} else {
				// With no user found, onUserFound only hides the spinner.
				onUserFound();
			}
		}
	}

	@UiThread
	public void onUserFound() {
		if (selectedUser != null && selectedUser.userName != null) {
			// Adding oneself is refused; otherwise the user must not already be a public bean and
			// must have trackMe set.
			if (!selectedUser.userName.equals(appSession.session.getUserName())) {
				if (!appSession.session.getPublicBeans().containsKey(selectedUser.userName) && selectedUser.trackMe) {
					appSession.selectedBean = selectedUser;
					hideLoading();
					UiDetailActivity_
							.intent(this)
							.setTitle(R.string.tracker)
							.setActionButtonsVisibility(false)
							.setAddTrackerBtn(true)
							.startForResult(1);
				} else {
					hideLoading();
					DialogHelper.showResourceDialog(this, R.string.ERROR, R.string.user_not_available);
				}
			} else {
				hideLoading();
				DialogHelper.showResourceDialog(this, R.string.ERROR, R.string.user_can_add_youself);
			}
		} else {
			hideLoading();
		}
	}

	@OnActivityResult(1)
	final void onDetailResult(int resultCode) {
		// A result code of 1 means the detail screen confirmed the add.
		if (1 == resultCode) {
			appSession.storeBean(appSession.selectedBean);
			appSession.addToTrackeeCache(searchTerm);
			// Falls back to the bean shown in the detail screen when selectedUser is null.
			if (selectedUser == null) {
				selectedUser = (UserUi) appSession.selectedBean;
			}
			// Cleared so later screens do not see this stale selection.
			appSession.selectedBean = null;
			sendMessage(selectedUser);
			goBack();
		}
	}

	@FocusChange({R.id.userInput, R.id.statusInput})
	final void onFocusChanged(View view) {
		ValidationUtil.checkNoCaret(this, (EditText) view);
	}

	@UiThread
	public void showAlreadyAdded() {
		hideLoading();
		ToastLogUtil.showToast(this, R.string.tracker_already_added, Toast.LENGTH_SHORT);
	}

	UserUi selectedUser;

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		// Switching modes clears whatever was typed.
		this.searchMode = i;
		userInput.setText(null);
		if (this.searchMode == 0) {
			hintView.setText(R.string.enter_tracker_user_id);
			userInput.setInputType(InputType.TYPE_CLASS_TEXT);
			// The length comes from an integer resource read as a string and parsed.
			userInput.setMaxEms(Integer.valueOf(ResourceUtil.getString(this, R.integer.USER_NAME_LENGTH)));
		} else {
			hintView.setText(R.string.enter_tracker_mobile_no);
			userInput.setInputType(InputType.TYPE_CLASS_PHONE);
			CountryCodeUtil.applyCountryCode(this, userInput, true, true);
			// Phone mode allows the phone length plus the country-code length.
			userInput.setMaxEms(Integer.valueOf(ResourceUtil.getString(this, R.integer.PHONE_LENGTH)).intValue()
					+ Integer.valueOf(ResourceUtil.getString(this, R.integer.PHONE_COUNTRY_CODE_LENGTH)).intValue());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}

	@Override
	public final void initContent() {
		AutoCompleteTextView v = userInput;
		// The adapter is built once from the trackee cache items and reused on later resumes.
		if (suggestionAdapter == null) {
			suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, appSession.trackeeCache.getItems());
		}
		v.setAdapter(suggestionAdapter);
	}
}
