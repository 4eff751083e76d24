/*
 * Extends BlockedTrackeeListActivity to hook it into the AndroidAnnotations runtime. onCreate
 * installs this instance's notifier, injects appSession and restores the prior notifier. Each
 * setContentView overload then fires onViewChanged, which binds the cancel button. The UI
 * overrides do not run their logic directly: each posts a task to UiThreadExecutor, so callers
 * return before the dialog, message or event handling has happened. Each override has a super*
 * bridge of the matching name that reaches the inherited code.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BlockedTrackeeListActivity_
    extends BlockedTrackeeListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; listeners registered while it is the current notifier are notified
     * from setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the previous notifier, so the registration on the next line
        // targets this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before super.onCreate so it is already set when the inherited onCreate chain
        // runs.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so components created later are not registered on this
        // one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is set, so onViewChanged can find its views.
        // BlockedTrackeeListActivity.onCreate reaches this overload with R.layout.adapter_list.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // The return type is inferred from the call site, so a wrong target type fails only where
        // the result is assigned.
        return findViewById(id);
    }

    /**
     * Static entry point for building an intent that starts this activity.
     */
    public static BlockedTrackeeListActivityIntentBuilder intentBuilder(Context context) {
        return new BlockedTrackeeListActivityIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        // A layout without btnCancel is accepted; nothing is bound then.
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new BlockedTrackeeClickListener(this));
        }
    }

    @Override
    protected final void showLoadingMessage(final int resourceId) {
        // Posted with an empty task id and zero delay. The inherited method runs when the task
        // executes on the main thread, not before this method returns.
        UiThreadExecutor.runTask("", new BlockedTrackeeListIntValueTask(this, resourceId), 0);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        // The event instance is captured by the task, so the inherited handler later receives the
        // same object.
        UiThreadExecutor.runTask("", new BlockedTrackeeTimeoutRunnable(this, event), 0);
    }

    @Override
    public final void showErrorDialog(final int errorCode, final int errorMessage) {
        UiThreadExecutor.runTask("", new BlockedTrackeeListIntPairTask(this, errorCode, errorMessage), 0);
    }

    @Override
    public final void showError(final int error) {
        UiThreadExecutor.runTask("", new BlockedTrackeeListIntTask(this, error), 0);
    }

    @Override
    public final void goBack() {
        // Returns at once; the inherited goBack runs only when the posted task executes.
        UiThreadExecutor.runTask("", new BlockedTrackeeListReloadTask(this), 0);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new BlockedTrackeeListSessionExpiredTask(this, event), 0);
    }

    @Override
    public final void showErrorMessage(final String message) {
        UiThreadExecutor.runTask("", new BlockedTrackeeListStringTask(this, message), 0);
    }

    @Override
    protected final void showLoading(final int titleResId, final int messageResId) {
        UiThreadExecutor.runTask("", new BlockedTrackeeListIntPairTaskAlt(this, titleResId, messageResId), 0);
    }

    @Override
    public final void showWaitMessage() {
        // The dialog work is moved to the main thread, so this can be called from a background
        // thread.
        UiThreadExecutor.runTask("", new BlockedTrackeeListClearTask(this), 0);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new BlockedTrackeeListRefreshTask(this), 0);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent channelMessageEvent) {
        UiThreadExecutor.runTask("", new BlockedTrackeeListChannelMessageTask(this, channelMessageEvent), 0);
    }

    @Override
    public final void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new BlockedTrackeeListStringPairTask(this, title, message), 0);
    }

    @Override
    public final void onEvent(final MessageEvent event) {
        UiThreadExecutor.runTask("", new BlockedTrackeeListMessageTask(this, event), 0);
    }

    @Override
    protected final void hideLoading() {
        UiThreadExecutor.runTask("", new BlockedTrackeeListUpdateTask(this), 0);
    }

    @Override
    protected final void showLoadingWithTitle(final int titleResId, final int messageResId) {
        UiThreadExecutor.runTask("", new BlockedTrackeeListIntPairTaskSecond(this, titleResId, messageResId), 0);
    }

    @Override
    public final void onEvent(final GcmEvent gcmEvent) {
        UiThreadExecutor.runTask("", new BlockedTrackeeGcmRunnable(this, gcmEvent), 0);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted permissionsNotGranted) {
        // Nested Event types are routed the same way as the top-level event classes.
        UiThreadExecutor.runTask("", new BlockedTrackeeListPermissionsTask(this, permissionsNotGranted), 0);
    }

    @Override
    public final void onEvent(final Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new BlockedTrackeeListUnknownHostTask(this, event), 0);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new BlockedTrackeeServerErrorRunnable(this, event), 0);
    }

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    void superShowLoadingMessage(int resourceId) {
        // Package-private so task classes in this package can reach it. Calling super skips this
        // class's posting override, so a task does not simply post itself again.
        super.showLoadingMessage(resourceId);
    }

    void superOnEvent(ServerTimeOutEvent event) {
        // superOnEvent overloads are picked by the argument's static type, one per event class.
        super.onEvent(event);
    }

    void superShowErrorDialog(int errorCode, int errorMessage) {
        super.showErrorDialog(errorCode, errorMessage);
    }

    void superShowError(int error) {
        super.showError(error);
    }

    void superGoBack() {
        // The inherited goBack is reachable only through this bridge, since goBack itself is
        // overridden above.
        super.goBack();
    }

    void superOnEvent(ServerSessionExpiredEvent event) {
        super.onEvent(event);
    }

    void superShowErrorMessage(String message) {
        super.showErrorMessage(message);
    }

    void superShowLoading(int titleResId, int messageResId) {
        super.showLoading(titleResId, messageResId);
    }

    void superShowWaitMessage() {
        super.showWaitMessage();
    }

    void superDismissMessageDialog() {
        super.dismissMessageDialog();
    }

    void superOnEvent(ChannelMessageEvent channelMessageEvent) {
        super.onEvent(channelMessageEvent);
    }

    void superShowMessageDialog(String title, String message) {
        super.showMessageDialog(title, message);
    }

    void superOnEvent(MessageEvent event) {
        super.onEvent(event);
    }

    void superHideLoading() {
        super.hideLoading();
    }

    void superShowLoadingWithTitle(int titleResId, int messageResId) {
        super.showLoadingWithTitle(titleResId, messageResId);
    }

    void superOnEvent(GcmEvent gcmEvent) {
        super.onEvent(gcmEvent);
    }

    void superOnEvent(Event.PermissionsNotGranted permissionsNotGranted) {
        super.onEvent(permissionsNotGranted);
    }

    void superOnEvent(Event.UnknownHostErrorEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(ServerSideErrorEvent event) {
        // Each of the posting overrides above has a bridge of the matching name in this list.
        super.onEvent(event);
    }

}
