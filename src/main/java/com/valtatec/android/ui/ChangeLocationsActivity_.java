/*
 * Extends ChangeLocationsActivity so that its view fields are bound from layout_change_locations
 * and its UI and background work runs on the right thread. onCreate makes this class's notifier
 * current while the superclass initialises, then inflates the layout. Each setContentView overload
 * fires that notifier, which calls onViewChanged to look up the EditText and Button fields and
 * attach click, focus and touch listeners. Display methods and event handlers are overridden to
 * queue a task on the main thread with UiThreadExecutor, and saveLocations queues a task on
 * BackgroundExecutor. The superclass bodies of those methods stay reachable through the private
 * super* methods, which the static callSuper* wrappers expose to other classes in the package.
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

public final class ChangeLocationsActivity_ extends ChangeLocationsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each activity instance has its own notifier. onViewChanged is registered on it during
     * onCreate, and it is fired after every setContentView call, so each new view hierarchy
     * rebinds the fields.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    // Entry points that let the listener and task classes reach the superclass implementations.
    static void callSuperGoBack(ChangeLocationsActivity_ activity)
    {
        // This wrapper is static and package-visible so that an object holding only the activity
        // reference can run the superclass goBack; the private superGoBack alone would not allow
        // that.
        activity.superGoBack();
    }

    static void callSuperShowLoadingMessage(ChangeLocationsActivity_ activity, int idMessage)
    {
        activity.superShowLoadingMessage(idMessage);
    }

    static void callSuperShowLoading(ChangeLocationsActivity_ activity, int idProgressBar, int idMessage)
    {
        activity.superShowLoading(idProgressBar, idMessage);
    }

    /**
     * Java picks the overload from the argument's declared type at compile time, so each wrapper
     * forwards to the matching superOnEvent and from there to the superclass onEvent for that
     * event type.
     */
    static void callSuperOnEvent(ChangeLocationsActivity_ activity, ChannelMessageEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeLocationsActivity_ activity, Event.PermissionsNotGranted event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeLocationsActivity_ activity, Event.UnknownHostErrorEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeLocationsActivity_ activity, GcmEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeLocationsActivity_ activity, MessageEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeLocationsActivity_ activity, ServerSessionExpiredEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeLocationsActivity_ activity, ServerSideErrorEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperOnEvent(ChangeLocationsActivity_ activity, ServerTimeOutEvent event)
    {
        activity.superOnEvent(event);
    }

    static void callSuperShowErrorMessage(ChangeLocationsActivity_ activity, String message)
    {
        activity.superShowErrorMessage(message);
    }

    static void callSuperShowMessageDialog(ChangeLocationsActivity_ activity, String title, String message)
    {
        activity.superShowMessageDialog(title, message);
    }

    static void callSuperShowWaitMessage(ChangeLocationsActivity_ activity)
    {
        activity.superShowWaitMessage();
    }

    static void callSuperShowError(ChangeLocationsActivity_ activity, int idMessage)
    {
        activity.superShowError(idMessage);
    }

    static void callSuperShowLoadingWithTitle(ChangeLocationsActivity_ activity, int idProgressBar, int idMessage)
    {
        activity.superShowLoadingWithTitle(idProgressBar, idMessage);
    }

    static void callSuperHideLoading(ChangeLocationsActivity_ activity)
    {
        activity.superHideLoading();
    }

    static void callSuperShowErrorDialog(ChangeLocationsActivity_ activity, int idTitle, int idMessage)
    {
        activity.superShowErrorDialog(idTitle, idMessage);
    }

    static void callSuperDismissMessageDialog(ChangeLocationsActivity_ activity)
    {
        activity.superDismissMessageDialog();
    }

    static void callSuperSaveLocations(ChangeLocationsActivity_ activity)
    {
        // Gives background work a way to reach the superclass saveLocations body, since the
        // override below only schedules a task.
        activity.superSaveLocations();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Makes this activity's notifier the current one so that the registration on the next line
        // lands on it; the returned previous notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate so that superclass setup can already use the session
        // obtained from AsyncDao for this context.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current before, so registrations made elsewhere after
        // this point do not attach to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Inflating after super.onCreate fires notifyViewChanged, which runs onViewChanged and
        // fills the view fields; until this call they are still null.
        setContentView(R.layout.layout_change_locations);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id)
    {
        // Relies on Activity.findViewById, which returns null when the id is not in the current
        // layout; onViewChanged checks for that before attaching its listeners.
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifies only after the superclass has installed the layout, so the lookups in
        // onViewChanged find the new views rather than the old ones.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        // Same order as the resource-id overload: the view is installed first, then the fields and
        // listeners are rebound.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static ChangeLocationsIntentBuilder intentBuilder(Context context)
    {
        // Returns a new builder tied to the given context for starting this activity.
        return new ChangeLocationsIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        // Each lookup is cast to the field's widget type, so a view of a different type under that
        // id would throw ClassCastException here.
        villageField = (EditText)hasViews.internalFindViewById(R.id.etVillage);
        townField = (EditText)hasViews.internalFindViewById(R.id.etTown);
        zipCodeField = (EditText)hasViews.internalFindViewById(R.id.etZipcode);
        cityField = (EditText)hasViews.internalFindViewById(R.id.etCity);
        countyField = (EditText)hasViews.internalFindViewById(R.id.etCounty);
        stateField = (EditText)hasViews.internalFindViewById(R.id.etState);
        provinceField = (EditText)hasViews.internalFindViewById(R.id.etProvince);
        countryField = (EditText)hasViews.internalFindViewById(R.id.etCountry);
        saveButton = (Button)hasViews.internalFindViewById(R.id.btnSave);
        // The cancel button is not kept in a field; it is looked up only so its click listener can
        // be attached.
        View view = hasViews.internalFindViewById(R.id.btnCancel);
        // A listener is attached only when its view was found, so an id missing from the layout
        // leaves that field null and its listener unset.
        if(view != null)
            view.setOnClickListener(new ChangeLocationsCancelListener(this));
        if(saveButton != null)
            saveButton.setOnClickListener(new ChangeLocationsSaveClickListener(this));
        if(villageField != null)
            villageField.setOnFocusChangeListener(new ChangeLocationsFocusListener2(this));
        if(townField != null)
            townField.setOnFocusChangeListener(new ChangeLocationsFocusListener3(this));
        if(zipCodeField != null)
            zipCodeField.setOnFocusChangeListener(new ChangeLocationsFocusListener4(this));
        if(cityField != null)
            cityField.setOnFocusChangeListener(new ChangeLocationsFocusListener5(this));
        if(countryField != null)
            countryField.setOnFocusChangeListener(new ChangeLocationsFocusListener6(this));
        if(stateField != null)
            stateField.setOnFocusChangeListener(new ChangeLocationsFocusListener7(this));
        if(provinceField != null)
            provinceField.setOnFocusChangeListener(new ChangeLocationsFocusListener8(this));
        if(countyField != null)
            countyField.setOnFocusChangeListener(new ChangeLocationsFocusListener(this));
        countryField.setOnTouchListener(new ChangeLocationsTouchListener(this));
    }

    @Override
    public final void goBack()
    {
        // The work is queued on the main thread with no delay instead of running the superclass
        // goBack inline, so a caller on any thread returns at once; the superclass body stays
        // reachable through callSuperGoBack.
        UiThreadExecutor.runTask("", new ChangeLocationsRefreshTask(this), 0L);
    }

    @Override
    public final void showWaitMessage()
    {
        UiThreadExecutor.runTask("", new ChangeLocationsReloadTask(this), 0L);
    }

    @Override
    protected final void showLoading(int idProgressBar, int idMessage)
    {
        // The progress bar and message ids are captured in the task, so the values passed now are
        // the ones used when it runs.
        UiThreadExecutor.runTask("", new ChangeLocationsPositionTask(this, idProgressBar, idMessage), 0L);
    }

    @Override
    protected final void showLoadingMessage(int idMessage)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsIndexTask(this, idMessage), 0L);
    }

    @Override
    protected final void showLoadingWithTitle(int idProgressBar, int idMessage)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsRangeTask(this, idProgressBar, idMessage), 0L);
    }

    @Override
    protected final void hideLoading()
    {
        // Show and hide calls are all queued on the main thread with zero delay, so calls issued
        // from one thread run in the order they were made.
        UiThreadExecutor.runTask("", new ChangeLocationsClearTask(this), 0L);
    }

    @Override
    public final void onEvent(MessageEvent event)
    {
        // Event handlers follow the same pattern: the event object is handed to a task queued on
        // the main thread, so the handling is deferred to that thread rather than run on the
        // posting thread.
        UiThreadExecutor.runTask("", new ChangeLocationsMessageEventTask(this, event), 0L);
    }

    @Override
    public final void onEvent(Event.PermissionsNotGranted event)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsPermissionTask(this, event), 0L);
    }

    @Override
    public final void onEvent(ServerSideErrorEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsServerErrorTask(this, event), 0L);
    }

    @Override
    public final void onEvent(ServerTimeOutEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsTimeoutTask(this, event), 0L);
    }

    @Override
    public final void onEvent(GcmEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsGcmTask(this, event), 0L);
    }

    @Override
    public final void onEvent(ChannelMessageEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsChannelMessageTask(this, event), 0L);
    }

    @Override
    public final void onEvent(Event.UnknownHostErrorEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsUnknownHostTask(this, event), 0L);
    }

    @Override
    public final void showError(int idMessage)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsSelectTask(this, idMessage), 0L);
    }

    @Override
    public final void showErrorDialog(int idTitle, int idMessage)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsDualIntTask(this, idTitle, idMessage), 0L);
    }

    @Override
    public final void showErrorMessage(String message)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsStringTask(this, message), 0L);
    }

    @Override
    protected final void dismissMessageDialog()
    {
        UiThreadExecutor.runTask("", new ChangeLocationsFinishTask(this), 0L);
    }

    @Override
    public final void showMessageDialog(String title, String message)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsTwoStringTask(this, title, message), 0L);
    }

    @Override
    public final void onEvent(ServerSessionExpiredEvent event)
    {
        UiThreadExecutor.runTask("", new ChangeLocationsSessionExpiredTask(this, event), 0L);
    }

    @Override
    public final void saveLocations()
    {
        // Hands the save to BackgroundExecutor so this call returns immediately; the superclass
        // saveLocations body stays reachable through callSuperSaveLocations for the background
        // thread.
        BackgroundExecutor.execute(new ChangeLocationsBackgroundTask(this, "", 0L, ""));
    }

    private void superGoBack()
    {
        // Uses super to skip this class's override; calling goBack() here would only queue another
        // task instead of running the superclass body.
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

    private void superSaveLocations()
    {
        // Runs ChangeLocationsActivity's own saveLocations; the override above would only schedule
        // another background task.
        super.saveLocations();
    }

}
