/*
 * Subclass of ChangeBasicInfoActivity that finds the views, attaches the click and touch
 * listeners, and moves work onto the right thread. In onCreate it swaps in its own
 * OnViewChangedNotifier, then inflates the layout. Each setContentView variant notifies that
 * notifier, which calls onViewChanged to bind fields by resource id. Loading, dialog and event
 * overrides post a runnable through UiThreadExecutor, and saveBasicInfo submits a task to
 * BackgroundExecutor. The package-private super* methods give those runnables and tasks a way to
 * run the parent's original behaviour.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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

public final class ChangeBasicInfoActivity_ extends ChangeBasicInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; onViewChanged runs each time one of the setContentView overrides
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration targets whichever notifier is current, so this instance's notifier must be
        // swapped in before registering. The previous one is restored after super.onCreate so that
        // other notifiers are not left pointing at this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires notifyViewChanged, so all @ViewById fields are set by the time
        // onCreate returns.
        setContentView(R.layout.layout_change_basic_info);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type is trusted, so a mismatched id throws
        // ClassCastException at the caller.
        return ((T)findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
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

    public static ChangeBasicInfoActivityBuilder createIntentBuilder(Context context) {
        return new ChangeBasicInfoActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names do not match layout ids: dobField is bound to tvDobVal and genderGroup to
        // rdoSex.
        dobField = ((EditText) hasViews.internalFindViewById(R.id.tvDobVal));
        genderGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.rdoSex));
        maleButton = ((RadioButton) hasViews.internalFindViewById(R.id.rdoMale));
        femaleButton = ((RadioButton) hasViews.internalFindViewById(R.id.rdoFemale));
        saveButton = ((Button) hasViews.internalFindViewById(R.id.btnSave));
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new ChangeBasicInfoCancelClickListener(this));
            view_btnCancel.setOnClickListener(new ChangeBasicInfoCancelTapListener(this));
        }
        // findViewById returns null for ids missing from the layout, so each listener is attached
        // only when its view exists.
        if (saveButton!= null) {
            saveButton.setOnClickListener(new ChangeBasicInfoSaveClickListener(this));
        }
        if (dobField!= null) {
            dobField.setOnTouchListener(new ChangeBasicInfoDobTouchListener(this));
        }
    }

    @Override
    public void goBack() {
        // Each UI override hands a runnable to UiThreadExecutor with an empty id and zero delay,
        // so callers on background threads, such as saveBasicInfo, can touch views.
        UiThreadExecutor.runTask("", new ChangeBasicInfoReloadUpdateRunnable(this), 0);
    }

    @Override
    public void showWaitMessage() {
        UiThreadExecutor.runTask("", new ChangeBasicInfoReloadRunnable(this), 0);
    }

    @Override
    protected void showLoading(final int titleResID, final int descriptionResID) {
        // The resource ids are captured in the runnable so it can forward them unchanged when it
        // runs.
        UiThreadExecutor.runTask("", new ChangeBasicInfoIntPairTaskRunnable(this, titleResID, descriptionResID), 0);
    }

    @Override
    protected void showLoadingMessage(final int titleResID) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoIndexRunnable(this, titleResID), 0);
    }

    @Override
    protected void showLoadingWithTitle(final int initTitleMessage, final int readyTitleMessage) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoSecondIntPairRunnable(this, initTitleMessage, readyTitleMessage), 0);
    }

    @Override
    protected void hideLoading() {
        UiThreadExecutor.runTask("", new ChangeBasicInfoRefreshRunnable(this), 0);
    }

    @Override
    public void onEvent(final MessageEvent event) {
        // Event handlers forward the event object to the main thread in the same way.
        UiThreadExecutor.runTask("", new ChangeBasicInfoMessageEventRunnable(this, event), 0);
    }

    @Override
    public void onEvent(final PermissionsNotGranted e) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoPermissionsDeniedRunnable(this, e), 0);
    }

    @Override
    public void onEvent(final ServerSideErrorEvent e) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoServerErrorRunnable(this, e), 0);
    }

    @Override
    public void onEvent(final ServerTimeOutEvent e) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoServerTimeoutRunnable(this, e), 0);
    }

    @Override
    public void onEvent(final GcmEvent event) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoGcmEventRunnable(this, event), 0);
    }

    @Override
    public void onEvent(final ChannelMessageEvent e) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoChannelMessageRunnable(this, e), 0);
    }

    @Override
    public void onEvent(final UnknownHostErrorEvent e) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoUnknownHostRunnable(this, e), 0);
    }

    @Override
    public void showError(final int message) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoIntRunnable(this, message), 0);
    }

    @Override
    public void showErrorDialog(final int message, final int type) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoIntPairRunnable(this, message, type), 0);
    }

    @Override
    public void showErrorMessage(final String errorMessage) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoStringRunnable(this, errorMessage), 0);
    }

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new ChangeBasicInfoRetryRunnable(this), 0);
    }

    @Override
    public void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoTwoStringRunnable(this, title, message), 0);
    }

    @Override
    public void onEvent(final ServerSessionExpiredEvent e) {
        UiThreadExecutor.runTask("", new ChangeBasicInfoSessionExpiredRunnable(this, e), 0);
    }

    @Override
    public void saveBasicInfo() {
        // The save runs off the main thread, so the network call in updateBasicInfo does not block
        // the UI; the task is given an empty id, zero delay and an empty serial.
        BackgroundExecutor.execute(new ChangeBasicInfoBackgroundTask(this, "", 0L, ""));
    }

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    void superGoBack() {
        super.goBack();
    }

    void superShowWaitMessage() {
        // Reaches AbstractActivity's version; calling showWaitMessage here would post another
        // runnable instead.
        super.showWaitMessage();
    }

    void superShowLoading(int titleResID, int descriptionResID) {
        super.showLoading(titleResID, descriptionResID);
    }

    void superShowLoadingMessage(int titleResID) {
        super.showLoadingMessage(titleResID);
    }

    void superShowLoadingWithTitle(int initTitleMessage, int readyTitleMessage) {
        super.showLoadingWithTitle(initTitleMessage, readyTitleMessage);
    }

    void superHideLoading() {
        super.hideLoading();
    }

    void superOnEvent(MessageEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(PermissionsNotGranted e) {
        super.onEvent(e);
    }

    void superOnEvent(ServerSideErrorEvent e) {
        super.onEvent(e);
    }

    void superOnEvent(ServerTimeOutEvent e) {
        super.onEvent(e);
    }

    void superOnEvent(GcmEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(ChannelMessageEvent e) {
        super.onEvent(e);
    }

    void superOnEvent(UnknownHostErrorEvent e) {
        super.onEvent(e);
    }

    void superShowError(int message) {
        super.showError(message);
    }

    void superShowErrorDialog(int message, int type) {
        super.showErrorDialog(message, type);
    }

    void superShowErrorMessage(String errorMessage) {
        super.showErrorMessage(errorMessage);
    }

    void superDismissMessageDialog() {
        super.dismissMessageDialog();
    }

    void superShowMessageDialog(String title, String message) {
        super.showMessageDialog(title, message);
    }

    void superOnEvent(ServerSessionExpiredEvent e) {
        super.onEvent(e);
    }

    /**
     * super.saveBasicInfo is ChangeBasicInfoActivity's body, which validates, calls
     * updateBasicInfo and stores the user. Calling saveBasicInfo here would only queue another
     * BackgroundExecutor task.
     */
    void superSaveBasicInfo() {
        super.saveBasicInfo();
    }

}
