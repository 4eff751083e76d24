/*
 * Wraps the tag list activity so that its loading, dialog and event calls run on the main thread
 * and tag loading runs in the background. onCreate installs this instance's notifier and
 * appSession before the parent's onCreate, inside which the parent sets the adapter_list layout.
 * That setContentView fires onViewChanged, which wires the cancel button. reloadTagList is posted
 * to the main thread and loadTagInBackground is handed to BackgroundExecutor. The resulting
 * runnables and tasks return through the static helpers and then the private super-prefixed
 * methods, which run the parent's code without re-entering these overrides.
 */
package com.valtatec.android.ui;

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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TagListActivity_
        extends TagListActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * The setContentView overrides fire this notifier directly. onViewChanged, registered into it
     * during onCreate, therefore still hears of layout changes after the static notifier is put
     * back.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration must come before super.onCreate. The parent sets its layout inside that
        // call, and without it the resulting notification would find no listener here.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Filled before the parent's onCreate runs, so it is available there and later in
        // onItemClick and createAdapter.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        // No setContentView follows here, because the layout set inside super.onCreate has already
        // triggered onViewChanged.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A mismatched T shows up as a ClassCastException where the caller assigns
        // the result.
        return ((T)findViewById(id));
    }

    /**
     * Calls the parent first and notifies afterwards, since the views looked up in onViewChanged
     * exist only once the content is set.
     */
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
     * Gives callers a builder for starting this screen from the given context.
     */
    public static TagListIntentBuilder intent(Context context) {
        return new TagListIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Only the cancel button is wired. If the layout has no btnCancel, the lookup gives null
        // and no listener is set.
        View cancelButton = hasViews.internalFindViewById(R.id.btnCancel);
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new TagListCancelClickListener(this));
        }
    }

    @Override
    public final void goBack() {
        // Each override from here on wraps its arguments in a runnable and passes it to
        // UiThreadExecutor with an empty id and no delay. The parent's version then runs on the
        // main thread, whatever thread made the call.
        UiThreadExecutor.runTask("", new TagListReloadRunnable(this), 0);
    }

    @Override
    public final void showWaitMessage() {
        UiThreadExecutor.runTask("", new TagListRefreshRunnable(this), 0);
    }

    @Override
    protected final void showLoading(int title, int message) {
        UiThreadExecutor.runTask("", new TagListUpdateRunnable(this, title, message), 0);
    }

    @Override
    protected final void showLoadingMessage(int message) {
        UiThreadExecutor.runTask("", new TagListIntRunnable2(this, message), 0);
    }

    @Override
    protected final void showLoadingWithTitle(int title, int message) {
        UiThreadExecutor.runTask("", new TagListRefreshRunnable2(this, title, message), 0);
    }

    @Override
    protected final void hideLoading() {
        UiThreadExecutor.runTask("", new TagListFinishRunnable(this), 0);
    }

    /**
     * Events are rerouted the same way, with one runnable type per event class, so the parent
     * handles each one on the main thread.
     */
    @Override
    public final void onEvent(final MessageEvent event) {
        UiThreadExecutor.runTask("", new TagListMessageEventRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new TagListPermissionRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new TagListServerSideErrorRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new TagListServerTimeOutRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final GcmEvent event) {
        UiThreadExecutor.runTask("", new TagListGcmEventRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new TagListChannelMessageRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(final UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new TagListUnknownHostErrorRunnable(this, event), 0);
    }

    @Override
    public final void showError(final int msgId) {
        UiThreadExecutor.runTask("", new TagListIntRunnable(this, msgId), 0);
    }

    @Override
    public final void showErrorDialog(final int title, final int msgId) {
        UiThreadExecutor.runTask("", new TagListIntPairRunnable(this, title, msgId), 0);
    }

    @Override
    public final void showErrorMessage(final String msg) {
        UiThreadExecutor.runTask("", new TagListStringRunnable(this, msg), 0);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new TagListRunnable(this), 0);
    }

    @Override
    public final void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new TagListStringPairRunnable(this, title, message), 0);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new TagListSessionExpiredRunnable(this, event), 0);
    }

    /**
     * Posting here lets the parent's loadTagInBackground call reloadTagList from a background
     * thread. hideLoading and the start of the next screen still happen on the main thread.
     */
    @Override
    public final void reloadTagList() {
        UiThreadExecutor.runTask("", new TagListRunnableSecond(this), 0);
    }

    @Override
    public final void loadTagInBackground(final Long tagId) {
        // Runs with an empty id and serial and zero delay. tagId is passed through to the task.
        BackgroundExecutor.execute(new TagListIdTask(this, "", 0, "", tagId));
    }

    // Called by the posted runnables and tasks to reach the superclass implementations.
    static void access$4900(TagListActivity_ activity) {
        activity.superGoBack();
    }

    static void access$6300(TagListActivity_ activity) {
        activity.superShowWaitMessage();
    }

    static void access$5100(TagListActivity_ activity, int title, int message) {
        activity.superShowLoading(title, message);
    }

    static void access$5000(TagListActivity_ activity, int message) {
        activity.superShowLoadingMessage(message);
    }

    static void access$6500(TagListActivity_ activity, int title, int message) {
        activity.superShowLoadingWithTitle(title, message);
    }

    static void access$6600(TagListActivity_ activity) {
        activity.superHideLoading();
    }

    static void access$5600(TagListActivity_ activity, MessageEvent event) {
        activity.superOnEvent(event);
    }

    static void access$5300(TagListActivity_ activity, PermissionsNotGranted event) {
        activity.superOnEvent(event);
    }

    static void access$5800(TagListActivity_ activity, ServerSideErrorEvent event) {
        activity.superOnEvent(event);
    }

    static void access$5900(TagListActivity_ activity, ServerTimeOutEvent event) {
        activity.superOnEvent(event);
    }

    static void access$5500(TagListActivity_ activity, GcmEvent event) {
        activity.superOnEvent(event);
    }

    static void access$5200(TagListActivity_ activity, ChannelMessageEvent event) {
        activity.superOnEvent(event);
    }

    static void access$5400(TagListActivity_ activity, UnknownHostErrorEvent event) {
        activity.superOnEvent(event);
    }

    static void access$6400(TagListActivity_ activity, int msgId) {
        activity.superShowError(msgId);
    }

    static void access$6700(TagListActivity_ activity, int title, int msgId) {
        activity.superShowErrorDialog(title, msgId);
    }

    static void access$6100(TagListActivity_ activity, String msg) {
        activity.superShowErrorMessage(msg);
    }

    static void access$6800(TagListActivity_ activity) {
        activity.superDismissMessageDialog();
    }

    static void access$6200(TagListActivity_ activity, String title, String message) {
        activity.superShowMessageDialog(title, message);
    }

    static void access$5700(TagListActivity_ activity, ServerSessionExpiredEvent event) {
        activity.superOnEvent(event);
    }

    static void access$6900(TagListActivity_ activity) {
        activity.superReloadTagList();
    }

    static void access$6000(TagListActivity_ activity, Long tagId) {
        activity.superLoadTagInBackground(tagId);
    }

    /**
     * Static helpers cannot use super, so each of these private methods runs one parent
     * implementation. Calling the public override instead would post the work again rather than do
     * it.
     */
    private void superGoBack() {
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

    private void superOnEvent(MessageEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(PermissionsNotGranted event) {
        super.onEvent(event);
    }

    private void superOnEvent(ServerSideErrorEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(ServerTimeOutEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(GcmEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(ChannelMessageEvent event) {
        super.onEvent(event);
    }

    private void superOnEvent(UnknownHostErrorEvent event) {
        super.onEvent(event);
    }

    private void superShowError(int msgId) {
        super.showError(msgId);
    }

    private void superShowErrorDialog(int title, int msgId) {
        super.showErrorDialog(title, msgId);
    }

    private void superShowErrorMessage(String msg) {
        super.showErrorMessage(msg);
    }

    private void superDismissMessageDialog() {
        super.dismissMessageDialog();
    }

    private void superShowMessageDialog(String title, String message) {
        super.showMessageDialog(title, message);
    }

    private void superOnEvent(ServerSessionExpiredEvent event) {
        super.onEvent(event);
    }

    /**
     * Runs the parent's reloadTagList, which hides the loading dialog and starts the list screen.
     */
    private void superReloadTagList() {
        super.reloadTagList();
    }

    /**
     * Reached from the task given to BackgroundExecutor. The parent's service call and its
     * selectedBean write therefore run off the main thread.
     */
    private void superLoadTagInBackground(Long tagId) {
        super.loadTagInBackground(tagId);
    }
}
