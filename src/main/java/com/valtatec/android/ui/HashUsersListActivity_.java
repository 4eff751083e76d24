/*
 * Wraps the user-list activity so that view wiring, background loading and main-thread dispatch
 * happen around its logic. onCreate installs this instance's notifier and calls the superclass,
 * whose setContentView call fires onViewChanged; onViewChanged only wires the cancel button.
 * loadUsers is sent to BackgroundExecutor and refreshList to UiThreadExecutor. A tapped user is
 * therefore fetched off the main thread, and the next activity is started on it. Like the other UI
 * methods, both reach the superclass bodies through the super* bridges.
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HashUsersListActivity_ extends HashUsersListActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current and keeps the displaced one, so the registration
        // below attaches this activity to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate because the superclass's list and item handling read
        // appSession.
        super.appSession = AsyncDao.getInstance(this);
        // HashUsersListActivity.onCreate calls setContentView, which resolves to the override
        // below. onViewChanged therefore runs inside this call, while the listener is registered.
        super.onCreate(savedInstanceState);
        // Restores the displaced notifier; no setContentView follows here because the superclass
        // has already set the layout.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast inferred from the assignment target. A wrong view type throws
        // ClassCastException at the caller, and a missing id gives null.
        return ((T)(findViewById(id)));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super has inflated the views, so onViewChanged can find them.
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

    public static HashUsersIntentBuilder intent(Context context) {
        return new HashUsersIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the cancel button is looked up here. A layout without it simply gets no listener.
        View view_btnCancel = internalFindViewById(R.id.btnCancel);
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new HashUsersCancelClickListener(this));
        }
    }

    @Override
    public void goBack() {
        UiThreadExecutor.runTask("", new HashUsersRefreshTask(this), 0L);
    }

    @Override
    public void showWaitMessage() {
        UiThreadExecutor.runTask("", new HashUsersUpdateTask(this), 0L);
    }

    @Override
    protected void showLoading(final int firstIndex, final int secondIndex) {
        // onItemClick reaches this with the please-wait and loading string ids before it calls
        // loadUsers.
        UiThreadExecutor.runTask("", new HashUsersLocationTask(this, firstIndex, secondIndex), 0L);
    }

    @Override
    protected void showLoadingMessage(final int msgResId) {
        UiThreadExecutor.runTask("", new HashUsersSelectTask(this, msgResId), 0L);
    }

    @Override
    protected void showLoadingWithTitle(final int s, final int m) {
        UiThreadExecutor.runTask("", new HashUsersPagingTask(this, s, m), 0L);
    }

    @Override
    protected void hideLoading() {
        // The superclass refreshList calls hideLoading, which dispatches to this override. Hiding
        // is therefore handed to UiThreadExecutor as a separate task rather than run inline.
        UiThreadExecutor.runTask("", new HashUsersSyncTask(this), 0L);
    }

    @Override
    public void onEvent(final MessageEvent msg) {
        UiThreadExecutor.runTask("", new AddTrackerMessageTask2(this, msg), 0L);
    }

    @Override
    public void onEvent(final PermissionsNotGranted msg) {
        UiThreadExecutor.runTask("", new HashUsersPermissionsTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final ServerSideErrorEvent msg) {
        UiThreadExecutor.runTask("", new HashUsersServerErrorTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final ServerTimeOutEvent msg) {
        UiThreadExecutor.runTask("", new HashUsersTimeOutTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final GcmEvent msg) {
        UiThreadExecutor.runTask("", new HashUsersGcmTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final ChannelMessageEvent msg) {
        UiThreadExecutor.runTask("", new HashUsersChannelMessageTask(this, msg), 0L);
    }

    @Override
    public void onEvent(final UnknownHostErrorEvent msg) {
        UiThreadExecutor.runTask("", new HashUsersUnknownHostTask(this, msg), 0L);
    }

    @Override
    public void showError(final int msgResId) {
        UiThreadExecutor.runTask("", new HashUsersIntTask(this, msgResId), 0L);
    }

    @Override
    public void showErrorDialog(final int titleId, final int messageId) {
        UiThreadExecutor.runTask("", new HashUsersIntPairTask(this, titleId, messageId), 0L);
    }

    @Override
    public void showErrorMessage(final String messageText) {
        UiThreadExecutor.runTask("", new HashUsersStringTask(this, messageText), 0L);
    }

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new HashUsersReloadTask(this), 0L);
    }

    @Override
    public void showMessageDialog(final String title, final String messageText) {
        UiThreadExecutor.runTask("", new HashUsersStringPairTask(this, title, messageText), 0L);
    }

    @Override
    public void onEvent(final ServerSessionExpiredEvent msg) {
        UiThreadExecutor.runTask("", new HashUsersSessionExpiredTask(this, msg), 0L);
    }

    @Override
    public void refreshList() {
        // The superclass loadUsers calls refreshList after fetching the user. This override moves
        // that call onto the main thread, where onListItemSelected starts ListBeanActivity_.
        UiThreadExecutor.runTask("", new HashUsersClearTask(this), 0L);
    }

    @Override
    public void loadUsers(final Long id) {
        // The network fetch goes to BackgroundExecutor. The id is copied into the task, so the
        // user tapped at that moment is the one loaded.
        BackgroundExecutor.execute(new HashUsersLongTask(this, "", 0L, "", id));
    }

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    void superGoBack() {
        // super.goBack() skips the override above. Calling goBack() would post another task and
        // never reach the superclass body.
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
        super.onEvent(msg);
    }

    void superRefreshList() {
        // Lets the posted task run the superclass refreshList, which hides loading and opens the
        // selected user.
        super.refreshList();
    }

    void superLoadUsers(Long id) {
        // Lets the background task run the superclass loadUsers, which stores the fetched user in
        // appSession.selectedBean.
        super.loadUsers(id);
    }

}
