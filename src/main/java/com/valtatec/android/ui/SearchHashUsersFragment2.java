/*
 * Subclasses SearchHashUsersFragment to supply its views and to move its work onto the right
 * threads. While the base onCreate runs, onCreate makes its own OnViewChangedNotifier the current
 * one and registers itself with it. onCreateView keeps the root view, and onViewCreated fires the
 * notifier, so onViewChanged finds the toolbar and list in that root and wires them to the
 * adapter. Dialog, event and adapter-refresh methods hand the base call to the main thread.
 * registerListeners, unregisterListeners and searchUser run the base call on BackgroundExecutor
 * and pass any Throwable to the default uncaught-exception handler.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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

public final class SearchHashUsersFragment2 extends SearchHashUsersFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Collects the listeners registered during onCreate, including this fragment, and is fired
     * once per onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view held from onCreateView until onDestroyView; internalFindViewById searches only
     * this view.
     */
    private View rootView5;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back afterwards;
        // registrations made until then land in viewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = ((LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE));

        sessionDao = AsyncDao.getInstance(getActivity());
        // layoutInflater and sessionDao are assigned before super.onCreate, so they are already set
        // if the base class reads them there.
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so that listeners registered later by other components do
        // not go into this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView or after onDestroyView; the cast to T is unchecked and
        // trusts the caller's type.
        return (rootView5 == null? null : ((T) rootView5.findViewById(id)));
    }


    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Prefers the base class's view; only when it returns null is fragment_search_hash_users
        // inflated, with attachToRoot false because the fragment manager adds the view to the
        // container.
        rootView5 = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView5 == null) {
            rootView5 = inflater.inflate(R.layout.fragment_search_hash_users, container, false);
        }
        return rootView5;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and drops the view references; the next onViewCreated looks
        // them up again through onViewChanged.
        rootView5 = null;
        toolbar = null;
        listView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated, so onViewChanged runs with rootView5 already set and
        // can resolve ids against it.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Requires the layout to hold hashUserListToolbar and android.R.id.list; the toolbar calls
        // below dereference the lookup result directly.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.hashUserListToolbar));
        listView = ((ListView) hasViews.internalFindViewById(android.R.id.list));
        toolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));
        toolbar.setTitle(R.string.users);
        toolbar.setNavigationIcon(R.drawable.vector_back_white);
        toolbar.setNavigationOnClickListener(new SearchHashUsersClickListener(this));
        // The base adapter gets this fragment as its item click listener and is bound to the list
        // just found.
        adapter = this.getAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setAdapterView(listView);
    }

    @Override
    public final void showErrorDialog(final int stringIdRes1) {
        // Runs the base dialog call on the main thread with no delay, so callers on background
        // threads may use it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.showErrorDialog(stringIdRes1);
            }

        }
                , 0L);
    }

    @Override
    public final void showErrorDialogWithTitle(final int stringIdRes1, final int stringIdRes2) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.showErrorDialogWithTitle(stringIdRes1, stringIdRes2);
            }

        }
                , 0L);
    }

    @Override
    public final void showErrorDialogWithText(final String s) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.showErrorDialogWithText(s);
            }

        }
                , 0L);
    }

    @Override
    protected final void dismissErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.dismissErrorDialog();
            }

        }
                , 0L);
    }

    @Override
    protected final void showProgressDialog(final int titleRes, final int messageRes) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.showProgressDialog(titleRes, messageRes);
            }

        }
                , 0L);
    }

    @Override
    protected final void hideProgressDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.hideProgressDialog();
            }

        }
                , 0L);
    }

    /**
     * EventBus delivers to this handler on the posting thread, and forwarding moves the base
     * handler onto the main thread, where it can touch views.
     */
    @Override
    public final void onEvent(final MessageEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.onEvent(event);
            }

        }
                , 0L);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.onEvent(event);
            }

        }
                , 0L);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.onEvent(event);
            }

        }
                , 0L);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted permission) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.onEvent(permission);
            }

        }
                , 0L);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.onEvent(event);
            }

        }
                , 0L);
    }

    /**
     * Lets background work ask for a list refresh; notifyDataSetChanged then runs on the main
     * thread.
     */
    @Override
    public final void notifyAdapterChanged() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public final void run() {
                SearchHashUsersFragment2.super.notifyAdapterChanged();
            }

        }
                , 0L);
    }

    @Override
    public final void registerListeners() {
        // The base call runs on a background thread with an empty id, no delay and an empty
        // serial, so the caller returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public final void execute() {
                try {
                    SearchHashUsersFragment2.super.registerListeners();
                } catch (Throwable exception) {
                    // Hands any failure to the process's default handler on the worker thread, as
                    // an uncaught throw there would.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        }
        );
    }

    @Override
    public final void unregisterListeners() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public final void execute() {
                try {
                    SearchHashUsersFragment2.super.unregisterListeners();
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        }
        );
    }

    @Override
    public final void searchUser(final String newText) {
        // Each call submits its own background task; nothing here cancels a search that is still
        // running.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public final void execute() {
                try {
                    SearchHashUsersFragment2.super.searchUser(newText);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }

        }
        );
    }

}
