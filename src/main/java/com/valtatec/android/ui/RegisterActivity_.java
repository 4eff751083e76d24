/*
 * Builds the registration screen on top of RegisterActivity by binding its views and wiring their
 * listeners, and by routing UI and background work to the right thread. onCreate registers the
 * activity with a private OnViewChangedNotifier, and each setContentView overload fires that
 * notifier, so onViewChanged binds fields and attaches listeners once a layout is in place. Each
 * UI-facing override posts a runnable through UiThreadExecutor, and the two save/check overrides
 * hand a task to BackgroundExecutor. Those runnables and tasks call back through the static
 * access$ helpers, which reach the superclass bodies through private super-calling wrappers.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event.PermissionsNotGranted;
import com.valtatec.android.event.Event.UnknownHostErrorEvent;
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
import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthAdapter.Provider;

public final class RegisterActivity_
    extends RegisterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; it holds the single view-changed listener (this activity),
     * so layout changes reach onViewChanged and not another activity's notifier.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this activity's own so the registration on
        // the next line goes to viewChangedNotifier_; the previous one is kept for restoring
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate so the superclass can already use the session store while
        // it creates itself.
        appSession = AsyncDao.getInstance(this);
        // Runs while views are still unbound; every view field stays null until setContentView
        // below triggers onViewChanged.
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before, so other components that register
        // listeners later are not attached to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout goes through the override below, which notifies
        // viewChangedNotifier_ and thus calls onViewChanged to bind fields and listeners.
        setContentView(R.layout.layout_register);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the view with this id is of another type, the ClassCastException
        // surfaces at the caller's assignment, not here. Returns null when the id is absent from
        // the current layout.
        return ((T) findViewById(id));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call means onViewChanged sees the new hierarchy; calling
        // setContentView again rebinds every field to the new views.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Static entry point that returns an intent builder for this screen, for use by callers
     * outside the activity.
     */
    public static RegisterActivityIntentBuilder createAdapter(Context context) {
        return new RegisterActivityIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the layout lacks the id; fields are bound first so the
        // listener setup below can test them.
        dobField = ((EditText) hasViews.internalFindViewById(R.id.tvDobVal));
        genderGroup2 = ((RadioGroup) hasViews.internalFindViewById(R.id.rdoSex));
        maleRadio = ((RadioButton) hasViews.internalFindViewById(R.id.rdoMale));
        femaleRadio = ((RadioButton) hasViews.internalFindViewById(R.id.rdoFemale));
        saveButton2 = ((Button) hasViews.internalFindViewById(R.id.btnSave));
        userNameField = ((EditText) hasViews.internalFindViewById(R.id.etUserName));
        mobileCountryField = ((EditText) hasViews.internalFindViewById(R.id.etMobileCountryCode));
        mobileNumberField = ((EditText) hasViews.internalFindViewById(R.id.etMobileNo));
        passwordField = ((EditText) hasViews.internalFindViewById(R.id.etPassword));
        emailField = ((EditText) hasViews.internalFindViewById(R.id.etEmail));
        passwordHintLabel = ((TextView) hasViews.internalFindViewById(R.id.tvEmail));
        dobLabel = ((TextView) hasViews.internalFindViewById(R.id.tvDisplayName));
        nameField = ((EditText) hasViews.internalFindViewById(R.id.etDisplayName));
        dateLabel = ((TextView) hasViews.internalFindViewById(R.id.tvFirstName));
        addressField = ((EditText) hasViews.internalFindViewById(R.id.etFirstName));
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tvLastName));
        confirmEmailField = ((EditText) hasViews.internalFindViewById(R.id.etLastName));
        termsLabel = ((TextView) hasViews.internalFindViewById(R.id.tvGender));
        confirmPasswordField = ((EditText) hasViews.internalFindViewById(R.id.etConfirmPassword));
        facebookButton = ((Button) hasViews.internalFindViewById(R.id.btnFacebook));
        googleButton = ((Button) hasViews.internalFindViewById(R.id.btnGoogle));
        isAvailableButton = ((Button) hasViews.internalFindViewById(R.id.btnIsAvailable));
        termsLinkLabel = ((TextView) hasViews.internalFindViewById(R.id.tvPlus));
        privacyLinkLabel = ((TextView) hasViews.internalFindViewById(R.id.tvMobileNo));
        termsCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.cbTerms));
        privacyCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.cbPrivacy));
        // These three views are only needed for their click listeners, so they are kept as locals
        // instead of fields.
        View cancelButton = hasViews.internalFindViewById(R.id.btnCancel);
        View termsView = hasViews.internalFindViewById(R.id.tvTerms);
        View privacyView = hasViews.internalFindViewById(R.id.tvPrivacy);
        // Each listener is attached only when its view exists in the layout, so a layout without a
        // given id skips that wiring instead of throwing.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new RegisterCancelClickListener(this));
            cancelButton.setOnClickListener(new RegisterCancelClickListener2(this));
        }
        if (saveButton2 != null) {
            saveButton2.setOnClickListener(new RegisterSaveClickListener(this));
            saveButton2.setOnClickListener(new RegisterSaveClickListener2(this));
        }
        if (termsView != null) {
            termsView.setOnClickListener(new RegisterTermsClickListener(this));
        }
        if (privacyView != null) {
            privacyView.setOnClickListener(new RegisterPrivacyClickListener(this));
        }
        if (facebookButton != null) {
            facebookButton.setOnClickListener(new RegisterFacebookClickListener(this));
        }
        if (googleButton != null) {
            googleButton.setOnClickListener(new RegisterGoogleClickListener(this));
        }
        if (isAvailableButton != null) {
            isAvailableButton.setOnClickListener(new RegisterIsAvailableClickListener(this));
        }
        if (dobField != null) {
            // A touch listener rather than a click listener handles the date-of-birth field.
            dobField.setOnTouchListener(new RegisterDobTouchListener(this));
        }
        // Focus-change listeners are attached per input field so each field can react when the
        // user enters or leaves it.
        if (passwordField!= null) {
        	passwordField.setOnFocusChangeListener(new RegisterPasswordHintFocusListener(this));
        }
        if (mobileNumberField!= null) {
        	mobileNumberField.setOnFocusChangeListener(new RegisterFocusListener(this));
        }
        if (mobileCountryField!= null) {
        	mobileCountryField.setOnFocusChangeListener(new RegisterFocusListenerB(this));
        }
        if (emailField!= null) {
        	emailField.setOnFocusChangeListener(new RegisterFocusListenerC(this));
        }
        if (nameField!= null) {
        	nameField.setOnFocusChangeListener(new RegisterFocusListener2(this));
        }
        if (addressField!= null) {
        	addressField.setOnFocusChangeListener(new RegisterFocusListener22(this));
        }
        if (confirmEmailField!= null) {
        	confirmEmailField.setOnFocusChangeListener(new RegisterFocusListener3(this));
        }
        if (userNameField!= null) {
        	userNameField.setOnFocusChangeListener(new RegisterEmailFocusListener(this));
        }
        
        // Looks up the same etUserName view again as a TextView to attach a text watcher, in
        // addition to the focus listener set on userNameField above.
        TextView userNameFieldF = ((TextView) hasViews.internalFindViewById(R.id.etUserName));
        if (userNameFieldF != null) {
           	userNameFieldF.addTextChangedListener(new RegisterTextWatcher(this));
           }
        
        
        mobileCountryField.setOnTouchListener(touchListener);
        // Called after every field is bound, so typefaces apply to the views just looked up.
        applyTypefaces();
        
        // Social login providers: Facebook and Google+
        socialAuthAdapter = new SocialAuthAdapter(new RegisterSocialDialogListener(this));
			// Provider setup is wrapped so any exception from loading keys or adding a config only
			// prints a stack trace; the screen still opens, but providers added after the failing
			// call stay unconfigured.
			try
			{
				// Facebook is configured with the requested permission scopes; the key pair comes
				// from ApiKeys.
				socialAuthAdapter.addConfig(Provider.FACEBOOK, com.valtatec.android.keys.ApiKeys.loadSecondKey(),com.valtatec.android.keys.ApiKeys.loadFirstKey(), "public_profile,email,user_birthday");
				// No scope string is passed for Google+; the key pair again comes from ApiKeys.
				socialAuthAdapter.addConfig(Provider.GOOGLEPLUS, com.valtatec.android.keys.ApiKeys.loadFourthKey(), com.valtatec.android.keys.ApiKeys.loadThirdKey(), null);	
				socialAuthAdapter.addCallBack(Provider.GOOGLEPLUS, "http://localhost");
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}

        // Gender selection changes are reported through this listener once the radio group is
        // bound.
        genderGroup2.setOnCheckedChangeListener(new RegisterCheckedChangeListener(this));
    }

    @Override
    public final void goBack() {
        // Hands the superclass goBack to the main thread via RegisterAccessRunnable4900, so it can
        // be called from a background task; the call returns before the work runs.
        UiThreadExecutor.runTask("", new RegisterAccessRunnable4900(this), 0L);
    }

    @Override
    public final void showWaitMessage() {
        // Same main-thread handoff for the superclass wait message; background methods in the
        // superclass can call this safely.
        UiThreadExecutor.runTask("", new RegisterAccessRunnable6300(this), 0L);
    }

    @Override
    protected final void showLoading(final int title, final int message) {
        // The title and message resource ids are captured in the runnable and passed unchanged to
        // the superclass showLoading.
        UiThreadExecutor.runTask("", new RegisterAccessRunnable5100(this, title, message), 0L);
    }

    @Override
    protected final void showLoadingMessage(final int message) {
        UiThreadExecutor.runTask("", new RegisterAccessRunnable5000(this, message), 0L);
    }

    @Override
    protected final void showLoadingWithTitle(final int title, final int message) {
        UiThreadExecutor.runTask("", new RegisterAccessRunnable6500(this, title, message), 0L);
    }

    @Override
    protected final void hideLoading() {
        // Hiding the loading indicator is posted like showing it, so show and hide requests made
        // through these overrides are both handed to the main thread.
        UiThreadExecutor.runTask("", new RegisterAccessRunnable6600(this), 0L);
    }

    @Override
    public final void onEvent(final MessageEvent messageEvent) {
        // Event callbacks can arrive on any thread, so each onEvent overload forwards its event to
        // the superclass handler on the main thread, where the handler may touch views.
        UiThreadExecutor.runTask("", new RegisterMessageEventRunnable(this, messageEvent), 0L);
    }

    @Override
    public final void onEvent(final PermissionsNotGranted permissionsNotGrantedEvent) {
        UiThreadExecutor.runTask("", new RegisterPermissionsRunnable(this, permissionsNotGrantedEvent), 0L);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent serverSideErrorEvent) {
        UiThreadExecutor.runTask("", new RegisterServerErrorRunnable(this, serverSideErrorEvent), 0L);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent serverTimeOutEvent) {
        UiThreadExecutor.runTask("", new RegisterServerTimeOutRunnable(this, serverTimeOutEvent), 0L);
    }

    @Override
    public final void onEvent(final GcmEvent gcmEvent) {
        UiThreadExecutor.runTask("", new RegisterGcmEventRunnable(this, gcmEvent), 0L);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent channelEvent) {
        UiThreadExecutor.runTask("", new RegisterChannelMessageRunnable(this, channelEvent), 0L);
    }

    @Override
    public final void onEvent(final UnknownHostErrorEvent unknownHostErrorEvent) {
        UiThreadExecutor.runTask("", new RegisterUnknownHostRunnable(this, unknownHostErrorEvent), 0L);
    }

    @Override
    public final void showError(final int message) {
        // Error and dialog methods follow the same pattern: arguments are captured in a runnable
        // and the superclass body runs on the main thread.
        UiThreadExecutor.runTask("", new RegisterAccessRunnable6400(this, message), 0L);
    }

    @Override
    public final void showErrorDialog(final int title, final int message) {
        UiThreadExecutor.runTask("", new RegisterAccessRunnable6700(this, title, message), 0L);
    }

    @Override
    public final void showErrorMessage(final String message) {
        UiThreadExecutor.runTask("", new RegisterAccessRunnable6100(this, message), 0L);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new RegisterAccessRunnable6800(this), 0L);
    }

    @Override
    public final void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new RegisterAccessRunnable6200(this, title, message), 0L);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent serverSessionExpiredEvent) {
        UiThreadExecutor.runTask("", new RegisterSessionExpiredRunnable(this, serverSessionExpiredEvent), 0L);
    }

    @Override
    public final void onUserNameChecked(final Boolean isAvailable, final String name) {
        // The availability result and the checked name are forwarded together so the superclass
        // can report which name the result belongs to.
        UiThreadExecutor.runTask("", new RegisterAccessRunnable6000(this, isAvailable, name), 0L);
    }

    @Override
    public final void saveBasicInfo() {
        // Runs the superclass saveBasicInfo on a background thread through RegisterBackgroundTask
        // and returns at once; any UI feedback must come back through the main-thread overrides
        // above.
        BackgroundExecutor.execute(new RegisterBackgroundTask(this, "", 0L, ""));
    }

    @Override
    public final void checkUserNameAvailability() {
        // Same background handoff for the user name availability check; its result comes back
        // through onUserNameChecked, which posts to the main thread.
        BackgroundExecutor.execute(new RegisterBackgroundTask2(this, "", 0L, ""));
    }

    // Called by the posted runnables and tasks to reach the superclass implementations.
    static void access$4900(RegisterActivity_ activity) {
        // Static package-level entry so the runnable classes can reach the private wrapper; each
        // access$ helper just forwards its arguments.
        activity.superGoBack();
    }

    static void access$6300(RegisterActivity_ activity) {
        activity.superShowWaitMessage();
    }

    static void access$5100(RegisterActivity_ activity, int title, int message) {
        activity.superShowLoading(title, message);
    }

    static void access$5000(RegisterActivity_ activity, int message) {
        activity.superShowLoadingMessage(message);
    }

    static void access$6500(RegisterActivity_ activity, int title, int message) {
        activity.superShowLoadingWithTitle(title, message);
    }

    static void access$6600(RegisterActivity_ activity) {
        activity.superHideLoading();
    }

    static void access$5600(RegisterActivity_ activity, MessageEvent messageEvent) {
        activity.superOnEvent(messageEvent);
    }

    static void access$5300(RegisterActivity_ activity, PermissionsNotGranted permissionsNotGrantedEvent) {
        activity.superOnEvent(permissionsNotGrantedEvent);
    }

    static void access$5800(RegisterActivity_ activity, ServerSideErrorEvent serverSideErrorEvent) {
        activity.superOnEvent(serverSideErrorEvent);
    }

    static void access$5900(RegisterActivity_ activity, ServerTimeOutEvent serverTimeOutEvent) {
        activity.superOnEvent(serverTimeOutEvent);
    }

    static void access$5500(RegisterActivity_ activity, GcmEvent gcmEvent) {
        activity.superOnEvent(gcmEvent);
    }

    static void access$5200(RegisterActivity_ activity, ChannelMessageEvent channelEvent) {
        activity.superOnEvent(channelEvent);
    }

    static void access$5400(RegisterActivity_ activity, UnknownHostErrorEvent unknownHostErrorEvent) {
        activity.superOnEvent(unknownHostErrorEvent);
    }

    static void access$6400(RegisterActivity_ activity, int message) {
        activity.superShowError(message);
    }

    static void access$6700(RegisterActivity_ activity, int title, int message) {
        activity.superShowErrorDialog(title, message);
    }

    static void access$6100(RegisterActivity_ activity, String message) {
        activity.superShowErrorMessage(message);
    }

    static void access$6800(RegisterActivity_ activity) {
        activity.superDismissMessageDialog();
    }

    static void access$6200(RegisterActivity_ activity, String title, String message) {
        activity.superShowMessageDialog(title, message);
    }

    static void access$5700(RegisterActivity_ activity, ServerSessionExpiredEvent serverSessionExpiredEvent) {
        activity.superOnEvent(serverSessionExpiredEvent);
    }

    static void access$6000(RegisterActivity_ activity, Boolean isAvailable, String name) {
        activity.superOnUserNameChecked(isAvailable, name);
    }

    static void access$6900(RegisterActivity_ activity) {
        activity.superSaveBasicInfo();
    }

    static void access$7000(RegisterActivity_ activity) {
        activity.superCheckUserNameAvailability();
    }

    private void superGoBack() {
        // Calls the superclass directly; calling goBack here would hit the override again and post
        // another runnable instead of doing the work.
        super.goBack();
    }

    private void superShowWaitMessage() {
        super.showWaitMessage();
    }

    private void superShowLoading(int title, int message) {
        super.showLoading(title, message);
    }

    private void superShowLoadingMessage(int message) {
        super.showLoadingMessage(message);
    }

    private void superShowLoadingWithTitle(int title, int message) {
        super.showLoadingWithTitle(title, message);
    }

    private void superHideLoading() {
        super.hideLoading();
    }

    private void superOnEvent(MessageEvent messageEvent) {
        // Each superOnEvent overload picks the superclass handler by the static event type,
        // bypassing this class's posting override.
        super.onEvent(messageEvent);
    }

    private void superOnEvent(PermissionsNotGranted permissionsNotGrantedEvent) {
        super.onEvent(permissionsNotGrantedEvent);
    }

    private void superOnEvent(ServerSideErrorEvent serverSideErrorEvent) {
        super.onEvent(serverSideErrorEvent);
    }

    private void superOnEvent(ServerTimeOutEvent serverTimeOutEvent) {
        super.onEvent(serverTimeOutEvent);
    }

    private void superOnEvent(GcmEvent gcmEvent) {
        super.onEvent(gcmEvent);
    }

    private void superOnEvent(ChannelMessageEvent channelEvent) {
        super.onEvent(channelEvent);
    }

    private void superOnEvent(UnknownHostErrorEvent unknownHostErrorEvent) {
        super.onEvent(unknownHostErrorEvent);
    }

    private void superShowError(int message) {
        super.showError(message);
    }

    private void superShowErrorDialog(int title, int message) {
        super.showErrorDialog(title, message);
    }

    private void superShowErrorMessage(String message) {
        super.showErrorMessage(message);
    }

    private void superDismissMessageDialog() {
        super.dismissMessageDialog();
    }

    private void superShowMessageDialog(String title, String message) {
        super.showMessageDialog(title, message);
    }

    private void superOnEvent(ServerSessionExpiredEvent serverSessionExpiredEvent) {
        super.onEvent(serverSessionExpiredEvent);
    }

    private void superOnUserNameChecked(Boolean isAvailable, String name) {
        super.onUserNameChecked(isAvailable, name);
    }

    private void superSaveBasicInfo() {
        // Runs the superclass body on whatever thread calls it; the background task is expected to
        // be that caller.
        super.saveBasicInfo();
    }

    private void superCheckUserNameAvailability() {
        super.checkUserNameAvailability();
    }
}
