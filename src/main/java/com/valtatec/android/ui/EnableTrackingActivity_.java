/*
 * Extends the tracking-settings activity so that view binding, saved state and thread hand-off
 * happen around the superclass logic. onCreate installs this activity's own OnViewChangedNotifier,
 * restores the mode and tracking flag, runs the superclass and then sets the layout. Setting the
 * layout fires onViewChanged, which looks up the views, wires the click listeners and calls
 * applyInitialState. Each UI-facing method and event handler is overridden to hand a task to
 * UiThreadExecutor. The package-private super* bridges let those tasks reach the superclass bodies
 * without coming back through the overrides.
 */
package com.valtatec.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EnableTrackingActivity_ extends EnableTrackingActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that every setContentView overload signals. It only reaches this
     * activity because onCreate registers the activity while this notifier is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the one it displaced.
        // The registration on the next line therefore lands on this activity's notifier, not on
        // whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate so the superclass can already use the session while it
        // creates itself.
        super.appSession = AsyncDao.getInstance(this);
        // The bundle is null on first launch, and the fields then keep their defaults. Restoring
        // before super.onCreate lets the superclass see the saved mode.
        if (savedInstanceState != null) {
            appMode = savedInstanceState.getInt("mode");
            // The key "loggedIn" holds trackingEnabled. Both keys must stay in step with
            // onSaveInstanceState, or a restored activity silently falls back to the defaults.
            trackingEnabled = savedInstanceState.getBoolean("loggedIn");
        }
        super.onCreate(savedInstanceState);
        // Puts the displaced notifier back, so later registrations by other components don't end
        // up on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the view lookups and applyInitialState in onViewChanged
        // happen once the superclass has set up its state.
        setContentView(R.layout.layout_enable_tracking);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T is inferred from the assignment target. A view of the wrong type fails
        // with ClassCastException at the caller, and an id missing from the layout yields null.
        return ((T)(findViewById(id)));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload calls super first, so the views already exist when the listeners are told
        // to look them up.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EnableTrackingIntentBuilder intent(Context context) {
        return new EnableTrackingIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these fields stays null when the current layout lacks the id. The listener wiring
        // below checks for that before attaching.
        hintText = internalFindViewById(R.id.tvEnablePublic);
        resetTrackeeText = internalFindViewById(R.id.tvResetTrackee);
        updateSettingText = internalFindViewById(R.id.tvUpdateSetting);
        loginRequiredText = internalFindViewById(R.id.tvLoginRequired);
        disableCard = internalFindViewById(R.id.cardDisable);
        enablePrivateCard = internalFindViewById(R.id.cardEnablePrivate);
        enablePublicCard = internalFindViewById(R.id.cardEnablePublic);
        disableRadio = internalFindViewById(R.id.rbDisable);
        privateRadio = internalFindViewById(R.id.rbEnablePrivate);
        publicRadio = internalFindViewById(R.id.rbEnablePublic);
        saveButton = internalFindViewById(R.id.btnSaveAppMode);
        View view_btnCancel = internalFindViewById(R.id.btnCancel);
        if (view_btnCancel!= null) {
            // the second listener replaces the first one
            view_btnCancel.setOnClickListener(new CancelClickListener2(this));
            view_btnCancel.setOnClickListener(new CancelButtonListener(this));
        }
        if (resetTrackeeText != null) {
            resetTrackeeText.setOnClickListener(new ResetTrackeeIdListener(this));
        }
        if (updateSettingText!= null) {
            updateSettingText.setOnClickListener(new UpdateSettingListener(this));
        }
        if (saveButton!= null) {
            saveButton.setOnClickListener(new SaveAppModeListener(this));
        }
        // Called last, after every field has been bound, so the initial state is applied to the
        // views that were actually found.
        applyInitialState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys onCreate reads back: "mode" for appMode and "loggedIn" for
        // trackingEnabled.
        outState.putInt("mode", appMode);
        outState.putBoolean("loggedIn", trackingEnabled);
    }

    @Override
    public void goBack() {
        // From here on, each override packs its arguments into a task and hands it to
        // UiThreadExecutor with zero delay. Callers on any thread can then use these methods
        // without touching views themselves.
        UiThreadExecutor.runTask("", new EnableTrackingRefreshTask(this), 0L);
    }

    @Override
    public void showWaitMessage() {
        UiThreadExecutor.runTask("", new EnableTrackingReloadTask(this), 0L);
    }

    @Override
    protected void showLoading(final int firstIndex, final int secondIndex) {
        UiThreadExecutor.runTask("", new EnableTrackingIntPairTask(this, firstIndex, secondIndex), 0L);
    }

    @Override
    protected void showLoadingMessage(final int msgResId) {
        UiThreadExecutor.runTask("", new EnableTrackingIntTask(this, msgResId), 0L);
    }

    @Override
    protected void showLoadingWithTitle(final int s, final int m) {
        UiThreadExecutor.runTask("", new ActivityIntIntTask(this, s, m), 0L);
    }

    @Override
    protected void hideLoading() {
        UiThreadExecutor.runTask("", new ActivityTask(this), 0L);
    }

    @Override
    public void onEvent(final MessageEvent msg) {
        // Event handlers take the same route. The event object is captured in a task for
        // UiThreadExecutor, so nothing here touches the UI on the thread that delivered the event.
        UiThreadExecutor.runTask("", new ActivityMessageTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final PermissionsNotGranted msg) {
        UiThreadExecutor.runTask("", new ActivityPermissionTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final ServerSideErrorEvent msg) {
        UiThreadExecutor.runTask("", new ActivityServerErrorTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final ServerTimeOutEvent msg) {
        UiThreadExecutor.runTask("", new ActivityTimeOutTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final GcmEvent msg) {
        UiThreadExecutor.runTask("", new ActivityGcmTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final ChannelMessageEvent msg) {
        UiThreadExecutor.runTask("", new ActivityChannelTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final UnknownHostErrorEvent msg) {
        UiThreadExecutor.runTask("", new ActivityUnknownHostTask(this, msg), 0L);
    }

    @Override
    public void showError(final int msgResId) {
        UiThreadExecutor.runTask("", new ActivityIntTask(this, msgResId), 0L);
    }

    @Override
    public void showErrorDialog(final int titleId, final int messageId) {
        UiThreadExecutor.runTask("", new ActivityIntIntTaskAlt(this, titleId, messageId), 0L);
    }

    @Override
    public void showErrorMessage(final String messageText) {
        UiThreadExecutor.runTask("", new ActivityStringTask(this, messageText), 0L);
    }

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new ActivitySimpleTask(this), 0L);
    }

    @Override
    public void showMessageDialog(final String title, final String messageText) {
        UiThreadExecutor.runTask("", new ActivityStringPairTask(this, title, messageText), 0L);
    }

    @Override
    public void onEvent(final ServerSessionExpiredEvent msg) {
        UiThreadExecutor.runTask("", new ActivitySessionTask(this, msg), 0L);
    }

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    void superGoBack() {
        // super.goBack() bypasses this class's override. Calling goBack() here instead would post
        // yet another task and never reach the superclass body.
        super.goBack();
    }

    void superShowWaitMessage() {
        super.showWaitMessage();
    }

    void superShowLoading(int firstIndex, int secondIndex) {
        super.showLoading(firstIndex, secondIndex);
    }

    void superShowLoadingMessage(int msgResId) {
        super.showLoadingMessage(msgResId);
    }

    void superShowLoadingWithTitle(int s, int m) {
        super.showLoadingWithTitle(s, m);
    }

    void superHideLoading() {
        super.hideLoading();
    }

    void superOnEvent(MessageEvent msg) {
        // The bridges are overloaded by event type, so the argument's static type selects which
        // superclass onEvent runs.
        super.onEvent(msg);
    }

    void superOnEvent(PermissionsNotGranted msg) {
        super.onEvent(msg);
    }

    void superOnEvent(ServerSideErrorEvent msg) {
        super.onEvent(msg);
    }

    void superOnEvent(ServerTimeOutEvent msg) {
        super.onEvent(msg);
    }

    void superOnEvent(GcmEvent msg) {
        super.onEvent(msg);
    }

    void superOnEvent(ChannelMessageEvent msg) {
        super.onEvent(msg);
    }

    void superOnEvent(UnknownHostErrorEvent msg) {
        super.onEvent(msg);
    }

    void superShowError(int msgResId) {
        super.showError(msgResId);
    }

    void superShowErrorDialog(int titleId, int messageId) {
        super.showErrorDialog(titleId, messageId);
    }

    void superShowErrorMessage(String messageText) {
        super.showErrorMessage(messageText);
    }

    void superDismissMessageDialog() {
        super.dismissMessageDialog();
    }

    void superShowMessageDialog(String title, String messageText) {
        super.showMessageDialog(title, messageText);
    }

    void superOnEvent(ServerSessionExpiredEvent msg) {
        // Same bypass for the session-expired handler, keeping its superclass body reachable from
        // the posted task.
        super.onEvent(msg);
    }

}
