/*
 * Base for the app's activities. onCreate replaces the action bar title with a custom view and
 * loads two fonts, and the base context is wrapped for locale. The activity is registered with
 * appSession.eventHelper only between onResume and onPause, so its onEvent handlers act only while
 * it is in the foreground, and each resume also calls the subclass's initContent. One loading
 * dialog and one message dialog are held in fields and replaced through helper calls that return
 * the dialog to keep. While logged in, touches are swallowed if the session's touch-speed check
 * fails.
 */
package com.valtatec.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.dialog.ProgressBarHelper;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.ExceptionEvent;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.LocaleContextWrapper;
import com.valtatec.android.util.ResourceUtil;
import com.permission.helper.PermissionHelper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public abstract class AbstractActivity extends AppCompatActivity {

	/**
	 * Session object injected as a bean; event handlers and subclasses reach services and shared
	 * state through it.
	 */
	@Bean(AppDao.class)
	protected AppDao appSession;
	/**
	 * Kept so the touch-control dialog is not shown again while one is still showing.
	 */
	private Dialog touchDialog;

	public SweetAlertDialog2 loadingDialog = null;
	public SweetAlertDialog2 messageDialog = null;
	public Typeface robotoMedium;
	public Typeface robotoLight;
	/**
	 * Set in onCreate from the inflated title bar; setTitle and setTitleText do nothing while it
	 * is null.
	 */
	TextView titleView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// These calls need the theme to supply a support action bar; without one
		// getSupportActionBar returns null.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		LayoutInflater inflater = LayoutInflater.from(this);
		View titleBarView = inflater.inflate(R.layout.layout_title, null);

		titleView = (TextView) titleBarView.findViewById(R.id.tvTitle);

		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.B)));
		getSupportActionBar().setCustomView(titleBarView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.vector_back_white);
		// The built-in title is blanked because the text is shown in the custom view instead.
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayShowTitleEnabled(true);

		robotoMedium = Typeface
				.createFromAsset(getApplicationContext().getAssets(), "fonts/" + getString(R.string.roboto_medium));
		robotoLight = Typeface
				.createFromAsset(getApplicationContext().getAssets(), "fonts/" + getString(R.string.roboto_light));
	}

	public void onEvent(final Event.RestartUpdateLocationOsService event) {
		appSession.eventHelper.startLocationService(this);
	}

	public void onEvent(final Event.RestartBackGroudOsService event) {
		appSession.eventHelper.startBackgroundService(this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(LocaleContextWrapper.wrap(base));
	}

	public final void setTitleText(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	@Override
	public void setTitle(int title) {
		if (titleView != null) {
			titleView.setText(ResourceUtil.getString(this, title));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resetting the static flag on every resume lets the session-expired dialog appear again
		// once the user is back on a screen.
		AppDao.sessionExpiredShown = false;
		appSession.eventHelper.register(this);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		// initContent runs after registration on every resume, so subclasses rebuild their content
		// each time the activity returns.
		initContent();
	}

	@Override
	public void onPause() {
		super.onPause();
		appSession.eventHelper.unregister(this);
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			case android.R.id.home:
				// The up button pops the fragment back stack at once and then finishes the whole
				// activity.
				getSupportFragmentManager().popBackStackImmediate();
				finish();
				result = true;
				break;

			default:
				result = false;
		}
		return result;
	}

	public abstract void initContent();

	@UiThread
	public void showWaitMessage() {
		// The same string is used as both title and message.
		showLoading(R.string.please_wait, R.string.please_wait);
	}

	@Click(R.id.buttonCancel)
	public void buttonCancelClick(View view) {
		goBack();
	}

	@UiThread
	protected void showLoading(int titleId, int messageId) {
		// The helper receives the current dialog and returns the one to keep, so the field always
		// tracks whichever dialog is active.
		loadingDialog = ProgressBarHelper.showProgressByResource(this, loadingDialog, titleId, messageId);
	}

	@UiThread
	protected void showLoadingMessage(int messageId) {
		loadingDialog = ProgressBarHelper.showProgress(this, loadingDialog, null, getResources().getString(messageId));
	}

	@UiThread
	protected void showLoadingWithTitle(int titleId, int messageId) {
		loadingDialog = ProgressBarHelper.tryShowProgress(this, loadingDialog, getResources().getString(titleId), getResources().getString(messageId));
	}

	@UiThread
	protected void hideLoading() {
		loadingDialog = ProgressBarHelper.dismissProgress(this, loadingDialog, false);
	}

	public final void dismissLoading() {
		hideLoading();
	}

	@UiThread
	public void onEvent(MessageEvent event) {
		event.handle(this);
	}

	@UiThread
	public void onEvent(Event.PermissionsNotGranted event) {
		// The callback is handed the activity and the event so the result can be tied back to the
		// permissions that were requested.
		PermissionHelper.getInstance().request(this, event.permissions, new PermissionResultCallback(this, this, event));
	}

	@UiThread
	public void onEvent(ServerSideErrorEvent event) {
		// The spinner is dismissed first so the error UI from handleError is not left behind it.
		loadingDialog = ProgressBarHelper.dismissProgress(this, loadingDialog, false);
		event.handleError(this, appSession);
	}

	@UiThread
	public void onEvent(ServerTimeOutEvent event) {
		loadingDialog = ProgressBarHelper.dismissProgress(this, loadingDialog, false);
		event.handleError(this, appSession);
	}

	public void onEvent(ExceptionEvent event) {
		loadingDialog = ProgressBarHelper.dismissProgress(this, loadingDialog, false);
		event.handleError(this, appSession);
	}

	public void onEvent(Event.ReLogin event) {
		// Dismissing the loading dialog and reporting relogin success are done in one helper call.
		loadingDialog = ProgressBarHelper.dismissWithReloginSuccess(this, loadingDialog, R.string.relogin_successfull);
	}

	public void onEvent(UnknownError event) {
		hideLoading();
		DialogHelper.showDialog(this, null, event.getLocalizedMessage());
	}

	@UiThread
	public void onEvent(GcmEvent gcmEvent) {
	}

	@UiThread
	public void onEvent(ChannelMessageEvent channelMessageEvent) {

	}

	@UiThread
	public void onEvent(Event.UnknownHostErrorEvent unknownHostErrorEvent) {
		hideLoading();
		DialogHelper.showResourceDialog(this, R.string.ERROR_SERVER_NOT_AVAILABLE, R.string.ERROR_SERVER_NOT_AVAILABLE_DUE_TO_MAINTENANCE);
	}

	@UiThread
	public void showError(int stringResourceId) {
		DialogHelper.dismissDialog(messageDialog, true);
		messageDialog = DialogHelper.showResourceDialog(this, R.string.ERROR, stringResourceId);
	}

	@UiThread
	public void showErrorDialog(int title, int message) {
		DialogHelper.dismissDialog(messageDialog, true);
		messageDialog = DialogHelper.showResourceDialog(this, title, message);
	}

	@UiThread
	public void showErrorMessage(String message) {
		DialogHelper.dismissDialog(messageDialog, true);
		messageDialog = DialogHelper.showDialog(this, this.getString(R.string.ERROR), message);
	}

	/**
	 * Every show* method dismisses the open message dialog first, in place (the X_ classes run this
	 * method later on the UI thread), so at most one message dialog is open at a time.
	 */
	@UiThread
	protected void dismissMessageDialog() {
		DialogHelper.dismissDialog(messageDialog, true);
		messageDialog = null;
	}

	@UiThread
	public void showMessageDialog(String title, String message) {
		DialogHelper.dismissDialog(messageDialog, true);
		messageDialog = DialogHelper.showInfoDialog(this, title, message);
	}

	@UiThread
	public void onEvent(ServerSessionExpiredEvent event) {
		// The dialog is dismissed directly, hideLoading also goes through the helper, and the
		// field is cleared so no stale reference remains.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		hideLoading();
		loadingDialog = null;
		// The flag is static, so at most one session-expired dialog is shown across activities
		// until a resume resets it.
		if (!AppDao.sessionExpiredShown) {
			AppDao.sessionExpiredShown = true;
			DialogHelper.showConfirmDialog(this, R.string.session_expired, R.string.session_expired_relogin, false,
					new AbstractActivityLoginDialogListener(this));
		}
	}

	/**
	 * Hides the spinner before leaving so it does not outlive the screen.
	 */
	public final void finishWithCleanup() {
		hideLoading();
		goBack();
	}

	@UiThread
	public void goBack() {
		try {
			// Calls the superclass back handling directly, bypassing any subclass override of
			// onBackPressed; any exception is logged with its message instead of crashing.
			super.onBackPressed();
			finish();
		} catch (Exception e) {
			ToastLogUtil.logError("AbstractActivity", "Exception in goBack ", e.getMessage());
		}
	}

	/**
	 * Leaves only on success; on failure the user stays on the screen with the spinner gone.
	 */
	public final void hideLoadingAndGoBack(boolean isSuccessful) {
		hideLoading();
		if (isSuccessful) {
			goBack();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While logged in with a failing touch-speed check, every touch is consumed by returning
		// true, so no view receives it; the dialog is created only when none is showing.
		if (AppPreferences.loggedIn && !appSession.isTouchSpeedOk()) {
			try {
				if (touchDialog == null || !touchDialog.isShowing()) {
					touchDialog = DialogHelper.showDialog(
							this,
							ResourceUtil.getString(this, R.string.touch_control),
							appSession.getTouchControlMsg(this));
				}
			} catch (Exception e) {
				Log.e("AbstractActivity", "dispatchTouchEvent: ", e);
			}
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
