/*
 * Binds the views of the current-search fragment and moves its work onto the right threads.
 * onCreate installs a private OnViewChangedNotifier, registers this fragment with it, sets the
 * inflater and sessionDao, and restores searchedText. onCreateView keeps the root view so
 * internalFindViewById can search it, and onViewCreated then fires the notifier, whose
 * onViewChanged callback finds the views, creates the list and adapter, and loads the data.
 * UI-touching overrides repost their super call to the main thread, listener registration and
 * removal run on a background executor, and onDestroyView drops every view reference.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchCurrentFragmentImpl
        extends SearchCurrentFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Collects this fragment as a view-change listener during onCreate and is fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * The root view searched by internalFindViewById; null before onCreateView and after
     * onDestroyView.
     */
    private View rootView3;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Making viewNotifier current lets registerOnViewChangedListener attach this fragment to
        // it; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Assigned before super.onCreate registers on the EventBus, so event handlers that reach
        // sessionDao find it already set.
        sessionDao = AsyncDao.getInstance(getActivity());
        if (savedInstanceState != null) {
            // Restores the value written by onSaveInstanceState under the same key.
            searchedText = savedInstanceState.getString("searchedText");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, so onViewChanged would then get null views.
        return (this.rootView3 == null ? null : (T) this.rootView3.findViewById(id));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass already inflates the layout; the fallback inflation runs only if it
        // returned null.
        this.rootView3 = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView3 == null) {
            this.rootView3 = inflater.inflate(R.layout.fragment_search_current, container, false);
        }
        return this.rootView3;
    }

    @Override
    public final void onDestroyView() {
        // View fields are cleared after the superclass teardown, so later UI calls fail inside
        // updateEmptyState's catch instead of touching stale views.
        super.onDestroyView();
        this.rootView3 = null;
        this.trackeeList = null;
        this.blankView = null;
        this.itemsLayout = null;
        this.itemsCountView = null;
        this.stopAllButton = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listener registered in onCreate, which is this fragment.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The layout ids differ from the field names, so each field is mapped to its id here.
        this.trackeeList = ((RecyclerView) hasViews.internalFindViewById(R.id.listCurrentTrackees));
        this.blankView = ((TextView) hasViews.internalFindViewById(R.id.searchCurrentBlank));
        this.itemsLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.searchCurrentItems));
        this.itemsCountView = ((TextView) hasViews.internalFindViewById(R.id.currentItems));
        this.stopAllButton = ((TextView) hasViews.internalFindViewById(R.id.stopAllCurrent));
        // items is assigned before getAdapter because the adapter captures the list reference when
        // it is first built.
        this.items = new ArrayList<>();
        this.adapter = getAdapter();
        // Vertical linear layout for the list.
        LinearLayoutManager v = new LinearLayoutManager(getContext());
        v.setOrientation(LinearLayoutManager.VERTICAL);
        this.trackeeList.setLayoutManager(v);
        this.trackeeList.setAdapter(this.adapter);
        // Fills the list; its updateEmptyState and updateAdapter calls are routed to the UI thread
        // by the overrides below.
        loadItems();
        // Attached last, so stop-all cannot fire before items and the adapter exist.
        this.stopAllButton.setOnClickListener(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putString("searchedText", this.searchedText);
    }

    @Override
    public final void showErrorDialog(final int description) {
        // The super call is wrapped in a Runnable and handed to UiThreadExecutor with an empty id
        // and zero delay, so it runs on the main thread whatever thread called this; the overrides
        // below follow the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.showErrorDialog(description);
            }
        }, 0);
    }

    @Override
    public final void showErrorDialogWithTitle(final int title, final int description) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.showErrorDialogWithTitle(title, description);
            }
        }, 0);
    }

    @Override
    public final void showErrorDialogWithText(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.showErrorDialogWithText(text);
            }
        }, 0);
    }

    @Override
    protected final void dismissErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.dismissErrorDialog();
            }
        }, 0);
    }

    @Override
    protected final void showProgressDialog(final int title, final int msg) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.showProgressDialog(title, msg);
            }
        }, 0);
    }

    @Override
    protected final void hideProgressDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.hideProgressDialog();
            }
        }, 0);
    }

    @Override
    public final void onEvent(final MessageEvent messageEvent) {
        // EventBus may deliver on a non-UI thread, so the handler is rerouted to the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.onEvent(messageEvent);
            }
        }, 0);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent serverSideErrorEvent) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.onEvent(serverSideErrorEvent);
            }
        }, 0);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent serverTimeOutEvent) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.onEvent(serverTimeOutEvent);
            }
        }, 0);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted permissionsNotGranted) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.onEvent(permissionsNotGranted);
            }
        }, 0);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent serverSessionExpiredEvent) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.onEvent(serverSessionExpiredEvent);
            }
        }, 0);
    }

    @Override
    public final void updateAdapter() {
        // loadItems and the refresh handlers call this from whatever thread delivered the event,
        // so the notification is always made on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.updateAdapter();
            }
        }, 0);
    }

    @Override
    public final void updateEmptyState() {
        // Visibility and text changes to the views happen on the main thread even when loadItems
        // runs elsewhere.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchCurrentFragmentImpl.super.updateEmptyState();
            }
        }, 0);
    }

    @Override
    public final void registerListeners() {
        // Runs the superclass registration on a background executor; any Throwable is passed to
        // the default uncaught-exception handler instead of being lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    SearchCurrentFragmentImpl.super.registerListeners();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void unregisterListeners() {
        // Removal runs the same way as registration, on a background task with failures passed to
        // the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    SearchCurrentFragmentImpl.super.unregisterListeners();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
