/*
 * Subclass that puts the annotated fragment to work at runtime. onCreate copies the fragment
 * arguments into fields, obtains sessionDao and layoutInflater, and registers itself on its own
 * OnViewChangedNotifier. onViewCreated fires that notifier, so onViewChanged binds listViewBeans
 * and calls initList. Most overrides re-dispatch the parent method. Dialog, message, event, list
 * and refresh calls go through UiThreadExecutor onto the main thread. loadData and the listener
 * calls go through BackgroundExecutor, which passes any Throwable to the default uncaught
 * exception handler.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class UserUiDetailViewsFragment extends UserUiDetailFragment implements HasViews, OnViewChangedListener {

    /**
     * Root view returned by onCreateView. It is null before creation and after onDestroyView, and
     * internalFindViewById then returns null.
     */
    private View contentView;
    /**
     * Per-instance notifier that holds this fragment as its only registered listener, so
     * notifyViewChanged calls back onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the static current one while onCreate runs, so
        // registration lands on it; the previous notifier is restored as the last step.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read the fragment arguments
        Bundle arguments = getArguments();
        // Only keys present in the arguments overwrite a field, so a missing key leaves that flag
        // false.
        if (arguments != null) {
            if (arguments.containsKey("actionButtonsVisibility")) {
                actionButtonsVisibility = arguments.getBoolean("actionButtonsVisibility");
            }
            if (arguments.containsKey("buisnessUser")) {
                buisnessUser = arguments.getBoolean("buisnessUser");
            }
            if (arguments.containsKey("addTrackerBtn")) {
                addTrackerBtn = arguments.getBoolean("addTrackerBtn");
            }
        }
        // Both are assigned before super.onCreate, so they are already set while the parent's
        // onCreate runs.
        layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sessionDao = AsyncDao.getInstance(getActivity());
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's view type; a wrong id type fails only where the result is
        // used.
        return (contentView == null) ? null : (T) contentView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates and returns rootView. The fallback inflation runs only if that
        // returns null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_user_ui_detail, container, false);
        }
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        // Clears the bound RecyclerView along with the root so no destroyed view is held;
        // onViewChanged binds it again for the next view.
        listViewBeans = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged once the view exists, which is when listViewBeans can be found.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static VehicleSelectFragmentBuilder builder() {
        return new VehicleSelectFragmentBuilder();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The field must be bound before initList runs, since the base getRecyclerView returns
        // listViewBeans.
        listViewBeans = (RecyclerView) hasViews.internalFindViewById(R.id.listViewBeans);
        initList();
    }

    @Override
    public final void showErrorDialog(final int errorTextResource) {
        // The dialog call is queued on the main thread with no delay, so it may run after this
        // method returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.showErrorDialog(errorTextResource);
            }
        }, 0L);
    }

    @Override
    public final void showErrorDialogWithTitle(final int errorTextResource, final int titleText) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.showErrorDialogWithTitle(errorTextResource, titleText);
            }
        }, 0L);
    }

    @Override
    public final void showErrorDialogWithText(final String errorText) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.showErrorDialogWithText(errorText);
            }
        }, 0L);
    }

    @Override
    protected final void dismissErrorDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.dismissErrorDialog();
            }
        }, 0L);
    }

    @Override
    protected final void showProgressDialog(final int titleResId, final int messageResId) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.showProgressDialog(titleResId, messageResId);
            }
        }, 0L);
    }

    @Override
    protected final void hideProgressDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.hideProgressDialog();
            }
        }, 0L);
    }

    /**
     * Each onEvent overload re-posts the parent handler to the main thread, whatever thread
     * delivered the event.
     */
    @Override
    public final void onEvent(final MessageEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.onEvent(event);
            }
        }, 0L);
    }

    /**
     * List changes are moved to the main thread, where RecyclerView updates must happen.
     */
    @Override
    public final void refreshList() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.refreshList();
            }
        }, 0L);
    }

    /**
     * The background loadData calls reload for users without buisnessUser, and this hop brings it
     * onto the main thread.
     */
    @Override
    public final void reload() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.reload();
            }
        }, 0L);
    }

    @Override
    public final void showMessage(final int textId) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.showMessage(textId);
            }
        }, 0L);
    }

    /**
     * The parent loadData calls refreshUi from a background thread. This hop makes sure the
     * adapter is changed only on the main thread.
     */
    @Override
    public final void refreshUi() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public final void run() {
                UserUiDetailViewsFragment.super.refreshUi();
            }
        }, 0L);
    }

    @Override
    public final void registerListeners() {
        // Registration runs on a background thread and returns at once. A failure goes to the
        // default uncaught exception handler instead of back to the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public final void execute() {
                try {
                    UserUiDetailViewsFragment.super.registerListeners();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void unregisterListeners() {
        // Unregistration is equally asynchronous, so listeners may still be registered briefly
        // after this call returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public final void execute() {
                try {
                    UserUiDetailViewsFragment.super.unregisterListeners();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The parent's reload runs on a background thread. Its closing refreshUi or reload call comes
     * back to the main thread through the overrides above.
     */
    @Override
    public final void loadData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public final void execute() {
                try {
                    UserUiDetailViewsFragment.super.loadData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
