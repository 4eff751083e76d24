/*
 * Subclass of AdvancedOptionsActivity that binds listView and the cancel button once the layout is
 * set. It routes the dialog, loading and event methods to the main thread and sends the server
 * status check to a background pool. onCreate swaps in this instance's OnViewChangedNotifier
 * around super.onCreate and sets appSession first. It then sets layout_advanced_options, which
 * triggers onViewChanged. Because hideLoading, showMessageDialog and showErrorDialog are
 * overridden to post to the main thread, the superclass loadServerStatus can call them from its
 * worker thread and the dialogs still appear on the main thread.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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

public final class AdvancedOptionsActivity_
        extends AdvancedOptionsActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap sends registrations made during super.onCreate to this instance's notifier; the
        // previous notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate so superclass setup, and later buildAdapter, find the session
        // already in place.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the setContentView override, which fires onViewChanged, so getListView
        // returns the bound view from then on.
        setContentView(R.layout.layout_advanced_options);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong type fails with ClassCastException at the caller's cast, not
        // here.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is set makes the lookups search the new content; the other
        // overloads do the same.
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

    /**
     * Builder for starting this activity from any Context.
     */
    public static AdvancedOptionsActivityBuilder builderFor(Context context) {
        return new AdvancedOptionsActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the layout lacks this id, in which case getListView also returns null.
        listView = ((ListView) hasViews.internalFindViewById(R.id.listViewAdvancedOptions));
        // The cancel button is optional: without it, no click listener is attached.
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        if (view_btnCancel != null) {
            view_btnCancel.setOnClickListener(new AdvancedOptionsClickListener(this));
        }
    }

    @Override
    public void goBack() {
        // Posted to the main thread with zero delay; every override from here through the
        // session-expired handler uses the same pattern.
        UiThreadExecutor.runTask("", new AdvancedOptionsRefreshRunnable(this), 0L);
    }

    ;

    @Override
    public void showWaitMessage() {
        UiThreadExecutor.runTask("", new AdvancedOptionsLoadRunnable(this), 0L);
    }

    ;

    @Override
    protected void showLoading(int title, int loadingText) {
        // Both ids are captured in the task at call time.
        UiThreadExecutor.runTask("", new AdvancedOptionsIntRunnable(this, title, loadingText), 0L);
    }

    ;

    @Override
    protected void showLoadingMessage(int loadingText) {
        UiThreadExecutor.runTask("", new AdvancedOptionsIntRunnable2(this, loadingText), 0L);
    }

    ;

    @Override
    protected void showLoadingWithTitle(int title, int loadingText) {
        UiThreadExecutor.runTask("", new AdvancedOptionsIntPairRunnable2(this, title, loadingText), 0L);
    }

    ;

    @Override
    protected void hideLoading() {
        // loadServerStatus calls this from its worker thread, so the work must be handed to the
        // main thread before it touches the loading dialog.
        UiThreadExecutor.runTask("", new AdvancedOptionsRefreshRunnable2(this), 0L);
    }

    ;

    @Override
    public void onEvent(MessageEvent messageEvent) {
        // The event is handled on the main thread after this returns, not on the thread that
        // delivered it.
        UiThreadExecutor.runTask("", new AdvancedOptionsMessageEventRunnable(this, messageEvent), 0L);
    }

    ;

    @Override
    public void onEvent(Event.PermissionsNotGranted permissionsNotGranted) {
        UiThreadExecutor.runTask("", new AdvancedOptionsPermissionsRunnable(this, permissionsNotGranted), 0L);
    }

    ;

    @Override
    public void onEvent(ServerSideErrorEvent serverSideErrorEvent) {
        UiThreadExecutor.runTask("", new AdvancedOptionsErrorRunnable(this, serverSideErrorEvent), 0L);
    }

    ;

    @Override
    public void onEvent(ServerTimeOutEvent serverTimeOutEvent) {
        UiThreadExecutor.runTask("", new AdvancedTimeOutRunnable(this, serverTimeOutEvent), 0L);
    }

    ;

    @Override
    public void onEvent(GcmEvent gcmEvent) {
        UiThreadExecutor.runTask("", new AdvancedGcmEventRunnable(this, gcmEvent), 0L);
    }

    ;

    @Override
    public void onEvent(ChannelMessageEvent channelMessageEvent) {
        UiThreadExecutor.runTask("", new AdvancedEventRunnable(this, channelMessageEvent), 0L);
    }

    ;

    @Override
    public void onEvent(Event.UnknownHostErrorEvent unknownHostErrorEvent) {
        UiThreadExecutor.runTask("", new UnknownHostErrorRunnable(this, unknownHostErrorEvent), 0L);
    }

    ;

    @Override
    public void showError(int message) {
        UiThreadExecutor.runTask("", new ActivityIntRunnable(this, message), 0L);
    }

    ;

    @Override
    public void showErrorDialog(int title, int message) {
        // Reached from the failure branch of loadServerStatus on the worker thread; the title and
        // message ids travel in the task.
        UiThreadExecutor.runTask("", new AdvancedOptionsIntPairRunnable(this, title, message), 0L);
    }

    ;

    @Override
    public void showErrorMessage(String message) {
        UiThreadExecutor.runTask("", new AdvancedOptionsStringRunnable(this, message), 0L);
    }

    ;

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new AdvancedOptionsActivityTask(this), 0L);
    }

    ;

    @Override
    public void showMessageDialog(String title, String message) {
        // Reached from the success branch of loadServerStatus on the worker thread; the title and
        // message strings are captured in the task.
        UiThreadExecutor.runTask("", new AdvancedOptionsRunnable(this, title, message), 0L);
    }

    ;

    @Override
    public void onEvent(ServerSessionExpiredEvent sessionExpiredEvent) {
        UiThreadExecutor.runTask("", new AdvancedOptionsSessionExpiredRunnable(this, sessionExpiredEvent), 0L);
    }

    ;

    @Override
    public void loadServerStatus() {
        // Replaces the direct status fetch with a background task and returns at once; onItemClick
        // depends on this, since it shows the loading message just before the call.
        BackgroundExecutor.execute(new AdvancedOptionsBackgroundTask(this, "", 0L, ""));
    }

    ;

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    void superGoBack() {
        super.goBack();
    }

    void superShowWaitMessage() {
        super.showWaitMessage();
    }

    void superShowLoading(int title, int loadingText) {
        super.showLoading(title, loadingText);
    }

    void superShowLoadingMessage(int loadingText) {
        super.showLoadingMessage(loadingText);
    }

    void superShowLoadingWithTitle(int title, int loadingText) {
        super.showLoadingWithTitle(title, loadingText);
    }

    void superHideLoading() {
        super.hideLoading();
    }

    void superOnEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
    }

    void superOnEvent(Event.PermissionsNotGranted permissionsNotGranted) {
        super.onEvent(permissionsNotGranted);
    }

    void superOnEvent(ServerSideErrorEvent serverSideErrorEvent) {
        super.onEvent(serverSideErrorEvent);
    }

    void superOnEvent(ServerTimeOutEvent serverTimeOutEvent) {
        super.onEvent(serverTimeOutEvent);
    }

    void superOnEvent(GcmEvent gcmEvent) {
        super.onEvent(gcmEvent);
    }

    void superOnEvent(ChannelMessageEvent channelMessageEvent) {
        super.onEvent(channelMessageEvent);
    }

    void superOnEvent(Event.UnknownHostErrorEvent unknownHostErrorEvent) {
        super.onEvent(unknownHostErrorEvent);
    }

    void superShowError(int message) {
        super.showError(message);
    }

    void superShowErrorDialog(int title, int message) {
        super.showErrorDialog(title, message);
    }

    void superShowErrorMessage(String message) {
        super.showErrorMessage(message);
    }

    void superDismissMessageDialog() {
        super.dismissMessageDialog();
    }

    void superShowMessageDialog(String title, String message) {
        super.showMessageDialog(title, message);
    }

    void superOnEvent(ServerSessionExpiredEvent sessionExpiredEvent) {
        super.onEvent(sessionExpiredEvent);
    }

    void superLoadServerStatus() {
        // Runs the status fetch on the calling thread; calling this from the main thread would put
        // the server request on the UI thread.
        super.loadServerStatus();
    }

}
