/*
 * Extends PrivateTrackeeListActivity to wire it into AndroidAnnotations. It fills appSession
 * before creation and hooks a click listener onto btnCancel whenever a content view is set. It
 * also moves the loading, dialog and event methods onto the UI thread. Each overridden UI method
 * only posts a runnable through UiThreadExecutor with zero delay and returns at once. The posted
 * work then reaches the superclass code through the static callSuper* accessors, the private
 * super* methods or the package-private methods at the end. Calling the public override again from
 * a runnable would just post another task rather than do the work.
 */
package com.valtatec.android.ui;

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

public final class PrivateTrackeeListActivity_ extends PrivateTrackeeListActivity implements HasViews, OnViewChangedListener {

    /**
     * This notifier belongs to the activity. onCreate makes it the current one while the
     * superclass runs, and every setContentView override fires it so that onViewChanged sees the
     * new views.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    // Accessors used by the UI-thread runnables to reach the superclass implementations.
    static void callSuperGoBack(PrivateTrackeeListActivity_ activity) {
        // Each static accessor takes the activity as an argument and forwards to a private super*
        // method. This reaches the superclass body without going through the posting override.
        activity.superGoBack();
    }

    static void callSuperShowLoadingMessage(PrivateTrackeeListActivity_ activity, int messageResId) {
        activity.superShowLoadingMessage(messageResId);
    }

    static void callSuperShowLoading(PrivateTrackeeListActivity_ activity, int title, int message) {
        activity.superShowLoading(title, message);
    }

    static void callSuperOnEvent(PrivateTrackeeListActivity_ activity, ChannelMessageEvent event) {
        // There is one accessor per event type. Java picks the overload at compile time from the
        // static type of the event argument, so each event reaches its own superclass onEvent.
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(PrivateTrackeeListActivity_ activity, PermissionsNotGranted event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(PrivateTrackeeListActivity_ activity, UnknownHostErrorEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(PrivateTrackeeListActivity_ activity, GcmEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(PrivateTrackeeListActivity_ activity, MessageEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(PrivateTrackeeListActivity_ activity, ServerSessionExpiredEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(PrivateTrackeeListActivity_ activity, ServerSideErrorEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(PrivateTrackeeListActivity_ activity, ServerTimeOutEvent event) {
        activity.superOnEvent(event);
    }

    static void callSuperShowErrorMessage(PrivateTrackeeListActivity_ activity, String message) {
        // Strings and resource ids are forwarded exactly as given.
        activity.superShowErrorMessage(message);
    }

    static void callSuperShowMessageDialog(PrivateTrackeeListActivity_ activity, String title, String detailMessage) {
        activity.superShowMessageDialog(title, detailMessage);
    }

    static void callSuperShowWaitMessage(PrivateTrackeeListActivity_ activity) {
        // The no-argument accessors, for wait, hide and dismiss, follow the same pattern with only
        // the activity passed in.
        activity.superShowWaitMessage();
    }

    static void callSuperShowError(PrivateTrackeeListActivity_ activity, int messageResId) {
        activity.superShowError(messageResId);
    }

    static void callSuperShowLoadingWithTitle(PrivateTrackeeListActivity_ activity, int titleResId, int messageResId) {
        activity.superShowLoadingWithTitle(titleResId, messageResId);
    }

    static void callSuperHideLoading(PrivateTrackeeListActivity_ activity) {
        activity.superHideLoading();
    }

    static void callSuperShowErrorDialog(PrivateTrackeeListActivity_ activity, int messageResTitle, int messageResDetail) {
        activity.superShowErrorDialog(messageResTitle, messageResDetail);
    }

    static void callSuperDismissMessageDialog(PrivateTrackeeListActivity_ activity) {
        activity.superDismissMessageDialog();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns whichever notifier was current, so it can be put back after
        // creation. Meanwhile, views set up during super.onCreate report to this activity's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // This activity is registered on the now-current notifier. As a result, the setContentView
        // call made in the superclass onCreate ends in onViewChanged here.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appSession is assigned before super.onCreate, so code reached from the superclass
        // creation path finds it set rather than null.
        init_();
        super.onCreate(savedInstanceState);
        // The previous notifier is restored so that later registrations by other components do not
        // land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_() {
        // Fetches the AsyncDao instance for this context. The superclass createAdapter passes it
        // and its messagingService to the adapter.
        appSession = AsyncDao.getInstance(this);
    }
    
    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Lets the notifier look up views through the generic findViewById, so the caller gets the
        // view already typed. The result is null when the id is not in the current layout.
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is inflated means onViewChanged can find btnCancel. The two
        // other overloads do the same, so every way of setting content triggers it.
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

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Runs after each setContentView call. A layout without btnCancel yields null here, and no
        // listener is attached.
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        if (view_btnCancel!= null) {
            // A new listener is attached on every call and replaces the one set for an earlier
            // layout.
            view_btnCancel.setOnClickListener(new PrivateTrackeeCancelClickListener(this));
        }
    }

    @Override
    public final void goBack() {
        // Posts the work to the UI thread with no delay and returns at once, so goBack may be
        // called from a background thread. The back behaviour happens later, when the runnable
        // runs.
        UiThreadExecutor.runTask("", new PrivateTrackeeStopRunnable(this), 0);
    }

    @Override
    public final void showWaitMessage() {
        UiThreadExecutor.runTask("", new PrivateTrackeeDismissRunnable(this), 0);
    }

    @Override
    protected final void showLoading(final int title, final int message) {
        // The title and message resource ids are captured by the runnable at call time and passed
        // on unchanged.
        UiThreadExecutor.runTask("", new PrivateTrackeeIntPairAltRunnable(this, title, message), 0);
    }

    @Override
    protected final void showLoadingMessage(final int messageResId) {
        UiThreadExecutor.runTask("", new PrivateTrackeeSingleIntRunnable(this, messageResId), 0);
    }

    @Override
    protected final void showLoadingWithTitle(final int titleResId, final int messageResId) {
        UiThreadExecutor.runTask("", new PrivateTrackeeIntPairThirdRunnable(this, titleResId, messageResId), 0);
    }

    @Override
    protected final void hideLoading() {
        // Hiding the indicator is posted like showing it. If both are called from one thread, the
        // tasks run on the UI thread in the order they were posted.
        UiThreadExecutor.runTask("", new PrivateTrackeeRefreshRunnable(this), 0);
    }

    @Override
    public final void onEvent(final MessageEvent event) {
        // Event handlers follow the same pattern: the event object is handed to the runnable, so
        // the superclass onEvent runs on the UI thread whichever thread delivered the event.
        UiThreadExecutor.runTask("", new PrivateTrackeeMessageEventRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new PrivateTrackeePermissionsNotGrantedRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new PrivateTrackeeServerErrorRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new PrivateTrackeeTimeOutRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final GcmEvent event) {
        UiThreadExecutor.runTask("", new PrivateTrackeeGcmRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new PrivateTrackeeChannelMessageRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new PrivateTrackeeUnknownHostRunnable(this, event), 0);
    }

    @Override
    public final void showError(final int messageResId) {
        UiThreadExecutor.runTask("", new PrivateTrackeeIndexRunnable(this, messageResId), 0);
    }

    @Override
    public final void showErrorDialog(final int messageResTitle, final int messageResDetail) {
        // Both resource ids for the error dialog travel together in one runnable, so title and
        // detail are shown as a pair.
        UiThreadExecutor.runTask("", new PrivateTrackeeIntPairRunnable(this, messageResTitle, messageResDetail), 0);
    }

    @Override
    public final void showErrorMessage(final String message) {
        UiThreadExecutor.runTask("", new PrivateTrackeeStringRunnable(this, message), 0);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new PrivateTrackeeReloadRunnable(this), 0);
    }

    @Override
    public final void showMessageDialog(final String title, final String detailMessage) {
        // The title and detail strings are captured when the method is called, so later changes by
        // the caller do not affect the dialog.
        UiThreadExecutor.runTask("", new PrivateTrackeeTwoStringRunnable(this, title, detailMessage), 0);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new PrivateTrackeeSessionExpiredRunnable(this, event), 0);
    }

    private void superGoBack() {
        // These private bridges call the superclass bodies. Within this class they are called only
        // from the static callSuper* accessors above.
        super.goBack();
    }

    private void superShowLoadingMessage(int messageResId) {
        super.showLoadingMessage(messageResId);
    }

    private void superShowLoading(int title, int message) {
        super.showLoading(title, message);
    }

    private void superOnEvent(ChannelMessageEvent event) {
        // The private event bridges are overloaded on the event type in the same way as the
        // accessors, one per event class.
        super.onEvent(event);
    }

    private void superOnEvent(PermissionsNotGranted event) {
        super.onEvent(event);
    }

    private void superOnEvent(UnknownHostErrorEvent event) {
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

    private void superShowErrorMessage(String message) {
        super.showErrorMessage(message);
    }

    private void superShowMessageDialog(String title, String detailMessage) {
        super.showMessageDialog(title, detailMessage);
    }

    private void superShowWaitMessage() {
        super.showWaitMessage();
    }

    private void superShowError(int messageResId) {
        super.showError(messageResId);
    }

    private void superShowLoadingWithTitle(int titleResId, int messageResId) {
        super.showLoadingWithTitle(titleResId, messageResId);
    }

    private void superHideLoading() {
        super.hideLoading();
    }

    private void superShowErrorDialog(int messageResTitle, int messageResDetail) {
        super.showErrorDialog(messageResTitle, messageResDetail);
    }

    private void superDismissMessageDialog() {
        super.dismissMessageDialog();
    }

    // Called by the posted runnables and tasks to reach the superclass implementations.
    void stoptracker() {
        // stoptracker calls the superclass goBack directly, bypassing the posting override of
        // goBack.
        super.goBack();
    }

    void hideProgressBar() {
        // hideProgressBar runs the superclass showWaitMessage on the calling thread without
        // posting.
        super.showWaitMessage();
    }

    void onCameraChanged(int title, int message) {
        // onCameraChanged forwards both resource ids to the superclass showLoading. Like the other
        // methods here, it runs on the calling thread.
        super.showLoading(title, message);
    }

    void changePosition(int messageResId) {
        // changePosition reaches the superclass showLoadingMessage with the single message id.
        super.showLoadingMessage(messageResId);
    }

    void initPage(int titleResId, int messageResId) {
        // initPage reaches the superclass showLoadingWithTitle.
        super.showLoadingWithTitle(titleResId, messageResId);
    }

    void refresh() {
        // refresh reaches the superclass hideLoading.
        super.hideLoading();
    }

    void onMessageEvent(MessageEvent event) {
        // Each on*Event method here calls the superclass onEvent for its own event type directly,
        // with no thread switch.
        super.onEvent(event);
    }

    void onPermissionNotogrant(PermissionsNotGranted event) {
        super.onEvent(event);
    }

    void onServerErrorEvent(ServerSideErrorEvent event) {
        super.onEvent(event);
    }

    void onServerTimeoutEvent(ServerTimeOutEvent event) {
        super.onEvent(event);
    }

    void onGcmEvent(GcmEvent event) {
        super.onEvent(event);
    }

    void onChannelMessageEvent(ChannelMessageEvent event) {
        super.onEvent(event);
    }

    void onUnknownHostErrorEvent(UnknownHostErrorEvent event) {
        super.onEvent(event);
    }

    void setTempLatLng(int messageResId) {
        // setTempLatLng reaches the superclass showError with the resource id it was given.
        super.showError(messageResId);
    }

    void setSettings(int messageResTitle, int messageResDetail) {
        // setSettings reaches the superclass showErrorDialog with the title and detail ids.
        super.showErrorDialog(messageResTitle, messageResDetail);
    }

    void removeMe(String message) {
        // removeMe reaches the superclass showErrorMessage.
        super.showErrorMessage(message);
    }

    void reload() {
        // reload reaches the superclass dismissMessageDialog.
        super.dismissMessageDialog();
    }

    void shareMe(String title, String detailMessage) {
        // shareMe reaches the superclass showMessageDialog with the title and detail strings.
        super.showMessageDialog(title, detailMessage);
    }

    void onSessionExpiredEvent(ServerSessionExpiredEvent event) {
        // onSessionExpiredEvent reaches the superclass onEvent for ServerSessionExpiredEvent.
        super.onEvent(event);
    }
}
