/*
 * Gives LoginActivity its views, listeners, saved state and threading through the
 * AndroidAnnotations runtime API. onCreate makes this activity's OnViewChangedNotifier current,
 * restores businessLoginMode and sets the layout. Every setContentView variant then fires
 * onViewChanged, which looks up each view by id and attaches click, focus and checked listeners.
 * UI methods such as goBack, hideLoading, the dialogs, the onEvent handlers and
 * showBusinessNameResult are overridden to post a runnable through UiThreadExecutor. performLogin
 * and verifyBusinessName are queued as tasks on BackgroundExecutor. Private superX methods run the
 * LoginActivity implementations, and static callSuperX methods expose them within the package.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in onCreate; each setContentView variant below fires it so
     * that onViewChanged rebinds the view fields.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    static void callSuperGoBack(LoginActivity_ activity) {
        activity.superGoBack();
    }

    static void callSuperShowLoadingMessage(LoginActivity_ activity, int label) {
        activity.superShowLoadingMessage(label);
    }

    static void callSuperShowLoading(LoginActivity_ activity, int title, int label) {
        activity.superShowLoading(title, label);
    }

    /**
     * The overload is picked by the declared event type, and each one forwards to the superOnEvent
     * overload of the same type.
     */
    static void callSuperOnEvent(LoginActivity_ activity, ChannelMessageEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(LoginActivity_ activity, Event.PermissionsNotGranted event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(LoginActivity_ activity, Event.UnknownHostErrorEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(LoginActivity_ activity, GcmEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(LoginActivity_ activity, MessageEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(LoginActivity_ activity, ServerSessionExpiredEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(LoginActivity_ activity, ServerSideErrorEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(LoginActivity_ activity, ServerTimeOutEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperShowBusinessNameResult(LoginActivity_ activity, Boolean valid, String businessN) {
        activity.superShowBusinessNameResult(valid, businessN);
    }

    static void callSuperShowErrorMessage(LoginActivity_ activity, String message) {
        activity.superShowErrorMessage(message);
    }

    static void callSuperShowMessageDialog(LoginActivity_ activity, String message, String label) {
        activity.superShowMessageDialog(message, label);
    }

    static void callSuperShowWaitMessage(LoginActivity_ activity) {
        activity.superShowWaitMessage();
    }

    static void callSuperShowError(LoginActivity_ activity, int message) {
        activity.superShowError(message);
    }

    static void callSuperShowLoadingWithTitle(LoginActivity_ activity, int title, int label) {
        activity.superShowLoadingWithTitle(title, label);
    }

    /**
     * Whatever thread calls this runs LoginActivity's login body directly, including the service
     * call; calling performLogin instead would only queue another task.
     */
    static void callSuperPerformLogin(LoginActivity_ activity, String userN, String password) {
        activity.superPerformLogin(userN, password);
    }

    static void callSuperHideLoading(LoginActivity_ activity) {
        activity.superHideLoading();
    }

    static void callSuperShowErrorDialog(LoginActivity_ activity, int title, int message) {
        activity.superShowErrorDialog(title, message);
    }

    static void callSuperDismissMessageDialog(LoginActivity_ activity) {
        activity.superDismissMessageDialog();
    }

    /**
     * Calling this runs the business name lookup, including its server call, on the caller's
     * thread.
     */
    static void callSuperVerifyBusinessName(LoginActivity_ activity) {
        activity.superVerifyBusinessName();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this activity's notifier current, so the registration below lands
        // in it; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appSession and the restored mode are assigned before super.onCreate, so both already
        // hold values while the base class's onCreate runs.
        appSession = AsyncDao.getInstance(this);
        if (savedInstanceState!= null) {
            // The key must match the one written in onSaveInstanceState.
            businessLoginMode = ((Boolean) savedInstanceState.getSerializable("businessLogin"));
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which fills the view fields; until this call
        // they are null.
        setContentView(R.layout.layout_login);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged through the HasViews interface.
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each variant notifies only after the content is in place, so the fields are rebound
        // however the content is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Static entry point that hands the context to LoginIntentBuilder.
     */
    public static LoginIntentBuilder intentBuilder(Context context) {
        return new LoginIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Field names differ from the layout ids; for example, usernameInput is R.id.etUserName
        // and loginButton is R.id.btnLogin. A view missing from the layout leaves its field null,
        // and the null checks below then skip its listener.
        usernameInput = ((EditText) hasViews.internalFindViewById(R.id.etUserName));
        passwordInput = ((EditText) hasViews.internalFindViewById(R.id.etPassword));
        saveCredentialsCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.cbSaveUsernamePass));
        forgotPasswordView = ((TextView) hasViews.internalFindViewById(R.id.tvForgetPassword));
        businessNameLabel = ((TextView) hasViews.internalFindViewById(R.id.tvBusinessName));
        businessNameInput = ((EditText) hasViews.internalFindViewById(R.id.etBusinessName));
        businessLoginView = ((TextView) hasViews.internalFindViewById(R.id.tvBusinessLogin));
        personalLoginView = ((TextView) hasViews.internalFindViewById(R.id.tvPersonalLogin));
        loginButton = ((Button) hasViews.internalFindViewById(R.id.btnLogin));
        // These three views are held only as locals because LoginActivity declares no field for
        // them.
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        View view_tvTerms = hasViews.internalFindViewById(R.id.tvTerms);
        View view_tvPrivacy = hasViews.internalFindViewById(R.id.tvPrivacy);
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new LoginActivityCancelClickListener(this));
        }
        if (businessLoginView!= null) {
            businessLoginView.setOnClickListener(new LoginActivityBusinessLoginClickListener(this));
        }
        if (personalLoginView!= null) {
            personalLoginView.setOnClickListener(new LoginActivityPersonalLoginClickListener(this));
        }
        if (loginButton!= null) {
            loginButton.setOnClickListener(new LoginActivityLoginClickListener(this));
        }
        if (forgotPasswordView!= null) {
            forgotPasswordView.setOnClickListener(new LoginActivityForgotPasswordClickListener(this));
        }
        if (view_tvTerms!= null) {
            view_tvTerms.setOnClickListener(new LoginActivityTermsClickListener(this));
        }
        if (view_tvPrivacy!= null) {
            view_tvPrivacy.setOnClickListener(new PrivacyClickListener(this));
        }
        if (usernameInput!= null) {
            usernameInput.setOnFocusChangeListener(new UsernameFocusListener(this));
        }
        if (businessNameInput!= null) {
            businessNameInput.setOnFocusChangeListener(new BusinessNameFocusListener(this));
        }
        if (saveCredentialsCheckBox!= null) {
            saveCredentialsCheckBox.setOnCheckedChangeListener(new LoginActivityRememberCheckedListener(this));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Boolean is Serializable, so the mode is stored as it is; onCreate reads it back under
        // the same key.
        outState.putSerializable("businessLogin", businessLoginMode);
    }

    @Override
    public final void goBack() {
        // Posted with an empty id and zero delay, which lets LoginActivity.performLogin call it
        // from a background thread.
        UiThreadExecutor.runTask("", new LoginActivityStartRunnable(this), 0L);
    }

    @Override
    public final void showWaitMessage() {
        UiThreadExecutor.runTask("", new LoginActivityRefreshRunnable(this), 0L);
    }

    /**
     * The LoginActivity version is not run here. The runnable is posted even when the caller, such
     * as buttonLoginClick, is already on the UI thread.
     */
    @Override
    protected final void showLoading(final int title, final int label) {
        UiThreadExecutor.runTask("", new LoginActivityRangeRunnable(this, title, label), 0L);
    }

    @Override
    protected final void showLoadingMessage(final int label) {
        UiThreadExecutor.runTask("", new LoginActivityIndexRunnable(this, label), 0L);
    }

    @Override
    protected final void showLoadingWithTitle(final int title, final int label) {
        UiThreadExecutor.runTask("", new LoginActivityBoundsRunnable(this, title, label), 0L);
    }

    @Override
    protected final void hideLoading() {
        UiThreadExecutor.runTask("", new LoginActivityDismissRunnable(this), 0L);
    }

    /**
     * Event handlers are posted as well, so LoginActivity's handling runs on the UI thread
     * whichever thread delivers the event.
     */
    @Override
    public final void onEvent(final MessageEvent event) {
        UiThreadExecutor.runTask("", new LoginActivityMessageEventRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new LoginActivityPermissionsDeniedRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new LoginActivityServerErrorRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new LoginActivityServerTimeoutRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(final GcmEvent event) {
        UiThreadExecutor.runTask("", new LoginActivityGcmEventRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new LoginActivityChannelMessageRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(final Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new LoginActivityUnknownHostRunnable(this, event), 0L);
    }

    @Override
    public final void showError(final int message) {
        UiThreadExecutor.runTask("", new LoginActivityPositionRunnable(this, message), 0L);
    }

    @Override
    public final void showErrorDialog(final int title, final int message) {
        UiThreadExecutor.runTask("", new LoginActivitySpanRunnable(this, title, message), 0L);
    }

    @Override
    public final void showErrorMessage(final String message) {
        UiThreadExecutor.runTask("", new LoginActivityTextRunnable(this, message), 0L);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new LoginActivityStopRunnable(this), 0L);
    }

    @Override
    public final void showMessageDialog(final String message, final String label) {
        UiThreadExecutor.runTask("", new LoginActivityLabelRunnable(this, message, label), 0L);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new LoginActivitySessionExpiredRunnable(this, event), 0L);
    }

    @Override
    public final void showBusinessNameResult(final Boolean valid, final String businessN) {
        // Posting here is what lets verifyBusinessName, which runs in the background, colour the
        // business name field and set its error.
        UiThreadExecutor.runTask("", new LoginActivityBooleanTextRunnable(this, valid, businessN), 0L);
    }

    @Override
    public final void verifyBusinessName() {
        // The call returns at once, and the server lookup runs later off the UI thread.
        BackgroundExecutor.execute(new LoginActivityLoadTask(this, "", 0L, ""));
    }

    @Override
    public final void performLogin(final String userN, final String password) {
        // userN and password are handed to the task, so buttonLoginClick returns immediately while
        // the login runs off the UI thread.
        BackgroundExecutor.execute(new LoginActivityLabelTask(this, "", 0L, "", userN, password));
    }

    /**
     * These private methods call LoginActivity's implementations directly. A posted task that
     * called the overridden method instead would post again rather than do the work.
     */
    private void superGoBack() {
        super.goBack();
    }

    private void superShowLoadingMessage(int label) {
        super.showLoadingMessage(label);
    }

    private void superShowLoading(int title, int label) {
        super.showLoading(title, label);
    }

    private void superOnEvent(ChannelMessageEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(Event.PermissionsNotGranted event) {
        super.onEvent(event);
    }

    private void superOnEvent(Event.UnknownHostErrorEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(GcmEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(MessageEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(ServerSessionExpiredEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(ServerSideErrorEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(ServerTimeOutEvent event) {
        super.onEvent(event);
    }

    /**
     * Applies the colour and error text directly, with no posting, on whatever thread calls it.
     */
    private void superShowBusinessNameResult(Boolean valid, String businessN) {
        super.showBusinessNameResult(valid, businessN);
    }

    private void superShowErrorMessage(String message) {
        super.showErrorMessage(message);
    }

    private void superShowMessageDialog(String message, String label) {
        super.showMessageDialog(message, label);
    }

    private void superShowWaitMessage() {
        super.showWaitMessage();
    }

    private void superShowError(int message) {
        super.showError(message);
    }

    private void superShowLoadingWithTitle(int title, int label) {
        super.showLoadingWithTitle(title, label);
    }

    private void superPerformLogin(String userN, String password) {
        // Runs the whole login synchronously on the calling thread.
        super.performLogin(userN, password);
    }

    private void superHideLoading() {
        super.hideLoading();
    }

    private void superShowErrorDialog(int title, int message) {
        super.showErrorDialog(title, message);
    }

    private void superDismissMessageDialog() {
        super.dismissMessageDialog();
    }

    private void superVerifyBusinessName() {
        // Runs the lookup synchronously, but its result still reaches the UI through the posted
        // showBusinessNameResult.
        super.verifyBusinessName();
    }

}
