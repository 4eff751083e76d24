/*
 * Lets the user replace their trackee id with either a public id (a random UUID or their user
 * name) or a hashtag channel, and then save it. initContent reads the current id from the session
 * and chooses hashtag or public mode, and the two mode methods switch which buttons, texts and
 * input state are shown. The mode flag and both ids are instance state, so they survive recreation
 * of the activity. Saving validates the input, then either counts existing users of a hashtag in
 * the background and asks for confirmation, or sends the new id to the secure service, stores the
 * returned user and finishes.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.UuidUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_reset_trackee_id)
public class ResetTrackeeidActivity extends AbstractActivity
{
	@ViewById
	EditText trackeeIdInput;
	@ViewById
	TextView actionHint;
	@ViewById
	TextView warningText;
	@ViewById
	TextView titleText;
	@ViewById
	Button hashTagButton;
	@ViewById
	Button regenerateButton;
	@ViewById
	Button userNameButton;
	@ViewById
	Button useButton;
	Activity activity;
	/**
	 * Last public id shown; restored when switching back from hashtag mode.
	 */
	@InstanceState
	String publicTrackeeId = null;
	@InstanceState
	String hashTagTrackeeId = null;
	/**
	 * Decides which buttons work and whether save requires hashtag syntax.
	 */
	@InstanceState
	boolean hashTagMode = false;

	@Override
	public void onResume()
	{
		super.onResume();
		setTitle(R.string.reset_trackee_id);
		trackeeIdInput.setTypeface(robotoLight);
		useButton.setTypeface(robotoMedium);
		regenerateButton.setTypeface(robotoMedium);
		hashTagButton.setTypeface(robotoMedium);
		userNameButton.setTypeface(robotoMedium);
	}

	@Override
	public final void initContent()
	{
		String trackeeId = appSession.session.user.trackeeId;
		// The current id's form decides the starting mode: a tag channel opens in hashtag mode,
		// anything else in public mode.
		if (MessagingHelper.isTagChannel(trackeeId))
		{
			hashTagTrackeeId = trackeeId;
			showHashTagMode();
		}
		else
		{
			publicTrackeeId = trackeeId;
			showPublicMode();
		}
	}

	private void showHashTagMode()
	{
		hashTagMode = true;
		regenerateButton.setVisibility(View.GONE);
		userNameButton.setVisibility(View.GONE);
		titleText.setText(R.string.shared_has_tag_id);
		warningText.setText(R.string.reset_hashtag_id_warning);
		useButton.setText(R.string.use_public_id);
		hashTagButton.setVisibility(View.VISIBLE);
		trackeeIdInput.setText(hashTagTrackeeId);
		// Guarantees the leading '#', e.g. a stored "team" is shown as "#team", while "#team" is
		// left as is.
		if (!trackeeIdInput.getText().toString().startsWith("#"))
		{
			trackeeIdInput.setText("#" + trackeeIdInput.getText().toString());
		}

		// Only hashtag mode lets the user type; in public mode the text comes from the regenerate
		// and user name buttons.
		trackeeIdInput.setEnabled(true);
	}

	private void showPublicMode()
	{
		hashTagMode = false;
		regenerateButton.setVisibility(View.VISIBLE);
		userNameButton.setVisibility(View.VISIBLE);
		titleText.setText(R.string.new_trackee_id);
		warningText.setText(R.string.reset_trackee_id_warning);
		useButton.setText(R.string.use_hash_tag);
		hashTagButton.setVisibility(View.GONE);
		trackeeIdInput.setEnabled(false);
		trackeeIdInput.setText(publicTrackeeId);
		regenerateButton.setFocusable(true);
	}

	@AfterViews
	final void hideUserNameButtonIfSame()
	{
		if (appSession.session.user != null && appSession.session.user.userName != null
				&& appSession.session.user.trackeeId != null
				&& appSession.session.user.userName.equals(appSession.session.user.trackeeId))
		{
			userNameButton.setVisibility(View.GONE);
		}
	}

	@Click(R.id.btnGenerate)
	public void buttonRegenerateClick(final View v)
	{
		// Ignored in hashtag mode so a random id never replaces a hashtag being edited.
		if(!hashTagMode) 
		{
			String uuid = UuidUtil.generateUuid();
			trackeeIdInput.setText(uuid);
			resetButtonsAfterEdit();
		}

	}

	@Click(R.id.btnUserUserName)
	public void buttonUserUserNameClick(final View v)
	{
		if(!hashTagMode && appSession.session.user != null ) 
		{
			trackeeIdInput.setText(appSession.session.user.userName);
			resetButtonsAfterEdit();
		}
	}

	@Click(R.id.btnUseHash)
	public void buttonUseClick(final View v)
	{
		if (hashTagMode)
		{
			showPublicMode();
		}
		else
		{
			showHashTagMode();
		}
		// Neither mode method makes useButton visible again, so after one switch the toggle stays
		// hidden for as long as this activity instance lives.
		useButton.setVisibility(View.GONE);
		updateSaveHint();
	}

	// Shows the save hint followed by the entered id in bold
	private void updateSaveHint()
	{
		// Does nothing until resetButtonsAfterEdit has made the hint visible; e.g. trimmed input "
		// abc " then shows the save text followed by a bold "abc".
		if (actionHint.getVisibility() == View.VISIBLE)
		{
			SpannableString id = new SpannableString(trackeeIdInput.getText().toString().trim());
			id.setSpan(new StyleSpan(Typeface.BOLD), 0, id.length(), 0);
			actionHint.setText(R.string.reset_save_cancel);
			actionHint.append(id);
		}

	}

	/**
	 * After a new id is chosen, hides the choice buttons and the warning and shows the save hint,
	 * leaving the user to save or cancel.
	 */
	private void resetButtonsAfterEdit()
	{
		warningText.setVisibility(View.GONE);
		regenerateButton.setVisibility(View.GONE);
		userNameButton.setVisibility(View.GONE);
		hashTagButton.setVisibility(View.VISIBLE);
		actionHint.setVisibility(View.VISIBLE);
		useButton.setVisibility(View.GONE);
		updateSaveHint();
	}

	@Click(R.id.btnSave)
	public void btnSave(final View v)
	{
		boolean valid = true;
		// Empty input fails first; the hashtag syntax check runs only in hashtag mode and only for
		// non-empty input.
		if (ValidationUtil.isEmpty(trackeeIdInput.getText().toString()))
		{
			trackeeIdInput.setError(ResourceUtil.getString(this, R.string.invalid_input));
			valid = false;
		}
		else if (hashTagMode && !ValidationUtil.isHashtag(trackeeIdInput.getText().toString().trim()))
		{
			trackeeIdInput.setError(ResourceUtil.getString(this, R.string.invalid_hashtag));
			valid = false;
		}

		if (valid)
		{
			// The branch depends on the trimmed text, not on the mode, so any value that is a tag
			// channel goes through the availability check before saving.
			if(MessagingHelper.isTagChannel(trackeeIdInput.getText().toString().trim()))
			{
				checkHashTag();
			}
			else 
			{
				AnalyticsService.logEditProfile("reset_trackeeId");
				saveTrackeeId();
			}
			
		}

	}

	@Background
	public void checkHashTag()
	{
		showWaitMessage();
		activity = this;
		// The service call runs here off the main thread; its count, possibly null, is passed to
		// the UI-thread method below.
		showHashTagAvailability(appSession.openService.countHashTagUsers(trackeeIdInput.getText().toString().trim()));
	}
	
	// Asks for confirmation, telling whether the hashtag is new or how many users already use it
	@UiThread
	public void showHashTagAvailability(Long total)
	{
		// A null total only hides the loading indicator and shows no dialog. A count of 0 or less
		// gives the "new hashtag" title; otherwise the title is the count itself, e.g. 12 shows
		// "12", with the text about existing users.
		hideLoading();
		if (total != null)
		{
			DialogHelper.showConfirmWithCallback(this, total.longValue() <= 0 ? ResourceUtil.getString(this, R.string.new_hastag)
					: total.toString(), total.longValue() <= 0 ?  ResourceUtil.getString(this, R.string.noone_using_hastag_create): ResourceUtil.getString(this,R.string.total_user_using_hastag)+ ". "+ResourceUtil.getString(this,R.string.you_want_to_use_hastag), false,
					new ResetTrackeeidDialogListener(this), false);
		}
	}

	@Background
	public void saveTrackeeId()
	{
		showWaitMessage();
		// On a non-null result the user is stored and the screen closes; a null result only
		// dismisses loading, so the user stays on this screen with the input intact.
		UserUi userUi = appSession.secureService.resetTrackeeId(trackeeIdInput.getText().toString().trim());
		if (userUi != null)
		{
			appSession.storeUser(userUi);
			finishWithCleanup();
		} else {
			dismissLoading();
		}
	}
}
