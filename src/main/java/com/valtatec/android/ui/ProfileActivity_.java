/*
 * Extends ProfileActivity so that its views are bound once a layout is set and its inherited
 * methods run on the right thread. onCreate makes a per-instance view-change notifier current only
 * while super.onCreate runs, then sets the profile layout. Each setContentView fires that
 * notifier, whose callback onViewChanged fills recyclerView and wires the cancel button. Display,
 * dialog, navigation and event-handler overrides hand the superclass call to the main-thread
 * executor, while loadRecoveryQuestion and the three image-update methods hand it to the
 * background executor. Throwables from those background tasks pass through rethrow, which unwraps
 * plain RuntimeException wrappers.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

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

public final class ProfileActivity_ extends ProfileActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance and made current while super.onCreate runs, so listeners registered
     * in that window join this activity's own registration and are told of its layout changes.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps the static current notifier for this instance's one, keeping the old one so it can
        // be put back once super.onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Registers with the notifier just made current, so later notifyViewChanged calls on it
        // reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appSession is set before super.onCreate so the superclass can already use it there.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back here stops registrations made after onCreate from
        // landing on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so recyclerView is still null and the
        // cancel button unwired during super.onCreate; this call is what triggers onViewChanged.
        setContentView(R.layout.layout_profile);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: an id missing from the layout gives null, and a view of the wrong
        // type fails only at the caller's own cast.
        return ((T) findViewById(id));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the new content is in place, so view fields
        // are looked up again whenever the layout is replaced.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Static entry point for building an intent that opens this activity from any Context.
     */
    public static ProfileActivityIntentBuilder intent(Context context) {
        return new ProfileActivityIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Assigned even when the id is absent from the layout, in which case recyclerView becomes
        // null.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.listViewProfile));
        View view_btnCancelTop = hasViews.internalFindViewById(R.id.btnCancel);
        // The cancel button is optional; when the layout lacks it, no click listener is set.
        if (view_btnCancelTop!= null) {
            view_btnCancelTop.setOnClickListener(new ProfileCancelClickListener(this));
        }
    }

    @Override
    public final void goBack() {
        // From here to the image-upload event handlers, each override passes its arguments,
        // captured as final locals, to a Runnable that the main-thread executor runs with no
        // delay, so code on a background thread can call these methods.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.goBack();
            }

        }, 0L);
    }

    @Override
    public final void showWaitMessage() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showWaitMessage();
            }

        }, 0L);
    }

    @Override
    protected final void showLoading(final int text, final int title) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showLoading(text, title);
            }

        }, 0L);
    }

    @Override
    protected final void showLoadingMessage(final int messageId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showLoadingMessage(messageId);
            }

        }, 0L);
    }

    @Override
    protected final void showLoadingWithTitle(final int textId, final int titleId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showLoadingWithTitle(textId, titleId);
            }

        }, 0L);
    }

    @Override
    protected final void hideLoading() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.hideLoading();
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final MessageEvent event) {
        // Event handlers are routed the same way, so the superclass handler runs on the main
        // thread whatever thread the event arrives on.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final GcmEvent gcmResponse) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.onEvent(gcmResponse);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent channelMessage) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.onEvent(channelMessage);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void showError(final int errorStringId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showError(errorStringId);
            }

        }, 0L);
    }

    @Override
    public final void showErrorDialog(final int messageId, final int titleId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showErrorDialog(messageId, titleId);
            }

        }, 0L);
    }

    @Override
    public final void showErrorMessage(final String errorMsg) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showErrorMessage(errorMsg);
            }

        }, 0L);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.dismissMessageDialog();
            }

        }, 0L);
    }

    @Override
    public final void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.showMessageDialog(title, message);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void refreshList() {
        // Posted to the main thread like the display methods, so background work such as the image
        // updates can ask for the list to be redrawn.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.refreshList();
            }

        }, 0L);
    }

    @Override
    public final void openPwdRecovery() {
        // Navigation to password recovery likewise runs on the main thread regardless of the
        // caller's thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.openPwdRecovery();
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final Event.UpLoadUserMainImage event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final Event.UpLoadUserMarkerImage event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ProfileActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    /**
     * Rethrows what a background task threw. A plain RuntimeException whose cause is unchecked is
     * unwrapped, so the cause is what propagates. Anything else is rethrown as it is, or wrapped if
     * checked.
     */
    private static void rethrow(Throwable e) {
        // The class test is exact: new RuntimeException(new IllegalStateException()) throws the
        // IllegalStateException, while an IllegalArgumentException that has a cause is rethrown
        // itself because its class is a subclass.
        if (e.getClass() == RuntimeException.class) {
            if (e.getCause() instanceof RuntimeException) {
                throw ((RuntimeException) e.getCause());
            }
            if (e.getCause() instanceof Error) {
                throw ((Error) e.getCause());
            }
        }
        if (e instanceof Error) {
            throw ((Error) e);
        }
        if (e instanceof RuntimeException) {
            throw ((RuntimeException) e);
        }
        // Task.execute declares no checked exceptions, so a checked one such as an IOException can
        // only leave as the cause of a new RuntimeException.
        throw new RuntimeException(e);
    }

    @Override
    public final void loadRecoveryQuestion() {
        // Queues the superclass method on the background executor and returns at once; a throwable
        // from it is rethrown inside the task's thread, never back to this caller.
        BackgroundExecutor.execute((new BackgroundExecutor.Task("", 0L,  "") {

            public void execute() {
                try {
                    ProfileActivity_.super.loadRecoveryQuestion();
                } catch (final Throwable e) {
                    rethrow(e);
                }
            }

        }));
    }

    @Override
    public final void updateMarkerIcon(final String userImage) {
        // Same background dispatch as loadRecoveryQuestion; the final userImage reference is
        // captured when the method is called and handed unchanged to the superclass.
        BackgroundExecutor.execute((new BackgroundExecutor.Task("", 0L,  "") {

            public void execute() {
                try {
                    ProfileActivity_.super.updateMarkerIcon(userImage);
                } catch (final Throwable e) {
                    rethrow(e);
                }
            }

        }));
    }

    @Override
    public final void updateMainImage(final String userImage) {
        // Background dispatch for the main image; errors follow the same rethrow path.
        BackgroundExecutor.execute((new BackgroundExecutor.Task("", 0L,  "") {

            public void execute() {
                try {
                    ProfileActivity_.super.updateMainImage(userImage);
                } catch (final Throwable e) {
                    rethrow(e);
                }
            }

        }));
    }

    @Override
    public final void updateMarkerImage(final String userImage) {
        // Background dispatch for the marker image; errors follow the same rethrow path.
        BackgroundExecutor.execute((new BackgroundExecutor.Task("", 0L,  "") {

            public void execute() {
                try {
                    ProfileActivity_.super.updateMarkerImage(userImage);
                } catch (final Throwable e) {
                    rethrow(e);
                }
            }

        }));
    }
}
