/*
 * Extends ChangeNameActivity to bind its five EditText fields and save button from
 * layout_change_names, attach click and focus listeners, and move its UI and network work onto the
 * right threads. During onCreate this class's notifier is made current so that onViewChanged is
 * registered on it, and the session is assigned. After the superclass runs, the previous notifier
 * is restored and the layout is inflated, which fires the notifier and binds the views. Dialog,
 * loading and event methods are overridden to queue tasks on the main thread, while saveUser
 * queues a task on BackgroundExecutor. The superclass bodies stay reachable through private super*
 * methods wrapped by static package-level callSuper* methods.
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

public final class ChangeNameActivity_ extends ChangeNameActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance; it holds onViewChanged as its listener and is fired by
     * every setContentView overload.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    // Entry points that let the listener and task classes reach the superclass implementations.
    static void callSuperGoBack(ChangeNameActivity_ activity)
    {
        // Needed because superGoBack is private and super.goBack() can only be written inside this
        // class; task and listener objects in the package go through this wrapper instead.
        activity.superGoBack();
    }

    static void callSuperShowLoadingMessage(ChangeNameActivity_ activity, int idMessage)
    {
        activity.superShowLoadingMessage(idMessage);
    }

    static void callSuperShowLoading(ChangeNameActivity_ activity, int idProgressBar, int idMessage)
    {
        activity.superShowLoading(idProgressBar, idMessage);
    }

    /**
     * One wrapper per event type; the overload is picked from the argument's declared type, so
     * each call lands on the matching superclass onEvent.
     */
    static void callSuperOnEvent(ChangeNameActivity_ activity, ChannelMessageEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeNameActivity_ activity, Event.PermissionsNotGranted event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeNameActivity_ activity, Event.UnknownHostErrorEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeNameActivity_ activity, GcmEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeNameActivity_ activity, MessageEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeNameActivity_ activity, ServerSessionExpiredEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeNameActivity_ activity, ServerSideErrorEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeNameActivity_ activity, ServerTimeOutEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperShowErrorMessage(ChangeNameActivity_ activity, String message)
    {
        activity.superShowErrorMessage(message);
    }

    static void callSuperShowMessageDialog(ChangeNameActivity_ activity, String title, String message)
    {
        activity.superShowMessageDialog(title, message);
    }

    static void callSuperShowWaitMessage(ChangeNameActivity_ activity)
    {
        activity.superShowWaitMessage();
    }

    static void callSuperShowError(ChangeNameActivity_ activity, int idMessage)
    {
        activity.superShowError(idMessage);
    }

    static void callSuperShowLoadingWithTitle(ChangeNameActivity_ activity, int idProgressBar, int idMessage)
    {
        activity.superShowLoadingWithTitle(idProgressBar, idMessage);
    }

    static void callSuperHideLoading(ChangeNameActivity_ activity)
    {
        activity.superHideLoading();
    }

    static void callSuperShowErrorDialog(ChangeNameActivity_ activity, int idTitle, int idMessage)
    {
        activity.superShowErrorDialog(idTitle, idMessage);
    }

    static void callSuperDismissMessageDialog(ChangeNameActivity_ activity)
    {
        activity.superDismissMessageDialog();
    }

    static void callSuperSaveUser(ChangeNameActivity_ activity)
    {
        // Gives background work access to ChangeNameActivity's saveUser body, which reads the
        // fields, calls updateUser and then stores the result or dismisses loading.
        activity.superSaveUser();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The static registration call attaches to whichever notifier is current, so this one must
        // be swapped in first; the old one is returned so it can be restored.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate so that superclass code running during creation already sees
        // the session.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        // The old notifier is put back before inflating; the setContentView overrides notify
        // through the instance field directly, so binding still happens.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // After this call displayNameField and the other fields are set, and
        // ChangeNameActivity.onResume, which runs later in the lifecycle, relies on that when it
        // sets their typefaces.
        setContentView(R.layout.layout_change_names);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id)
    {
        // Returns null for an id that is missing from the current layout, and the null checks in
        // onViewChanged allow for that.
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifying after the layout is installed means any later setContentView call rebinds
        // every field to the new views.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static ChangeNameIntentBuilder intentBuilder(Context context)
    {
        return new ChangeNameIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // The ids differ from the field names; they are the same ids that ChangeNameActivity lists
        // in its @FocusChange annotation.
        displayNameField = (EditText)hasViews.internalFindViewById(R.id.editTextDisplayName);
        descriptionField = (EditText)hasViews.internalFindViewById(R.id.editTextDescription);
        firstNameField = (EditText)hasViews.internalFindViewById(R.id.editTextFirstName);
        lastNameField = (EditText)hasViews.internalFindViewById(R.id.editTextLastName);
        webSiteField = (EditText)hasViews.internalFindViewById(R.id.editTextWeb);
        saveButton = (Button)hasViews.internalFindViewById(R.id.btnSave);
        // btnCancel is looked up only to attach a click listener; no field holds it.
        View view = hasViews.internalFindViewById(R.id.btnCancel);
        if(view != null)
            view.setOnClickListener(new ChangeNameCancelClickListener(this));
        // Listeners are attached only to views that were found, so a missing id leaves that field
        // null and without a listener.
        if(saveButton != null)
            saveButton.setOnClickListener(new ChangeNameSaveClickListener(this));
        if(displayNameField != null)
            displayNameField.setOnFocusChangeListener(new ChangeNameFocusListener(this));
        if(descriptionField != null)
            descriptionField.setOnFocusChangeListener(new ChangeNameFocusHandler(this));
        if(firstNameField != null)
            firstNameField.setOnFocusChangeListener(new ChangeNameFocusWatcher(this));
        if(lastNameField != null)
            lastNameField.setOnFocusChangeListener(new ChangeNameFocusObserver(this));
        if(webSiteField != null)
            webSiteField.setOnFocusChangeListener(new ChangeNameFocusReceiver(this));
    }

    @Override
    public final void goBack()
    {
        // Queued with zero delay on the main thread, so goBack returns at once even when called
        // from a background thread; the superclass body stays reachable through callSuperGoBack.
        UiThreadExecutor.runTask("", new ChangeNameResetTask(this), 0L);
    }

    @Override
    public final void showWaitMessage()
    {
        // buttonSaveClick's call to showWaitMessage lands here, so the wait message appears on a
        // later turn of the main thread, after buttonSaveClick has returned.
        UiThreadExecutor.runTask("", new ChangeNameUpdateTask(this), 0L);
    }

    @Override
    protected final void showLoading(int idProgressBar, int idMessage)
    {
        UiThreadExecutor.runTask("", new ChangeNameIntTask(this, idProgressBar, idMessage), 0L);
    }

    @Override
    protected final void showLoadingMessage(int idMessage)
    {
        UiThreadExecutor.runTask("", new ChangeNameIndexTask(this, idMessage), 0L);
    }

    @Override
    protected final void showLoadingWithTitle(int idProgressBar, int idMessage)
    {
        UiThreadExecutor.runTask("", new ChangeNameRangeTask(this, idProgressBar, idMessage), 0L);
    }

    @Override
    protected final void hideLoading()
    {
        UiThreadExecutor.runTask("", new ChangeNameRefreshTask(this), 0L);
    }

    @Override
    public final void onEvent(MessageEvent event)
    {
        // Each event handler hands its event to a task queued on the main thread, so the handling
        // is deferred there whatever thread posted the event.
        UiThreadExecutor.runTask("", new ChangeNameMessageEventTask(this, event), 0L);
    }

    @Override
    public final void onEvent(Event.PermissionsNotGranted event)
    {
        UiThreadExecutor.runTask("", new ChangeNamePermissionTask(this, event), 0L);
    }

    @Override
    public final void onEvent(ServerSideErrorEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeNameServerErrorTask(this, event), 0L);
    }

    @Override
    public final void onEvent(ServerTimeOutEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeNameTimeoutTask(this, event), 0L);
    }

    @Override
    public final void onEvent(GcmEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeNameGcmTask(this, event), 0L);
    }

    @Override
    public final void onEvent(ChannelMessageEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeNameChannelMessageTask(this, event), 0L);
    }

    @Override
    public final void onEvent(Event.UnknownHostErrorEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeNameUnknownHostTask(this, event), 0L);
    }

    @Override
    public final void showError(int idMessage)
    {
        UiThreadExecutor.runTask("", new ChangeNameSelectTask(this, idMessage), 0L);
    }

    @Override
    public final void showErrorDialog(int idTitle, int idMessage)
    {
        // The title and message ids are stored in the task, so the values passed now are the ones
        // used when it runs.
        UiThreadExecutor.runTask("", new ChangeNameDualIntTask(this, idTitle, idMessage), 0L);
    }

    @Override
    public final void showErrorMessage(String message)
    {
        UiThreadExecutor.runTask("", new ChangeNameStringTask(this, message), 0L);
    }

    @Override
    protected final void dismissMessageDialog()
    {
        UiThreadExecutor.runTask("", new ChangeNameFinishTask(this), 0L);
    }

    @Override
    public final void showMessageDialog(String title, String message)
    {
        UiThreadExecutor.runTask("", new ChangeNameTwoStringTask(this, title, message), 0L);
    }

    @Override
    public final void onEvent(ServerSessionExpiredEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeNameSessionExpiredTask(this, event), 0L);
    }

    @Override
    public final void saveUser()
    {
        // buttonSaveClick's call to saveUser lands here and only hands a task to
        // BackgroundExecutor, so the click handler does not wait for updateUser.
        BackgroundExecutor.execute(new ChangeNameBackgroundTask(this, "", 0L, ""));
    }

    private void superGoBack()
    {
        // super skips this class's override; calling goBack() here would only queue another task
        // instead of running the superclass body.
        super.goBack();
    }

    private void superShowLoadingMessage(int idMessage)
    {
        super.showLoadingMessage(idMessage);
    }

    private void superShowLoading(int idProgressBar, int idMessage)
    {
        super.showLoading(idProgressBar, idMessage);
    }

    private void superOnEvent(ChannelMessageEvent event)
    {
        super.onEvent(event);
    }

    private void superOnEvent(Event.PermissionsNotGranted event)
    {
        super.onEvent(event);
    }

    private void superOnEvent(Event.UnknownHostErrorEvent event)
    {
        super.onEvent(event);
    }

    private void superOnEvent(GcmEvent event)
    {
        super.onEvent(event);
    }

    private void superOnEvent(MessageEvent event)
    {
        super.onEvent(event);
    }

    private void superOnEvent(ServerSessionExpiredEvent event)
    {
        super.onEvent(event);
    }

    private void superOnEvent(ServerSideErrorEvent event)
    {
        super.onEvent(event);
    }

    private void superOnEvent(ServerTimeOutEvent event)
    {
        super.onEvent(event);
    }

    private void superShowErrorMessage(String message)
    {
        super.showErrorMessage(message);
    }

    private void superShowMessageDialog(String title, String message)
    {
        super.showMessageDialog(title, message);
    }

    private void superShowWaitMessage()
    {
        super.showWaitMessage();
    }

    private void superShowError(int idMessage)
    {
        super.showError(idMessage);
    }

    private void superShowLoadingWithTitle(int idProgressBar, int idMessage)
    {
        super.showLoadingWithTitle(idProgressBar, idMessage);
    }

    private void superHideLoading()
    {
        super.hideLoading();
    }

    private void superShowErrorDialog(int idTitle, int idMessage)
    {
        super.showErrorDialog(idTitle, idMessage);
    }

    private void superDismissMessageDialog()
    {
        super.dismissMessageDialog();
    }

    private void superSaveUser()
    {
        // Runs ChangeNameActivity.saveUser itself; calling saveUser() here would just submit
        // another background task.
        super.saveUser();
    }

}
