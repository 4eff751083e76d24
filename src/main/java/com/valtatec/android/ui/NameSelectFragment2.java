/*
 * Subclass of NameSelectFragment that sets up dependencies, binds views and moves work between
 * threads. Each overriding entry point wraps its arguments in a small Runnable or
 * BackgroundExecutor.Task and hands it to UiThreadExecutor or BackgroundExecutor. That task later
 * calls one of the super* methods below, which run the NameSelectFragment implementation. View
 * lookups go through rootView, which is set in onCreateView and cleared in onDestroyView. View
 * fields are bound in onViewChanged once onViewCreated has fired the notifier.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NameSelectFragment2 extends NameSelectFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Null before onCreateView has run and again after onDestroyView, and internalFindViewById
     * returns null in those windows.
     */
    private View rootView;
    /**
     * Notifier owned by this fragment: onCreate registers this fragment as its listener and
     * onViewCreated fires it.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public final void onCreate(Bundle savedInstanceState)
    {
        // Swap in this fragment's notifier so the registration below lands on it; the previous
        // notifier is kept and put back at the end of the method.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields are assigned before super.onCreate runs, so they are already set while it
        // executes.
        layoutInflater = (LayoutInflater)getActivity().getSystemService("layout_inflater");
        sessionDao = AsyncDao.getInstance(getActivity());
        // Restores the position that onSaveInstanceState wrote under the same key; on a fresh
        // start selectedTab keeps whatever value it already had.
        if (savedInstanceState != null)
            selectedTab = savedInstanceState.getInt("mDropDownListPosition");
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public final <T extends View> T internalFindViewById(int i)
    {
        // Returning null here instead of dereferencing lets view lookups made before creation or
        // after destruction fail softly.
        if (rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // If the superclass supplies no view, inflate fragment_name_select without attaching it to
        // the container, since the fragment framework attaches the returned view itself.
        if (rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_name_select, viewgroup, false);
        return rootView;
    }

    public final void onDestroyView()
    {
        super.onDestroyView();
        // Drop every view reference so the destroyed hierarchy is not held; onViewChanged binds
        // them again when a new view is created.
        rootView = null;
        selectedNameText = null;
        listView = null;
        resetButton = null;
    }

    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires the notifier registered in onCreate, which calls onViewChanged on this fragment.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        // Each lookup yields null if the id is absent from the layout; only resetButton is
        // null-checked before use.
        selectedNameText = (TextView)hasviews.internalFindViewById(R.id.tvName);
        listView = (ListView)hasviews.internalFindViewById(R.id.lvNames);
        resetButton = (Button)hasviews.internalFindViewById(R.id.btnUnselect);
        if (resetButton != null)
            resetButton.setOnClickListener(new UnselectClickListener2(this));
        // setupAdapter runs inline, while updateSelection only hands UpdateListTask to
        // UiThreadExecutor.
        setupAdapter();
        updateSelection();
    }

    public final void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // Key must match the one read back in onCreate.
        bundle.putInt("mDropDownListPosition", selectedTab);
    }

    public final void showErrorDialog(int i)
    {
        // Maps to PositionChangedTask, which calls superShowErrorDialog(i) on the main thread; the
        // task id is empty and the delay zero.
        UiThreadExecutor.runTask("", new PositionChangedTask(this, i), 0L);
    }

    public final void showErrorDialogWithTitle(int i, int j)
    {
        // RangeChangedTask later calls superShowErrorDialogWithTitle with both ints in the same
        // order.
        UiThreadExecutor.runTask("", new RangeChangedTask(this, i, j), 0L);
    }

    public final void showErrorDialogWithText(String s)
    {
        UiThreadExecutor.runTask("", new NameChangedTask(this, s), 0L);
    }

    protected final void dismissErrorDialog()
    {
        // RefreshListTask runs superDismissErrorDialog on the main thread.
        UiThreadExecutor.runTask("", new RefreshListTask(this), 0L);
    }

    protected final void showProgressDialog(int i, int j)
    {
        // PositionSelectedTask keeps i and j and calls superShowProgressDialog(i, j) when run.
        UiThreadExecutor.runTask("", new PositionSelectedTask(this, i, j), 0L);
    }

    protected final void hideProgressDialog()
    {
        // ClearSelectionTask runs superHideProgressDialog on the main thread.
        UiThreadExecutor.runTask("", new ClearSelectionTask(this), 0L);
    }

    public final void onEvent(MessageEvent messageevent)
    {
        UiThreadExecutor.runTask("", new MessageEventTask3(this, messageevent), 0L);
    }

    public final void onEvent(ServerSideErrorEvent serversideerrorevent)
    {
        UiThreadExecutor.runTask("", new ServerSideErrorTask(this, serversideerrorevent), 0L);
    }

    public final void onEvent(ServerTimeOutEvent servertimeoutevent)
    {
        UiThreadExecutor.runTask("", new ServerTimeOutTask2(this, servertimeoutevent), 0L);
    }

    public final void onEvent(Event.PermissionsNotGranted permissionsnotgranted)
    {
        UiThreadExecutor.runTask("", new PermissionsNotGrantedTask2(this, permissionsnotgranted), 0L);
    }

    public final void onEvent(ServerSessionExpiredEvent serversessionexpiredevent)
    {
        UiThreadExecutor.runTask("", new SessionExpiredTask2(this, serversessionexpiredevent), 0L);
    }

    public final void refreshList()
    {
        // UpdateViewTask runs superRefreshList on the main thread.
        UiThreadExecutor.runTask("", new UpdateViewTask(this), 0L);
    }

    public final void onEvent(Event.RefreshDriverTabs refreshdrivertabs)
    {
        UiThreadExecutor.runTask("", new RefreshDriverTabsTask(this, refreshdrivertabs), 0L);
    }

    public final void updateSelection()
    {
        UiThreadExecutor.runTask("", new UpdateListTask(this), 0L);
    }

    public final void onEvent(Event.FireUpdateNameEvent fireupdatenameevent)
    {
        UiThreadExecutor.runTask("", new FireUpdateNameTask(this, fireupdatenameevent), 0L);
    }

    public final void clearNameText()
    {
        // RefreshDriversTask runs superClearNameText on the main thread.
        UiThreadExecutor.runTask("", new RefreshDriversTask(this), 0L);
    }

    public final void registerListeners()
    {
        // LoadNamesBackgroundTask runs superRegisterListeners on a background thread; throwables
        // go to the default uncaught-exception handler.
        BackgroundExecutor.execute(new LoadNamesBackgroundTask(this, "", 0L, ""));
    }

    public final void unregisterListeners()
    {
        // SaveBackgroundTask runs superUnregisterListeners on a background thread with the same
        // error handling.
        BackgroundExecutor.execute(new SaveBackgroundTask(this, "", 0L, ""));
    }

    public final void saveName(String s)
    {
        // SaveNameBackgroundTask keeps s and passes it to superSaveName on a background thread.
        BackgroundExecutor.execute(new SaveNameBackgroundTask(this, "", 0L, "", s));
    }

    // Direct calls to the superclass implementations, run by the scheduled tasks
    final void superDismissErrorDialog()
    {
        super.dismissErrorDialog();
    }

    final void superShowErrorDialog(int i)
    {
        super.showErrorDialog(i);
    }

    final void superShowErrorDialogWithTitle(int i, int j)
    {
        super.showErrorDialogWithTitle(i, j);
    }

    final void superOnEvent(Event.FireUpdateNameEvent fireupdatenameevent)
    {
        super.onEvent(fireupdatenameevent);
    }

    final void superOnEvent(Event.PermissionsNotGranted permissionsnotgranted)
    {
        super.onEvent(permissionsnotgranted);
    }

    final void superOnEvent(Event.RefreshDriverTabs refreshdrivertabs)
    {
        super.onEvent(refreshdrivertabs);
    }

    final void superOnEvent(MessageEvent messageevent)
    {
        super.onEvent(messageevent);
    }

    final void superOnEvent(ServerSessionExpiredEvent serversessionexpiredevent)
    {
        super.onEvent(serversessionexpiredevent);
    }

    final void superOnEvent(ServerSideErrorEvent serversideerrorevent)
    {
        super.onEvent(serversideerrorevent);
    }

    final void superOnEvent(ServerTimeOutEvent servertimeoutevent)
    {
        super.onEvent(servertimeoutevent);
    }

    final void superShowErrorDialogWithText(String s)
    {
        super.showErrorDialogWithText(s);
    }

    final void superHideProgressDialog()
    {
        super.hideProgressDialog();
    }

    final void superShowProgressDialog(int i, int j)
    {
        super.showProgressDialog(i, j);
    }

    final void superSaveName(String s)
    {
        super.saveName(s);
    }

    final void superRefreshList()
    {
        super.refreshList();
    }

    final void superUpdateSelection()
    {
        super.updateSelection();
    }

    final void superClearNameText()
    {
        super.clearNameText();
    }

    final void superRegisterListeners()
    {
        super.registerListeners();
    }

    final void superUnregisterListeners()
    {
        super.unregisterListeners();
    }
}
