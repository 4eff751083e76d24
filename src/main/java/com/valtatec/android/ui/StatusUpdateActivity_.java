/*
 * Subclass of StatusUpdateActivity that binds its views and listeners, and moves many overridden
 * calls onto the main thread or a background executor. onCreate installs its own notifier,
 * registers itself as the view-changed listener, sets appSession from AsyncDao, runs the
 * superclass onCreate, restores the previous notifier and finally sets the layout. Each
 * setContentView notifies onViewChangedNotifier_, which calls onViewChanged to look up views and
 * attach click, focus and touch listeners. The dialog, loading and event overrides post runnables
 * through UiThreadExecutor with zero delay, and sendStatus queues a background task. The
 * package-private and static helpers further down call the superclass versions for those runnables
 * and tasks.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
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

public final class StatusUpdateActivity_
    extends StatusUpdateActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to the notifier current at this moment, which is
        // onViewChangedNotifier_, so it must follow replaceNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate so appSession is already available to the superclass's
        // creation code.
        appSession  = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored. This still reaches onViewChanged
        // because setContentView notifies onViewChangedNotifier_ directly, not the global
        // notifier.
        setContentView(R.layout.layout_status_update);
    }

    @Override
    public final<T extends View>T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
     * Static entry points that return an intent builder for starting this screen from a Context or
     * from a support Fragment.
     */
    public static StatusUpdateActivityIntentBuilder getInstance(Context context) {
        return new StatusUpdateActivityIntentBuilder(context);
    }

    public static StatusUpdateActivityIntentBuilder getInstance(Fragment fragment) {
        return new StatusUpdateActivityIntentBuilder(fragment);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // statusInput is bound to acStatus, while the focus listener below goes on the separate
        // etStatus view.
        statusInput = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.acStatus));
        userNameView = ((TextView) hasViews.internalFindViewById(R.id.tvName));
        trackerIcon = ((ImageView) hasViews.internalFindViewById(R.id.ivTracker));
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        View view_btnSave = hasViews.internalFindViewById(R.id.btnSave);
        View view_statusInput = hasViews.internalFindViewById(R.id.etStatus);
        // Each listener is attached only if its view exists in the layout. A missing button or
        // etStatus view is simply skipped.
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new StatusUpdateCancelClickListener(this));
        }
        if (view_btnSave!= null) {
            view_btnSave.setOnClickListener(new StatusUpdateSaveClickListener(this));
        }
        if (view_statusInput!= null) {
            view_statusInput.setOnFocusChangeListener(new StatusUpdateFocusListener(this));
        }
        // No null check here, so the layout must contain acStatus.
        statusInput.setOnTouchListener(new StatusUpdateDropDownTouchListener(this));
    }

    @Override
    public final void goBack() {
        // Posts with zero delay on the UI thread executor. The superclass goBack then runs on the
        // main thread when the runnable executes, not inside this call.
        UiThreadExecutor.runTask("", new StatusUpdateInitRunnable(this), 0L);
    }

    @Override
    public final void sendStatus(final String status) {
        // The status travels inside the task, and BackgroundExecutor.execute returns at once. The
        // save handler therefore does not wait for updateStatus.
        StatusUpdateBackgroundTask task_ = new StatusUpdateBackgroundTask(this, "", 0L, "", status);
        BackgroundExecutor.execute(task_);
    }

    @Override
    public final void showWaitMessage() {
        UiThreadExecutor.runTask("", new StatusUpdateSyncRunnable(this), 0L);
    }

    @Override
    protected final void showLoading(int title, int content) {
        UiThreadExecutor.runTask("", new StatusUpdateIntPairUpdateRunnable(this, title, content), 0L);
    }

    @Override
    protected final void showLoadingMessage(int content) {
        UiThreadExecutor.runTask("", new StatusUpdateIntUpdateRunnable(this, content), 0L);
    }

    @Override
    protected final void showLoadingWithTitle(int title, int content) {
        UiThreadExecutor.runTask("", new StatusUpdateActivityIntPairTask(this, title, content), 0L);
    }

    @Override
    protected final void hideLoading() {
        UiThreadExecutor.runTask("", new StatusUpdateActivityTask(this), 0L);
    }

    @Override
    public final void onEvent(MessageEvent event) {
        // Every onEvent override forwards the event in a runnable, so the superclass handler runs
        // on the main thread whichever thread delivered the event.
        UiThreadExecutor.runTask("", new StatusUpdateMessageEventRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new StatusUpdatePermissionsRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateServerErrorRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateServerTimeOutRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(GcmEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateGcmRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateChannelRunnable(this, event), 0L);
    }

    @Override
    public final void onEvent(Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateUnknownHostRunnable(this, event), 0L);
    }

    @Override
    public final void showError(int content) {
        UiThreadExecutor.runTask("", new StatusUpdateIntRunnable(this, content), 0L);
    }

    @Override
    public final void showErrorDialog(int title, int content) {
        UiThreadExecutor.runTask("", new StatusUpdateIntPairRunnable(this, title, content), 0L);
    }

    @Override
    public final void showErrorMessage(String message) {
        UiThreadExecutor.runTask("", new StatusUpdateStringRunnable(this, message), 0L);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new StatusUpdateStopRunnable(this), 0L);
    }

    @Override
    public final void showMessageDialog(String title, String message) {
        UiThreadExecutor.runTask("", new StatusUpdateTwoStringRunnable(this, title, message), 0L);
    }

    @Override
    public final void onEvent(ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateSessionExpiredRunnable(this, event), 0L);
    }

    // Called by the posted runnables and tasks to reach the superclass implementations.
    void startSendMessageService() {
        // startSendMessageService runs the superclass goBack. The helper names here differ from
        // the methods they reach, so follow each body rather than its name.
        super.goBack();
    }

    void sync() {
        super.showWaitMessage();
    }

    void updatePreview(int title, int content) {
        super.showLoading(title, content);
    }

    void updatePreview(int content) {
        super.showLoadingMessage(content);
    }

    void onEventUiThread(MessageEvent event) {
        super.onEvent(event);
    }

    void onEventUiThread(Event.PermissionsNotGranted event) {
        super.onEvent(event);
    }

    void onEventUiThread(ServerSideErrorEvent event) {
        super.onEvent(event);
    }

    void onEventUiThread(ServerTimeOutEvent event) {
        super.onEvent(event);
    }

    void onEventUiThread(GcmEvent event) {
        super.onEvent(event);
    }

    void onEventUiThread(ChannelMessageEvent event) {
        super.onEvent(event);
    }

    void onEventUiThread(Event.UnknownHostErrorEvent event) {
        super.onEvent(event);
    }

    void onWrongState(int content) {
        super.showError(content);
    }

    void onException(int title, int content) {
        super.showErrorDialog(title, content);
    }

    void onNoRecipientChannelFound(String message) {
        super.showErrorMessage(message);
    }

    void stopLoading() {
        super.dismissMessageDialog();
    }

    void search(String status) {
        // search runs the superclass sendStatus, the @Background body that calls updateStatus.
        super.sendStatus(status);
    }

    /**
     * Static access points for code holding an activity reference. They reach the private
     * wrappers, which call super.showLoadingWithTitle and super.hideLoading.
     */
    static void showLoading(StatusUpdateActivity_ activity, int title, int content) {
        activity.superShowLoadingWithTitle(title, content);
    }

    static void goBack(StatusUpdateActivity_ activity) {
        activity.superHideLoading();
    }

    private void superShowLoadingWithTitle(int title, int content) {
        super.showLoadingWithTitle(title, content);
    }

    private void superHideLoading() {
        super.hideLoading();
    }

    void onSessionExpired(String title, String message) {
        super.showMessageDialog(title, message);
    }

    void onEventUiThread(ServerSessionExpiredEvent event) {
        super.onEvent(event);
    }
}
