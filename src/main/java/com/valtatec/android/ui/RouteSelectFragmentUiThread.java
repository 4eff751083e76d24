/*
 * Subclass that binds the layout's views and moves the base fragment's work onto the right
 * threads. UI methods and event handlers are overridden to post a Runnable through
 * UiThreadExecutor. Each Runnable calls back into a superXxx bridge that runs the base
 * implementation. registerListeners, unregisterListeners and selectRoute run through
 * BackgroundExecutor instead. Views are found through an OnViewChangedNotifier installed during
 * onCreate; onViewChanged stores them in the inherited fields and attaches the click listeners,
 * and onDestroyView nulls those fields again.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.InternetConnectionEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RouteSelectFragmentUiThread
    extends RouteSelectFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed as the global one while onCreate runs, so
        // registerOnViewChangedListener attaches this fragment to it. The previous notifier is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // layoutInflater and sessionDao are set before super.onCreate runs.
        layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        sessionDao = AsyncDao.getInstance(getActivity());


        // Reads back the value that onSaveInstanceState stored under the same key. With no saved
        // state the field keeps its default of 2.
        if (savedInstanceState != null) {
            dropDownPosition = savedInstanceState.getInt("mDropDownListPosition");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has produced a root view and again after onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return ((T)(rootView_.findViewById(id)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the superclass view if one is returned; otherwise inflates the route-select layout
        // without attaching it to the container.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.layout_route_select_fragment, container, false);
        }
        return rootView_;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this runs, internalFindViewById returns null and the base code sees null views
        // until onViewChanged binds them again.
        rootView_ = null;
        routeNameText = null;
        routeList = null;
        vehicleFilterInput = null;
        startButton = null;
        endButton = null;
        statusImage = null;
        unselectButton = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here, once the view exists, triggers onViewChanged, which looks up and binds
        // the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        routeNameText = ((TextView) hasViews.internalFindViewById(R.id.tvRoute));
        routeList = ((ListView) hasViews.internalFindViewById(R.id.lvRoutes));
        vehicleFilterInput = ((EditText) hasViews.internalFindViewById(R.id.etVehicleFilter));
        startButton = ((Button) hasViews.internalFindViewById(R.id.btnStart));
        endButton = ((Button) hasViews.internalFindViewById(R.id.btnEnd));
        statusImage = ((ImageView) hasViews.internalFindViewById(R.id.route_status_img));
        unselectButton = ((Button) hasViews.internalFindViewById(R.id.btnUnselect));
        // A listener is attached only when its view was found. A layout without one of these ids
        // leaves that field null instead of failing.
        if (unselectButton != null) {
            unselectButton.setOnClickListener(new UnselectButtonListener(this));
        }
        if (startButton != null) {
            startButton.setOnClickListener(new StartRouteButtonListener(this));
        }
        if (endButton != null) {
            endButton.setOnClickListener(new EndRouteClickListener(this));
        }
        if (statusImage != null) {
            statusImage.setOnClickListener(new RouteStatusClickListener(this));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putInt("mDropDownListPosition", dropDownPosition);
    }

    @Override
    public final void showErrorDialog(int message) {
        // Each of these overrides only posts a task with an empty id and a delay of 0. The base
        // behaviour happens when that task runs on the UI thread.
        UiThreadExecutor.runTask("", new IntArgRunnable(this, message), 0);
    }

    @Override
    public final void showErrorDialogWithTitle(int message, int title) {
        UiThreadExecutor.runTask("", new IntPairRunnable(this, message, title), 0);
    }

    @Override
    public final void showErrorDialogWithText(String message) {
        UiThreadExecutor.runTask("", new StringArgRunnable(this, message), 0);
    }

    @Override
    protected final void dismissErrorDialog() {
        UiThreadExecutor.runTask("", new NoArgRunnable(this), 0);
    }

    @Override
    protected final void showProgressDialog(int title, int message) {
        UiThreadExecutor.runTask("", new UpdateProgressTask(this, title, message), 0);
    }

    @Override
    protected final void hideProgressDialog() {
        UiThreadExecutor.runTask("", new HideProgressTask(this), 0);
    }

    @Override
    public final void onEvent(MessageEvent event) {
        // Event handlers follow the same pattern: the event is captured in a task and passed to
        // the matching superOnEvent on the UI thread.
        UiThreadExecutor.runTask("", new MessageEventTask(this, event), 0);
    }

    @Override
    public final void onEvent(ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new ServerSideErrorEventTask(this, event), 0);
    }

    @Override
    public final void onEvent(ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new ServerTimeOutEventTask(this, event), 0);
    }

    @Override
    public final void onEvent(Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new PermissionsNotGrantedTask(this, event), 0);
    }

    @Override
    public final void onEvent(ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new ServerSessionExpiredEventTask(this, event), 0);
    }

    @Override
    public final void refreshState() {
        // The base refreshState runs only when RefreshViewTask executes; this override does
        // nothing else.
        UiThreadExecutor.runTask("", new RefreshViewTask(this), 0);
    }

    @Override
    public final void onEvent(Event.OwnerDataLoadedEvent event) {
        UiThreadExecutor.runTask("", new OwnerDataLoadedEventTask(this, event), 0);
    }

    @Override
    public final void onEvent(Event.UpdateUiAfterEndRoute event) {
        UiThreadExecutor.runTask("", new RouteEndUpdateRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(Event.FireUpdateRouteEvent event) {
        UiThreadExecutor.runTask("", new RouteUpdateRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(Event.ResetAppMode event) {
        UiThreadExecutor.runTask("", new ResetAppModeRunnable(this, event), 0);
    }

    @Override
    public final void onEvent(InternetConnectionEvent internetConnectionEvent) {
        UiThreadExecutor.runTask("", new InternetConnectionRunnable(this, internetConnectionEvent), 0);
    }

    @Override
    public final void onEvent(Event.GPSLocationEvent event) {
        UiThreadExecutor.runTask("", new GpsLocationRunnable(this, event), 0);
    }

    @Override
    public final void refreshList() {
        UiThreadExecutor.runTask("", new FragmentRefreshRunnable(this), 0);
    }

    @Override
    public final void registerListeners() {
        // Runs the base registration on a background thread. Any Throwable is forwarded to the
        // default uncaught-exception handler.
        BackgroundExecutor.execute(new FirstBackgroundTask("", 0, "") {


            @Override
            public void execute() {
                try {
                    RouteSelectFragmentUiThread.super.registerListeners();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public final void unregisterListeners() {
        // Same background pattern for unregistering.
        BackgroundExecutor.execute(new SecondBackgroundTask("", 0, "") {


            @Override
            public void execute() {
                try {
                    RouteSelectFragmentUiThread.super.unregisterListeners();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public final void selectRoute(final long id) {
        // The base selectRoute makes the service calls and ends with refreshState, which this
        // class posts back to the UI thread. The id is final so the anonymous task can capture it.
        BackgroundExecutor.execute(new RouteBackgroundTask("", 0, "") {


            @Override
            public void execute() {
                try {
                    RouteSelectFragmentUiThread.super.selectRoute(id);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    // Base implementations, run by the tasks posted to the UI thread above.
    void superShowProgressDialog(int title, int message) {
        // The task classes are separate classes, so they cannot invoke super on the fragment.
        // These package-private bridges let them reach the base behaviour and skip the overrides
        // above.
        super.showProgressDialog(title, message);
    }

    void superHideProgressDialog() {
        super.hideProgressDialog();
    }

    void superOnEvent(MessageEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(ServerSideErrorEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(ServerTimeOutEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(Event.PermissionsNotGranted event) {
        super.onEvent(event);
    }

    void superOnEvent(ServerSessionExpiredEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(Event.OwnerDataLoadedEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(Event.UpdateUiAfterEndRoute event) {
        super.onEvent(event);
    }

    void superOnEvent(Event.FireUpdateRouteEvent event) {
        super.onEvent(event);
    }

    /**
     * Static variants that take the fragment explicitly; each one forwards to the instance bridge
     * for the same event type.
     */
    static void superOnEvent(RouteSelectFragmentUiThread fragment, Event.UpdateUiAfterEndRoute event) {
        fragment.superOnEvent(event);
    }

    static void superOnEvent(RouteSelectFragmentUiThread fragment, Event.FireUpdateRouteEvent event) {
        fragment.superOnEvent(event);
    }

    void superOnEvent(Event.ResetAppMode event) {
        super.onEvent(event);
    }

    void superOnEvent(InternetConnectionEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(Event.GPSLocationEvent event) {
        super.onEvent(event);
    }

    static void superOnEvent(RouteSelectFragmentUiThread fragment, Event.ResetAppMode event) {
        fragment.superOnEvent(event);
    }

    static void superOnEvent(RouteSelectFragmentUiThread fragment, InternetConnectionEvent event) {
        fragment.superOnEvent(event);
    }

    static void superOnEvent(RouteSelectFragmentUiThread fragment, Event.GPSLocationEvent event) {
        fragment.superOnEvent(event);
    }

    /**
     * Called from RefreshViewTask; it runs the base refreshState, which sets the buttons and the
     * list's check marks.
     */
    void superRefreshState() {
        super.refreshState();
    }

    /**
     * These three abstract tasks add nothing to BackgroundExecutor.Task; the anonymous tasks above
     * extend them, each created with an empty id, zero delay and empty serial.
     */
    private abstract class RouteBackgroundTask
        extends BackgroundExecutor.Task
    {

        public RouteBackgroundTask(String id, long delay, String serial) {
            super(id, delay, serial);
        }

    }

    private abstract class SecondBackgroundTask
        extends BackgroundExecutor.Task
    {

        public SecondBackgroundTask(String id, long delay, String serial) {
            super(id, delay, serial);
        }

    }

    private abstract class FirstBackgroundTask
        extends BackgroundExecutor.Task
    {

        public FirstBackgroundTask(String id, long delay, String serial) {
            super(id, delay, serial);
        }

    }

    // Called by the posted runnables and tasks to reach the superclass implementations.
    static void superSetDistanceText(RouteSelectFragmentUiThread fragment, int message) {
        // superSetDistanceText shows the error dialog with one message id; superSetRouteText shows
        // the one with a title.
        fragment.superShowErrorDialog(message);
    }

    static void superSetRouteText(RouteSelectFragmentUiThread fragment, int message, int title) {
        fragment.superShowErrorDialogWithTitle(message, title);
    }

    /**
     * One superUpdateUI form shows the text error dialog, the other dismisses the error dialog.
     */
    static void superUpdateUI(RouteSelectFragmentUiThread fragment, String message) {
        fragment.superShowErrorDialogWithText(message);
    }

    static void superUpdateUI(RouteSelectFragmentUiThread fragment) {
        fragment.superDismissErrorDialog();
    }

    /**
     * Reaches the base refreshList, which redraws or creates the adapter.
     */
    static void superRefreshFragmentUI(RouteSelectFragmentUiThread fragment) {
        fragment.superRefreshList();
    }

    /**
     * Private, so only code in this class reaches them, including the static forwarders above.
     */
    private void superShowErrorDialog(int message) {
        super.showErrorDialog(message);
    }

    private void superShowErrorDialogWithTitle(int message, int title) {
        super.showErrorDialogWithTitle(message, title);
    }

    private void superShowErrorDialogWithText(String message) {
        super.showErrorDialogWithText(message);
    }

    private void superDismissErrorDialog() {
        super.dismissErrorDialog();
    }

    private void superRefreshList() {
        super.refreshList();
    }
}
