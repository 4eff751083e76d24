/*
 * Wraps the status-update activity so that its layout views are bound and its dialog, loading,
 * event and send calls run on the right thread. onCreate swaps in this instance's view-change
 * notifier, restores the saved list position and sets the layout. Each setContentView then fires
 * onViewChanged, which binds the text field, the list and the two buttons. The overridden UI
 * methods post task objects to UiThreadExecutor, and sendStatus hands one to BackgroundExecutor.
 * Those tasks come back through the static helpers and the private super-prefixed methods, which
 * run the parent's version without going through these overrides again.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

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

public final class StatusUpdateTrackeeActivity1_
        extends StatusUpdateTrackeeActivity1
        implements HasViews, OnViewChangedListener
{

    /**
     * The setContentView overrides fire this per-instance notifier directly. Listeners registered
     * into it during onCreate therefore keep hearing of layout changes after the static notifier
     * is put back.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one while super.onCreate runs, and keeps the previous
        // one so it can be restored. Any listener registered in between lands on this activity's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while the swap is in effect, so that onViewChanged is tied to
        // onViewChangedNotifier_ and not to whichever notifier was current before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate so the field is already filled when the parent's onCreate
        // runs.
        appSession = AsyncDao.getInstance(this);
        // The bundle is null on a fresh start, and selectedIndex then keeps its initial value.
        // After a rotation with selectedIndex 3, onSaveInstanceState stored 3 under this key, and
        // it is read back here before the parent runs.
        if (savedInstanceState!= null) {
            selectedIndex = savedInstanceState.getInt("mDropDownListPosition");
        }
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so later registrations elsewhere no
        // longer go to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView below, which fires the notifier and so calls
        // onViewChanged to bind the views.
        setContentView(R.layout.layout_status_update_trackee1);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. If T does not match the view's real class, the ClassCastException
        // surfaces at the caller's assignment, for example when the view with id etStatus is
        // assigned to a ListView.
        return ((T)findViewById(id));
    }

    /**
     * All three overloads call the parent first and notify afterwards. onViewChanged looks views
     * up by id, and they exist only once the content is in place.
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

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the current layout has no view with that id, and the field
        // is then left null.
        statusEdit = ((EditText) hasViews.internalFindViewById(R.id.etStatus));
        choiceList = ((ListView) hasViews.internalFindViewById(R.id.lvStatuses));
        confirmButton = ((Button) hasViews.internalFindViewById(R.id.btnSave));
        cancelButton = ((Button) hasViews.internalFindViewById(R.id.btnCancel));
        // Because of the null checks, a layout lacking either button simply gets no listener for
        // it instead of failing here.
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new StatusUpdateTrackeeCancelClickListener(this));
        }
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new StatusUpdateTrackeeSaveClickListener(this));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads. Renaming one without the other would lose the
        // position on recreation.
        outState.putInt("mDropDownListPosition", selectedIndex);
    }

    /**
     * Each override from here on wraps its arguments in a task object and passes it to
     * UiThreadExecutor with an empty id and zero delay. Whatever thread the caller is on, the
     * parent's version then runs on the main thread.
     */
    @Override
    public final void goBack() {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeThirdTask(this), 0);
    }

    @Override
    public final void showWaitMessage() {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeFourthTask(this), 0);
    }

    @Override
    protected final void showLoading(int title, int message) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeIntPairTask2(this, title, message), 0);
    }

    @Override
    protected final void showLoadingMessage(int message) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeIntTask2(this, message), 0);
    }

    @Override
    protected final void showLoadingWithTitle(int title, int message) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeIntPairTask3(this, title, message), 0);
    }

    @Override
    protected final void hideLoading() {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeFifthTask(this), 0);
    }

    /**
     * Events are rerouted the same way, with one task type per event class. Events delivered on
     * any thread therefore reach the parent's handler on the main thread.
     */
    @Override
    public final void onEvent(final MessageEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeMessageEventTask(this, event), 0);
    }

    @Override
    public final void onEvent(final PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeePermissionsTask(this, event), 0);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeServerErrorTask(this, event), 0);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeTimeOutTask(this, event), 0);
    }

    @Override
    public final void onEvent(final GcmEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeGcmEventTask(this, event), 0);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeChannelMessageTask(this, event), 0);
    }

    @Override
    public final void onEvent(final UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeUnknownHostTask(this, event), 0);
    }

    @Override
    public final void showError(final int msgId) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeIntTask(this, msgId), 0);
    }

    @Override
    public final void showErrorDialog(final int title, final int msgId) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeIntPairTask(this, title, msgId), 0);
    }

    @Override
    public final void showErrorMessage(final String msg) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeStringTask(this, msg), 0);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeSecondTask(this), 0);
    }

    @Override
    public final void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeStringPairTask(this, title, message), 0);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new StatusUpdateTrackeeSessionExpiredTask(this, event), 0);
    }

    /**
     * The work runs off the main thread through BackgroundExecutor, with an empty id and serial
     * and zero delay. trackeeId and statusId go into the task as given, and statusId, being an
     * Integer, may be null.
     */
    @Override
    public final void sendStatus(final String trackeeId, final Integer statusId) {
        BackgroundExecutor.execute(new StatusUpdateTrackeeBackgroundTask(this, "", 0, "", trackeeId, statusId));
    }

    // Called by the posted runnables and tasks to reach the superclass implementations.
    static void showProgress(StatusUpdateTrackeeActivity1_ activity, int title, int message) {
        // Goes through the private superShowLoading, because calling activity.showLoading here
        // would hit the override and post the task again instead of running the parent's code.
        activity.superShowLoading(title, message);
    }

    static void showMessage(StatusUpdateTrackeeActivity1_ activity, int message) {
        activity.superShowLoadingMessage(message);
    }

    static void closeScreen(StatusUpdateTrackeeActivity1_ activity) {
        activity.superHideLoading();
    }

    static void handleMessageEvent(StatusUpdateTrackeeActivity1_ activity, MessageEvent event) {
        activity.superOnEvent(event);
    }

    static void handlePermissionsNotGranted(StatusUpdateTrackeeActivity1_ activity, PermissionsNotGranted event) {
        activity.superOnEvent(event);
    }

    static void handleServerError(StatusUpdateTrackeeActivity1_ activity, ServerSideErrorEvent event) {
        activity.superOnEvent(event);
    }

    static void handleTimeOut(StatusUpdateTrackeeActivity1_ activity, ServerTimeOutEvent event) {
        activity.superOnEvent(event);
    }

    static void handleGcmEvent(StatusUpdateTrackeeActivity1_ activity, GcmEvent event) {
        activity.superOnEvent(event);
    }

    static void handleChannelMessage(StatusUpdateTrackeeActivity1_ activity, ChannelMessageEvent event) {
        activity.superOnEvent(event);
    }

    static void handleUnknownHost(StatusUpdateTrackeeActivity1_ activity, UnknownHostErrorEvent event) {
        activity.superOnEvent(event);
    }

    static void handleSessionExpired(StatusUpdateTrackeeActivity1_ activity, ServerSessionExpiredEvent event) {
        activity.superOnEvent(event);
    }

    /**
     * Static helpers cannot use super, so they call these private instance methods, each of which
     * runs one parent implementation directly.
     */
    private void superShowLoading(int title, int message) {
        super.showLoading(title, message);
    }

    private void superShowLoadingMessage(int message) {
        super.showLoadingMessage(message);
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

    private void superOnEvent(ServerSessionExpiredEvent event) {
        super.onEvent(event);
    }

    /**
     * Each of these helpers is matched to its work by the method it calls. initContent runs the
     * parent's goBack, hideLoading runs showWaitMessage, showErrorDialog runs
     * showLoadingWithTitle, showLoading runs showErrorDialog and goBack runs dismissMessageDialog.
     */
    static void initContent(StatusUpdateTrackeeActivity1_ activity) {
        activity.superGoBack();
    }

    static void hideLoading(StatusUpdateTrackeeActivity1_ activity) {
        activity.superShowWaitMessage();
    }

    static void showErrorDialog(StatusUpdateTrackeeActivity1_ activity, int title, int message) {
        activity.superShowLoadingWithTitle(title, message);
    }

    static void showError(StatusUpdateTrackeeActivity1_ activity, int msgId) {
        activity.superShowError(msgId);
    }

    static void showLoading(StatusUpdateTrackeeActivity1_ activity, int title, int msgId) {
        activity.superShowErrorDialog(title, msgId);
    }

    static void showErrorMessage(StatusUpdateTrackeeActivity1_ activity, String msg) {
        activity.superShowErrorMessage(msg);
    }

    static void goBack(StatusUpdateTrackeeActivity1_ activity) {
        activity.superDismissMessageDialog();
    }

    static void showMessageDialog(StatusUpdateTrackeeActivity1_ activity, String title, String message) {
        activity.superShowMessageDialog(title, message);
    }

    /**
     * Forwards to the parent's sendStatus. The override above only schedules the task, so the
     * parent's code runs when the background task reaches this helper.
     */
    static void sendStatus(StatusUpdateTrackeeActivity1_ activity, String trackeeId, Integer statusId) {
        activity.superSendStatus(trackeeId, statusId);
    }

    private void superGoBack() {
        super.goBack();
    }

    private void superShowWaitMessage() {
        super.showWaitMessage();
    }

    private void superShowLoadingWithTitle(int title, int message) {
        super.showLoadingWithTitle(title, message);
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

    private void superSendStatus(String trackeeId, Integer statusId) {
        super.sendStatus(trackeeId, statusId);
    }
}
