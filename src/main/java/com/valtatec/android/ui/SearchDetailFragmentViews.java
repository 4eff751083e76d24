/*
 * Binds this fragment's views and sends its calls to the threads that the parent's annotations ask
 * for. onCreate injects layoutInflater and sessionDao. onCreateView keeps the root. onViewCreated
 * then fires the notifier, and onViewChanged looks up the toolbar and container and calls
 * setupViews. Dialog, event and title calls are queued to the main thread through
 * UiThreadExecutor, while listener registration runs on BackgroundExecutor. onDestroyView drops
 * all view references, which later visibility hints check.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class SearchDetailFragmentViews extends SearchDetailFragment implements HasViews, OnViewChangedListener {

    /**
     * This is the root used for view lookups. It is null outside the view's lifetime, and
     * internalFindViewById then returns null.
     */
    private View rootView4;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This notifier is installed only while super.onCreate runs, and the previous one is
        // restored afterwards. Listeners registered during this call therefore attach to this
        // fragment and not to another one being set up.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both are injected before super.onCreate, so the parent's onCreate can already use them.
        layoutInflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        sessionDao = AsyncDao.getInstance(getActivity());
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        if (rootView4 == null) {
            return null;
        }
        // The unchecked cast trusts the type the caller expects, so a wrong type fails where the
        // result is assigned.
        return (T) rootView4.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout and also keeps its own rootView. The fallback inflate
        // only runs if the parent returned null.
        rootView4 = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView4 == null) {
            rootView4 = inflater.inflate(R.layout.fragment_search_detail, container, false);
        }
        return rootView4;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulling the views after super makes lookups return null and makes the parent's toolbar
        // check skip until a new view exists.
        rootView4 = null;
        toolbar = null;
        childFragmentContainer = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires onViewChanged after the parent has seen the view, so the views are bound only
        // once the layout exists.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The lookup id is detailToolbar, so the layout must define that id for setupViews to find
        // the toolbar.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.detailToolbar);
        childFragmentContainer = (FrameLayout) hasViews.internalFindViewById(R.id.child_fragment_container);
        // setupViews is called last because it uses the toolbar just bound.
        setupViews();
    }

    @Override
    public final void showErrorDialog(final int messageId) {
        // Each of these overrides queues the parent's version on the main thread with no delay and
        // an empty id. The call returns at once, and the dialog work happens later.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.showErrorDialog(messageId);
            }
        }, 0L);
    }

    @Override
    public final void showErrorDialogWithTitle(final int messageId, final int titleId) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.showErrorDialogWithTitle(messageId, titleId);
            }
        }, 0L);
    }

    @Override
    public final void showErrorDialogWithText(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.showErrorDialogWithText(message);
            }
        }, 0L);
    }

    @Override
    protected final void dismissErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.dismissErrorDialog();
            }
        }, 0L);
    }

    @Override
    protected final void showProgressDialog(final int titleResId, final int descriptionResId) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.showProgressDialog(titleResId, descriptionResId);
            }
        }, 0L);
    }

    @Override
    protected final void hideProgressDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.hideProgressDialog();
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final MessageEvent event) {
        // Event callbacks may arrive on the posting thread. Each one is forwarded to the parent's
        // handler on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent ev) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.onEvent(ev);
            }
        }, 0L);
    }

    @Override
    public final void updateTitle() {
        // The parent's onEvent for UpdateSearchDetailTitle calls updateTitle and lands here, so
        // the toolbar is only touched on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                SearchDetailFragmentViews.super.updateTitle();
            }
        }, 0L);
    }

    @Override
    public final void registerListeners() {
        // Registration runs on a background worker. Any throwable is passed to the default
        // uncaught-exception handler, so it is not lost inside the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public final void execute() {
                try {
                    SearchDetailFragmentViews.super.registerListeners();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void unregisterListeners() {
        // Unregistering also runs asynchronously and may finish after this method returns, so
        // listeners may still be attached just after the call.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public final void execute() {
                try {
                    SearchDetailFragmentViews.super.unregisterListeners();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
