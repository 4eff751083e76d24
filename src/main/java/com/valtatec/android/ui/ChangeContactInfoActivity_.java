/*
 * Wraps ChangeContactInfoActivity with view binding, state saving and thread hand-off. onCreate
 * installs this activity's own OnViewChangedNotifier and registers the activity as its listener.
 * Each setContentView overload then fires that notifier, so onViewChanged looks up the layout's
 * views, stores them in inherited fields and attaches click, focus and touch listeners. UI-facing
 * overrides post a runnable through UiThreadExecutor, the two check methods and saveContacts hand
 * a task to BackgroundExecutor, and the super-prefixed bridge methods expose the inherited
 * versions. The saved email and mobile strings survive recreation through the instance-state
 * bundle.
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

public final class ChangeContactInfoActivity_ extends ChangeContactInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; this activity is registered on it during onCreate, and each
     * setContentView overload triggers it so the view fields are rebound whenever the content view
     * changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Set once by the edit buttons' listeners, which unlock the confirmed mobile or email fields.
    boolean mobileEditEnabled = false, emailEditEnabled = false;

    /**
     * Order matters here: notifier swap and registration, session lookup and state restore all
     * happen before super.onCreate, and the layout is set only after the previous notifier is back
     * in place.
     */
    @Override
    public final void onCreate(Bundle bundle)
    {
        // The value returned here is kept so it can be put back once super.onCreate finishes,
        // leaving the registration on the next line attached to onViewChangedNotifier_.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so inherited onCreate code already sees this session
        // reference.
        appSession = AsyncDao.getInstance(this);
        // Restore the values entered before the activity was recreated
        if(bundle != null)
        {
            // The "email" and "mobile" keys must match those written in onSaveInstanceState; a key
            // missing from the bundle gives null.
            savedEmail = bundle.getString("email");
            savedMobile = bundle.getString("mobile");
        }
        // The superclass onCreate runs while this activity's notifier is still the current one.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Setting the layout triggers onViewChanged through the overridden setContentView, so the
        // view fields stay unset until this call returns.
        setContentView(R.layout.layout_change_contact_info);
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        // The notification comes after super.setContentView so internalFindViewById searches the
        // newly set content; notifying first would bind views from the old content or nulls.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        // The two keys are added after the platform's own state, so restoring them in onCreate
        // does not depend on what super writes.
        super.onSaveInstanceState(bundle);
        // A null savedEmail or savedMobile is stored as null and comes back as null in onCreate.
        bundle.putString("email", savedEmail);
        bundle.putString("mobile", savedMobile);
    }

    /**
     * Runs once per setContentView call, so listeners are attached again to the new views each
     * time the layout is replaced.
     */
    @Override
    public final void onViewChanged(HasViews hasviews)
    {
        // Each lookup returns null when the id is not in the current layout; the null checks below
        // skip listener setup for such views.
        mobileNumberField = (EditText)hasviews.internalFindViewById(R.id.etMobile);
        mobilePrivateCheck = (CheckBox)hasviews.internalFindViewById(R.id.cbKeepMobilePrivate);
        mobileAreaField = (EditText)hasviews.internalFindViewById(R.id.etMobileCountryCode);
        phone1AreaField = (EditText)hasviews.internalFindViewById(R.id.etPhone1CountryCode);
        phone1NumberField = (EditText)hasviews.internalFindViewById(R.id.etPhone1);
        phone2AreaField = (EditText)hasviews.internalFindViewById(R.id.etPhone2CountryCode);
        phone2NumberField = (EditText)hasviews.internalFindViewById(R.id.etPhone2);
        emailField = (EditText)hasviews.internalFindViewById(R.id.etEmail);
        emailPrivateCheck = (CheckBox)hasviews.internalFindViewById(R.id.cbKeepEmailPrivate);
        mobileVerifiedCheck = (CheckBox)hasviews.internalFindViewById(R.id.cbMobileVerfied);
        mobileChangeButton = (Button)hasviews.internalFindViewById(R.id.btnSmsCode);
        mobileSendCodeButton = (Button)hasviews.internalFindViewById(R.id.btnConfirmCode);
        mobileVerifiedButton = (Button)hasviews.internalFindViewById(R.id.btnEditMobile);
        mobileEditButton = (Button)hasviews.internalFindViewById(R.id.btnSave);
        mobileHintText = (TextView)hasviews.internalFindViewById(R.id.tvVerifyMobile);
        emailSendLinkButton = (Button)hasviews.internalFindViewById(R.id.btnEmailVerificationLink);
        emailVerifiedCheck = (CheckBox)hasviews.internalFindViewById(R.id.cbEmailVerfied);
        emailVerifiedButton = (Button)hasviews.internalFindViewById(R.id.btnEditEmail);
        emailHintText = (TextView)hasviews.internalFindViewById(R.id.tvVerifyEmail);
        // The cancel button is not kept in a field; it only needs its click listener.
        View view = hasviews.internalFindViewById(R.id.btnCancel);
        if(view != null)
            view.setOnClickListener(new ChangeContactInfoCancelListener(this));
        // Every listener gets this activity as its argument.
        if(mobileVerifiedButton != null)
            mobileVerifiedButton.setOnClickListener(new EnableEditClickListener(this));
        if(emailVerifiedButton != null)
            emailVerifiedButton.setOnClickListener(new SecondEditClickListener(this));
        if(emailSendLinkButton != null)
            emailSendLinkButton.setOnClickListener(new EmailVerificationClickListener(this));
        if(mobileChangeButton != null)
            mobileChangeButton.setOnClickListener(new SmsCodeClickListener(this));
        if(mobileSendCodeButton != null)
            mobileSendCodeButton.setOnClickListener(new ConfirmCodeClickListener(this));
        if(mobileEditButton != null)
            mobileEditButton.setOnClickListener(new SaveClickListener2(this));
        // Each of the seven text fields gets its own focus listener object, one per field.
        if(mobileNumberField != null)
            mobileNumberField.setOnFocusChangeListener(new ContactFocusListener(this));
        if(mobileAreaField != null)
            mobileAreaField.setOnFocusChangeListener(new ContactFocusListenerAlt(this));
        if(phone1NumberField != null)
            phone1NumberField.setOnFocusChangeListener(new ChangeContactInfoFocusListener(this));
        if(phone1AreaField != null)
            phone1AreaField.setOnFocusChangeListener(new ChangeContactInfoPhoneFocusListener(this));
        if(phone2NumberField != null)
            phone2NumberField.setOnFocusChangeListener(new ChangeContactInfoEmailFocusListener(this));
        if(phone2AreaField != null)
            phone2AreaField.setOnFocusChangeListener(new ChangeContactInfoAddressFocusListener(this));
        if(emailField != null)
            emailField.setOnFocusChangeListener(new ChangeContactInfoZipFocusListener(this));
        // These three calls have no null check, so they require the layout to contain all three
        // country-code fields; contactTouchListener, mobileTouchListener and phoneTouchListener
        // are inherited fields.
        mobileAreaField.setOnTouchListener(contactTouchListener);
        phone1AreaField.setOnTouchListener(mobileTouchListener);
        phone2AreaField.setOnTouchListener(phoneTouchListener);
    }

    @Override
    public final void goBack()
    {
        // Each UI override here passes an empty id and a zero delay to UiThreadExecutor, so the
        // work is handed to the main thread instead of running on the caller's thread.
        UiThreadExecutor.runTask("", new ChangeContactInfoUpdateRunnable(this), 0L);
    }

    @Override
    public final void showWaitMessage()
    {
        UiThreadExecutor.runTask("", new ChangeContactInfoReloadRunnable(this), 0L);
    }

    @Override
    protected final void showLoading(int i, int j)
    {
        // Both int arguments are captured in the runnable at call time.
        UiThreadExecutor.runTask("", new ChangeContactInfoIntPairRunnable(this, i, j), 0L);
    }

    @Override
    protected final void showLoadingMessage(int i)
    {
        UiThreadExecutor.runTask("", new ChangeContactInfoIntRunnable(this, i), 0L);
    }

    @Override
    protected final void showLoadingWithTitle(int i, int j)
    {
        UiThreadExecutor.runTask("", new ChangeContactInfoSecondIntPairRunnable(this, i, j), 0L);
    }

    @Override
    protected final void hideLoading()
    {
        UiThreadExecutor.runTask("", new ReloadRunnable5(this), 0L);
    }

    @Override
    public final void onEvent(MessageEvent messageevent)
    {
        // Each event type gets its own runnable, so handling of all eight event overloads happens
        // on the main thread.
        UiThreadExecutor.runTask("", new MessageEventRunnable7(this, messageevent), 0L);
    }

    @Override
    public final void onEvent(Event.PermissionsNotGranted permissionsnotgranted)
    {
        UiThreadExecutor.runTask("", new PermissionsNotGrantedRunnable8(this, permissionsnotgranted), 0L);
    }

    @Override
    public final void onEvent(ServerSideErrorEvent serversideerrorevent)
    {
        UiThreadExecutor.runTask("", new ServerSideErrorRunnable8(this, serversideerrorevent), 0L);
    }

    @Override
    public final void onEvent(ServerTimeOutEvent servertimeoutevent)
    {
        UiThreadExecutor.runTask("", new ServerTimeOutRunnable13(this, servertimeoutevent), 0L);
    }

    @Override
    public final void onEvent(GcmEvent gcmevent)
    {
        UiThreadExecutor.runTask("", new GcmEventRunnable(this, gcmevent), 0L);
    }

    @Override
    public final void onEvent(ChannelMessageEvent channelmessageevent)
    {
        UiThreadExecutor.runTask("", new ChannelMessageEventRunnable(this, channelmessageevent), 0L);
    }

    @Override
    public final void onEvent(Event.UnknownHostErrorEvent unknownhosterrorevent)
    {
        UiThreadExecutor.runTask("", new UnknownHostErrorRunnable2(this, unknownhosterrorevent), 0L);
    }

    @Override
    public final void showError(int i)
    {
        UiThreadExecutor.runTask("", new IntValueRunnable(this, i), 0L);
    }

    @Override
    public final void showErrorDialog(int i, int j)
    {
        UiThreadExecutor.runTask("", new IntPairRunnable4(this, i, j), 0L);
    }

    @Override
    public final void showErrorMessage(String s)
    {
        // The string is captured as passed, including null.
        UiThreadExecutor.runTask("", new StringValueRunnable(this, s), 0L);
    }

    @Override
    protected final void dismissMessageDialog()
    {
        UiThreadExecutor.runTask("", new RefreshRunnable4(this), 0L);
    }

    @Override
    public final void showMessageDialog(String s, String s1)
    {
        UiThreadExecutor.runTask("", new StringPairRunnable(this, s, s1), 0L);
    }

    @Override
    public final void onEvent(ServerSessionExpiredEvent serversessionexpiredevent)
    {
        UiThreadExecutor.runTask("", new SessionExpiredRunnable14(this, serversessionexpiredevent), 0L);
    }

    @Override
    public final void showMobileCodeSent()
    {
        UiThreadExecutor.runTask("", new ClearRunnable4(this), 0L);
    }

    @Override
    public final void showEmailLinkSent()
    {
        UiThreadExecutor.runTask("", new ResetRunnable4(this), 0L);
    }

    @Override
    public final void checkEmailConfirmed()
    {
        // The check runs on a BackgroundExecutor thread; the task gets an empty id, a zero delay
        // and an empty serial.
        BackgroundExecutor.execute(new LoadTask(this, "", 0L, ""));
    }

    @Override
    public final void checkMobileConfirmed()
    {
        // Same background hand-off as checkEmailConfirmed, with its own task type.
        BackgroundExecutor.execute(new SaveTask(this, "", 0L, ""));
    }

    @Override
    public final void saveContacts()
    {
        // Saving contacts is also moved off the calling thread, with the same empty id, zero delay
        // and empty serial.
        BackgroundExecutor.execute(new SyncTask(this, "", 0L, ""));
    }

    @Override
    public final <T extends View> T internalFindViewById(int i)
    {
        // The generic return lets onViewChanged cast each result to the widget type of its field.
        return findViewById(i);
    }

    public static ChangeContactInfoIntentBuilder createHelper(Context context)
    {
        // Static entry point that wraps the given Context in an intent builder for this activity.
        return new ChangeContactInfoIntentBuilder(context);
    }

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    void superGoBack()
    {
        super.goBack();
    }

    void superShowWaitMessage()
    {
        super.showWaitMessage();
    }

    void superShowLoading(int i, int j)
    {
        super.showLoading(i, j);
    }

    void superShowLoadingMessage(int i)
    {
        super.showLoadingMessage(i);
    }

    void superShowLoadingWithTitle(int i, int j)
    {
        super.showLoadingWithTitle(i, j);
    }

    void superHideLoading()
    {
        super.hideLoading();
    }

    void superOnEvent(MessageEvent messageevent)
    {
        super.onEvent(messageevent);
    }

    void superOnEvent(Event.PermissionsNotGranted permissionsnotgranted)
    {
        super.onEvent(permissionsnotgranted);
    }

    void superOnEvent(ServerSideErrorEvent serversideerrorevent)
    {
        super.onEvent(serversideerrorevent);
    }

    void superOnEvent(ServerTimeOutEvent servertimeoutevent)
    {
        super.onEvent(servertimeoutevent);
    }

    void superOnEvent(GcmEvent gcmevent)
    {
        super.onEvent(gcmevent);
    }

    void superOnEvent(ChannelMessageEvent channelmessageevent)
    {
        super.onEvent(channelmessageevent);
    }

    void superOnEvent(Event.UnknownHostErrorEvent unknownhosterrorevent)
    {
        super.onEvent(unknownhosterrorevent);
    }

    void superShowError(int i)
    {
        super.showError(i);
    }

    void superShowErrorDialog(int i, int j)
    {
        super.showErrorDialog(i, j);
    }

    void superShowErrorMessage(String s)
    {
        super.showErrorMessage(s);
    }

    void superDismissMessageDialog()
    {
        super.dismissMessageDialog();
    }

    void superShowMessageDialog(String s, String s1)
    {
        super.showMessageDialog(s, s1);
    }

    void superOnEvent(ServerSessionExpiredEvent serversessionexpiredevent)
    {
        super.onEvent(serversessionexpiredevent);
    }

    void superShowMobileCodeSent()
    {
        super.showMobileCodeSent();
    }

    void superShowEmailLinkSent()
    {
        super.showEmailLinkSent();
    }

    void superCheckEmailConfirmed()
    {
        super.checkEmailConfirmed();
    }

    void superCheckMobileConfirmed()
    {
        super.checkMobileConfirmed();
    }

    void superSaveContacts()
    {
        super.saveContacts();
    }

}
