/*
 * Subclass of ConfirmMobileCodeActivity that binds its views and click listeners, supplies
 * appSession, and sends its annotated methods through executors. onCreate makes this activity's
 * notifier current while the base class is created. Each setContentView then notifies it, and
 * onViewChanged fills codeInput and verifyButton. UI methods are wrapped in tasks posted to
 * UiThreadExecutor, and verifyCode is handed to BackgroundExecutor. The package-private super*
 * methods give those tasks a way back into the base implementations.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ConfirmMobileCodeActivity_
    extends ConfirmMobileCodeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate, including this activity, and is fired from
     * every setContentView overload.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after
        // super.onCreate. Registrations made in between attach to this activity's notifier, and
        // objects created later do not.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so appSession is already present when the base class's
        // onCreate and the later onResume run.
        this.appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored. The override still notifies
        // viewNotifier, so onViewChanged binds the fields before onResume sets their typefaces.
        setContentView(R.layout.layout_confirm_code);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * All three overloads notify after the layout changes, so the view fields are re-read from
     * whatever hierarchy is current.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Returns a builder bound to the caller's context, for starting this screen.
     */
    public static ConfirmCodeIntentBuilder intentBuilder(Context context) {
        return new ConfirmCodeIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Both fields are assigned even when the id is absent, in which case they become null;
        // click listeners are attached only to views that were found.
        this.codeInput = ((EditText) hasViews.internalFindViewById(R.id.etCode));
        this.verifyButton = ((Button) hasViews.internalFindViewById(R.id.btnVerify));
        {
            // The cancel button has no field; its listener is attached only when the layout
            // contains btnCancel.
            View view = hasViews.internalFindViewById(R.id.btnCancel);
            if (view!= null) {
                view.setOnClickListener(new ConfirmMobileCancelClickListener(this));
            }
        }
        if (verifyButton!= null) {
            // This listener is attached to the same btnVerify view that the base class's @Click
            // handler names.
            verifyButton.setOnClickListener(new ConfirmMobileVerifyClickListener(this));
        }
    }

    @Override
    public final void goBack() {
        // Posted to the main thread with zero delay and an empty id, so it runs from the message
        // queue after the current work, even when called on the UI thread.
        UiThreadExecutor.runTask("", new ConfirmMobileInitTask(this), 0);
    }

    @Override
    public final void showWaitMessage() {
        // Because this is posted, the wait message appears only after buttonVerifyClick returns,
        // while verifyCode has already been handed to the background executor.
        UiThreadExecutor.runTask("", new ConfirmMobileRefreshTask(this), 0);
    }

    @Override
    protected final void showLoading(final int title, final int message) {
        UiThreadExecutor.runTask("", new ConfirmMobileIntPairTask2(this, title, message), 0);
    }

    @Override
    protected final void showLoadingMessage(final int message) {
        UiThreadExecutor.runTask("", new ConfirmMobileIntTask2(this, message), 0);
    }

    @Override
    protected final void showLoadingWithTitle(final int title, final int message) {
        UiThreadExecutor.runTask("", new ConfirmMobileIntPairTask3(this, title, message), 0);
    }

    @Override
    protected final void hideLoading() {
        UiThreadExecutor.runTask("", new ConfirmMobileNoArgTask2(this), 0);
    }

    @Override
    public final void onEvent(final MessageEvent messageEvent) {
        // Each event handler is posted the same way, so the base handlers run on the UI thread
        // whichever thread delivered the event.
        UiThreadExecutor.runTask("", new ConfirmMobileMessageEventTask(this, messageEvent), 0);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted deniedPermissionsEvent) {
        UiThreadExecutor.runTask("", new ConfirmMobilePermissionsDeniedTask(this, deniedPermissionsEvent), 0);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new ConfirmMobileServerErrorTask(this, event), 0);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new ConfirmMobileTimeOutTask(this, event), 0);
    }

    @Override
    public final void onEvent(final GcmEvent message) {
        UiThreadExecutor.runTask("", new ConfirmMobileGcmTask(this, message), 0);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent message) {
        UiThreadExecutor.runTask("", new ConfirmMobileChannelMessageTask(this, message), 0);
    }

    @Override
    public final void onEvent(final Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new ConfirmMobileUnknownHostTask(this, event), 0);
    }

    @Override
    public final void showError(final int titleResId) {
        UiThreadExecutor.runTask("", new ConfirmMobileIntTask(this, titleResId), 0);
    }

    @Override
    public final void showErrorDialog(final int titleResId, final int messageResId) {
        UiThreadExecutor.runTask("", new ConfirmMobileIntPairTask(this, titleResId, messageResId), 0);
    }

    @Override
    public final void showErrorMessage(final String message) {
        UiThreadExecutor.runTask("", new ConfirmMobileStringTask(this, message), 0);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new ConfirmMobileNoArgTask(this), 0);
    }

    @Override
    public final void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new ConfirmMobileTwoStringTask(this, title, message), 0);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new ConfirmMobileSessionExpiredTask(this, event), 0);
    }

    @Override
    public final void showVerifyError(final String code) {
        // verifyCode calls this from a background thread; posting the task moves the dialog onto
        // the UI thread.
        UiThreadExecutor.runTask("", new ConfirmMobileSecondStringTask(this, code), 0);
    }

    @Override
    public final void verifyCode(final String code) {
        // Runs the base verifyCode off the UI thread with an empty id, zero delay and an empty
        // serial, so the blocking verification call never holds up the UI.
        BackgroundExecutor.execute(new ConfirmMobileBackgroundTask(this, "", 0, "", code));
    }

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    void superGoBack() {
        super.goBack();
    }

    void superShowWaitMessage() {
        super.showWaitMessage();
    }

    void superShowLoading(int title, int message) {
        super.showLoading(title, message);
    }

    void superShowLoadingMessage(int message) {
        super.showLoadingMessage(message);
    }

    void superShowLoadingWithTitle(int title, int message) {
        super.showLoadingWithTitle(title, message);
    }

    void superHideLoading() {
        super.hideLoading();
    }

    void superOnEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
    }

    void superOnEvent(Event.PermissionsNotGranted deniedPermissionsEvent) {
        super.onEvent(deniedPermissionsEvent);
    }

    void superOnEvent(ServerSideErrorEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(ServerTimeOutEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(GcmEvent message) {
        super.onEvent(message);
    }

    void superOnEvent(ChannelMessageEvent message) {
        super.onEvent(message);
    }

    void superOnEvent(Event.UnknownHostErrorEvent event) {
        super.onEvent(event);
    }

    void superShowError(int titleResId) {
        super.showError(titleResId);
    }

    void superShowErrorDialog(int titleResId, int messageResId) {
        super.showErrorDialog(titleResId, messageResId);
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

    void superOnEvent(ServerSessionExpiredEvent event) {
        super.onEvent(event);
    }

    void superShowVerifyError(String code) {
        super.showVerifyError(code);
    }

    void superVerifyCode(String code) {
        // Entry point the background task uses to reach the real parsing and verification logic in
        // the base class.
        super.verifyCode(code);
    }

}
