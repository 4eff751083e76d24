/*
 * Hooks ChangeAddressActivity into the AndroidAnnotations runtime. onCreate injects appSession,
 * runs the parent onCreate under this instance's notifier, then sets the address layout. Every
 * setContentView fires onViewChanged, which binds the five views by id and attaches click and
 * focus listeners. UI methods post tasks to UiThreadExecutor, and saveAddress queues a task on
 * BackgroundExecutor, so callers return before that code runs. The inherited bodies are reachable
 * through the super* bridges.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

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

public final class ChangeAddressActivity_
    extends ChangeAddressActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration below is recorded on it; the
        // previous notifier comes back as the return value.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate so the inherited onCreate chain can already use it.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored, yet onViewChanged still fires because
        // setContentView notifies the instance field directly. The view fields are therefore still
        // null throughout super.onCreate.
        setContentView(R.layout.layout_change_address);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the content is set, so the lookups in onViewChanged see the new
        // layout.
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
        // Unchecked cast; a mismatched type surfaces as a ClassCastException at the caller.
        return (T) findViewById(id);
    }

    /**
     * Static factory for an intent builder targeting this activity.
     */
    public static ChangeAddressActivityBuilder intentBuilder(Context context) {
        return new ChangeAddressActivityBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Field names and layout ids differ: address1Field comes from R.id.etAddress1, and so on
        // for the other fields.
        address1Field = (EditText) hasViews.internalFindViewById(R.id.etAddress1);
        address2Field = (EditText) hasViews.internalFindViewById(R.id.etAddress2);
        address3Field = (EditText) hasViews.internalFindViewById(R.id.etAddress3);
        // These casts throw if a view has a different type, while a missing id just yields null.
        keepPrivateCheck = (CheckBox) hasViews.internalFindViewById(R.id.cbKeepPrivate);
        saveButton = (Button) hasViews.internalFindViewById(R.id.btnSave);
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        // Each listener is attached only when its view exists, so a layout lacking one of these
        // ids still loads.
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new ChangeAddressCancelClickListener(this));
        }
        if (saveButton!= null) {
            // Save handling corresponds to the @Click(R.id.btnSave) declaration; saveButton is the
            // same view bound above.
            saveButton.setOnClickListener(new ChangeAddressSaveClickListener(this));
        }
        if (address1Field!= null) {
            // Each of the three fields gets its own listener instance, covering the ids listed in
            // @FocusChange.
            address1Field.setOnFocusChangeListener(new ChangeAddressFocusChangeListener(this));
        }
        if (address2Field!= null) {
            address2Field.setOnFocusChangeListener(new ChangeAddressFocusChangeListenerAlt(this));
        }
        if (address3Field!= null) {
            address3Field.setOnFocusChangeListener(new ChangeAddressFocusListener(this));
        }
    }

    @Override
    protected final void showLoadingMessage(final int resourceId) {
        // Empty task id and zero delay; the inherited method runs later on the main thread.
        UiThreadExecutor.runTask("", new ChangeAddressIntRunnable(this, resourceId), 0);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new ChangeAddressTimeOutTask(this, event), 0);
    }

    @Override
    public final void showErrorDialog(final int errorCode, final int errorMessage) {
        UiThreadExecutor.runTask("", new ChangeAddressIntPairTaskAlt(this, errorCode, errorMessage), 0);
    }

    @Override
    public final void showError(final int error) {
        UiThreadExecutor.runTask("", new ChangeAddressIntTask(this, error), 0);
    }

    @Override
    public final void goBack() {
        // Returns before the inherited goBack has run.
        UiThreadExecutor.runTask("", new ChangeAddressUpdateRunnable(this), 0);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new ChangeAddressSessionExpiredTask(this, event), 0);
    }

    @Override
    public final void showErrorMessage(final String message) {
        UiThreadExecutor.runTask("", new ChangeAddressStringTask(this, message), 0);
    }

    @Override
    protected final void showLoading(final int titleResId, final int messageResId) {
        UiThreadExecutor.runTask("", new ChangeAddressIntPairRunnable(this, titleResId, messageResId), 0);
    }

    @Override
    public final void showWaitMessage() {
        // buttonSaveClick calls this before saveAddress, and both return at once. The wait dialog
        // appears when the main thread runs the posted task.
        UiThreadExecutor.runTask("", new ChangeAddressReloadRunnable(this), 0);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new ChangeAddressClearTask(this), 0);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent channelMessageEvent) {
        UiThreadExecutor.runTask("", new ChangeAddressChannelMessageTask(this, channelMessageEvent), 0);
    }

    @Override
    public final void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new ChangeAddressStringPairTask(this, title, message), 0);
    }

    @Override
    public final void onEvent(final MessageEvent event) {
        UiThreadExecutor.runTask("", new ChangeAddressMessageTask(this, event), 0);
    }

    @Override
    protected final void hideLoading() {
        UiThreadExecutor.runTask("", new ChangeAddressRefreshTask(this), 0);
    }

    @Override
    protected final void showLoadingWithTitle(final int titleResId, final int messageResId) {
        UiThreadExecutor.runTask("", new ChangeAddressIntPairTask(this, titleResId, messageResId), 0);
    }

    @Override
    public final void onEvent(final GcmEvent gcmEvent) {
        // The event object is held by the task until it runs.
        UiThreadExecutor.runTask("", new ChangeAddressGcmTask(this, gcmEvent), 0);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted permissionsNotGranted) {
        UiThreadExecutor.runTask("", new ChangeAddressPermissionsTask(this, permissionsNotGranted), 0);
    }

    @Override
    public final void onEvent(final Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new ChangeAddressUnknownHostTask(this, event), 0);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new ChangeAddressServerErrorTask(this, event), 0);
    }

    @Override
    public final void saveAddress() {
        // Returns immediately, so buttonSaveClick does not wait. The work is queued on
        // BackgroundExecutor, away from the main thread.
        BackgroundExecutor.execute(new ChangeAddressBackgroundTask(this, "", 0, ""));
    }

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    void superShowLoadingMessage(int resourceId) {
        // Package-private bridge; calling super avoids re-entering this class's posting override.
        super.showLoadingMessage(resourceId);
    }

    void superOnEvent(ServerTimeOutEvent event) {
        // Chosen by overload resolution from the event's static type.
        super.onEvent(event);
    }

    void superShowErrorDialog(int errorCode, int errorMessage) {
        super.showErrorDialog(errorCode, errorMessage);
    }

    void superShowError(int error) {
        super.showError(error);
    }

    void superGoBack() {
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
        // Runs the inherited wait message; it sits behind the posting override of showWaitMessage.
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
        super.onEvent(event);
    }

    void superSaveAddress() {
        // Runs the body of ChangeAddressActivity.saveAddress itself, bypassing the queueing
        // override above.
        super.saveAddress();
    }

}
