/*
 * Subclass of SearchResultBaseFragment that binds its views and moves each overridden base method
 * onto a chosen thread. In onCreate it sets layoutInflater and sessionDao, restores keywords from
 * the "searchedText" key and registers itself with its own view notifier. onViewCreated then fires
 * that notifier, and onViewChanged looks up the radio buttons and result list inside rootView,
 * sets their typeface, and attaches a vertical list layout with the base adapter. Dialog, toast,
 * event and adapter-refresh methods forward to the base implementation on the main thread through
 * UiThreadExecutor. Listener registration, tag fetching, searching and keyword persistence forward
 * to it through BackgroundExecutor, so every override returns at once.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.BackgroundExecutor.Task;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultFragment extends SearchResultBaseFragment implements HasViews, OnViewChangedListener {
    /**
     * Holds the listener registered in onCreate; notifyViewChanged in onViewCreated calls it,
     * which is how onViewChanged gets invoked.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public final void onCreate(Bundle bundle) {
        // Makes viewNotifier the current notifier so the registration on the next line goes into
        // it; the notifier that was current before is kept and put back at the end of onCreate, so
        // registrations made elsewhere are not redirected here.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields are assigned before super.onCreate runs, so they are already set while the
        // base class's onCreate executes.
        this.layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.sessionDao = AsyncDao.getInstance(getActivity());
        // The bundle is null on a first creation, so keywords is only restored when the fragment
        // is recreated from state written by onSaveInstanceState.
        if (bundle != null) {
            this.keywords = bundle.getString("searchedText");
        }
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; the found view is cast to
        // whatever view type the caller expects.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the base class's view if it returns one; only when it returns null is
        // fragment_search_result inflated, unattached, for the fragment to host.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference when the view hierarchy is destroyed; onViewChanged assigns
        // them again the next time a view is created.
        this.rootView = null;
        this.radioGroup = null;
        this.rbAnyKeywordsButton = null;
        this.rbAllKeywordsButton = null;
        this.rbByIdButton = null;
        this.resultList = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment as HasViews, so onViewChanged resolves its views through
        // internalFindViewById against rootView.
        this.viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from rootView; the typeface calls below
        // need all three radio buttons to be present, or a NullPointerException is thrown.
        this.radioGroup = (RadioGroup) hasViews.internalFindViewById(R.id.rgSearchTrackee);
        this.rbAnyKeywordsButton = (RadioButton) hasViews.internalFindViewById(R.id.rbAnyKeywords);
        this.rbAllKeywordsButton = (RadioButton) hasViews.internalFindViewById(R.id.rbAllKeywords);
        this.rbByIdButton = (RadioButton) hasViews.internalFindViewById(R.id.rbById);
        this.resultList = (RecyclerView) hasViews.internalFindViewById(R.id.listViewTrackees);
        this.rbAllKeywordsButton.setTypeface(this.mediumTypeface);
        this.rbAnyKeywordsButton.setTypeface(this.mediumTypeface);
        this.rbByIdButton.setTypeface(this.mediumTypeface);
        // hostActivity and adapter are set again on every view creation, after the views exist,
        // and the list then gets a vertical LinearLayoutManager and that adapter.
        this.hostActivity = getActivity();
        this.adapter = getAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.resultList.setLayoutManager(linearLayoutManager);
        this.resultList.setAdapter(this.adapter);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putString("searchedText", this.keywords);
    }

    @Override
    public final void showErrorDialog(final int errorMessage) {
        // Queues the base class's implementation on the main thread with no delay;
        // SearchResultFragment.super calls the base method directly rather than this override, so
        // it does not loop. The UI methods below follow the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.showErrorDialog(errorMessage);
            }
        }, 0);
    }

    @Override
    public final void showErrorDialogWithTitle(final int errorTitle, final int errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.showErrorDialogWithTitle(errorTitle, errorMessage);
            }
        }, 0);
    }

    @Override
    public final void showErrorDialogWithText(final String errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.showErrorDialogWithText(errorMessage);
            }
        }, 0);
    }

    @Override
    protected final void dismissErrorDialog() {
        // Like the show methods, this can be called from any thread; the base dismissal itself
        // always runs on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.dismissErrorDialog();
            }
        }, 0);
    }

    @Override
    protected final void showProgressDialog(final int title, final int message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.showProgressDialog(title, message);
            }
        }, 0);
    }

    @Override
    protected final void hideProgressDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.hideProgressDialog();
            }
        }, 0);
    }

    @Override
    public final void onEvent(final MessageEvent event) {
        // Whatever thread delivers the event, the base handler runs on the main thread; the four
        // other onEvent overloads do the same.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public final void showTagResult(final Long tag) {
        // tag is captured by the runnable and passed unchanged, null included, to the base method.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.showTagResult(tag);
            }
        }, 0);
    }

    @Override
    public final void onSearchFinished() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.onSearchFinished();
            }
        }, 0);
    }

    @Override
    public final void showToast(final int message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.showToast(message);
            }
        }, 0);
    }

    @Override
    public final void showNoMatch() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.showNoMatch();
            }
        }, 0);
    }

    @Override
    public final void notifyAdapterChanged() {
        // The base adapter refresh runs on the main thread, where RecyclerView adapter changes are
        // expected.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchResultFragment.super.notifyAdapterChanged();
            }
        }, 0);
    }

    @Override
    public final void registerListeners() {
        // Queues the base method on BackgroundExecutor and returns at once, so the caller does not
        // wait for it; the four background methods below work the same way.
        BackgroundExecutor.execute(new Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    SearchResultFragment.super.registerListeners();
                } catch (Throwable exception) {
                    // Anything thrown by the base method is handed, with the worker thread, to the
                    // default uncaught-exception handler instead of being lost inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    public final void unregisterListeners() {
        // Unregistering is asynchronous too, so it may complete after the caller has already moved
        // on.
        BackgroundExecutor.execute(new Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    SearchResultFragment.super.unregisterListeners();
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    public final void fetchTag(final String keywords) {
        // keywords is captured by the task; the base fetch runs later on a worker thread.
        BackgroundExecutor.execute(new Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    SearchResultFragment.super.fetchTag(keywords);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    public final void processSearch(final String keywords) {
        // The search itself runs later on a worker thread, so nothing about its outcome is known
        // when this method returns.
        BackgroundExecutor.execute(new Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    SearchResultFragment.super.processSearch(keywords);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    @Override
    public final void persistKeywords() {
        BackgroundExecutor.execute(new Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    SearchResultFragment.super.persistKeywords();
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }
}
