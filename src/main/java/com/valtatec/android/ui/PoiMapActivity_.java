/*
 * Extends PoiMapActivity to inject its fields and views and to move UI-bound calls onto the main
 * thread. onCreate assigns appSession and zoomHelper, runs the base onCreate and sets the layout.
 * Each setContentView variant then notifies onViewChanged, which binds the toolbar and the cancel
 * button. Most other overrides wrap the base method in a Runnable handed to UiThreadExecutor with
 * an empty id and zero delay, so callers on any thread, background work and event handlers among
 * them, end up running the base code on the main thread. Each wrapper rethrows RuntimeExceptions
 * unchanged and wraps any other Throwable in a RuntimeException.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.Marker;
import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.android.util.ConfigLoader;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PoiMapActivity_
    extends PoiMapActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier; the onViewChanged listener registered during onCreate is stored here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the static current one and keeps the previous one, so registrations
        // made while the base onCreate runs land here. The previous notifier is put back at the
        // end of onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The fields are assigned before super.onCreate, so the base onCreate already sees them.
        restoreSavedInstanceState_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored. It still reaches onViewChanged because
        // the setContentView overrides notify onViewChangedNotifier_ directly.
        setContentView(R.layout.fragment_pois);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The view type is inferred from the caller, so a mismatched type fails with a
        // ClassCastException where the result is used.
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies after the base call, so the views exist by the time
        // onViewChanged looks them up.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // appSession comes from AsyncDao.getInstance and zoomHelper from ConfigLoader.getInstance,
        // both given this activity as the context.
        appSession = AsyncDao.getInstance(this);
        zoomHelper = ConfigLoader.getInstance(this);
    }

    /**
     * Entry point for starting this activity: returns a PoiMapIntentBuilder bound to the given
     * context.
     */
    public static PoiMapIntentBuilder intent(Context context) {
        return new PoiMapIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null when the layout has no tbPoi view; onCreateOptionsMenu checks for that.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tbPoi));
        {
            View view = hasViews.internalFindViewById(R.id.btnCancel);
            // The cancel button is optional; when it is absent, no listener is set.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Forwards the clicked view to buttonCancelClick.
                        PoiMapActivity_.this.buttonCancelClick(view);
                    }

                }
                );
            }
        }
    }

    @Override
    public void goBack() {
        // goBack may be called off the main thread; the base version is always run on it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                // run() cannot throw checked exceptions, so unchecked ones pass through as they
                // are and checked ones and Errors are wrapped in a RuntimeException.
                try {
                    PoiMapActivity_.super.goBack();
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void showWaitMessage() {
        // The caller does not wait for the message to appear; the base showWaitMessage runs when
        // the main thread reaches the queued task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.showWaitMessage();
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    protected void showLoading(final int message, final int title) {
        // The arguments are captured as finals and passed on in the same order, message then
        // title. PoiMapActivity calls this on DeletingPoi.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.showLoading(message, title);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    protected void showLoadingMessage(final int message) {
        // Single-argument variant that shows only a loading message, run on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.showLoadingMessage(message);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    protected void showLoadingWithTitle(final int title, final int message) {
        // Takes the title first and the message second, the reverse of showLoading; both reach the
        // base method unchanged.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.showLoadingWithTitle(title, message);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    protected void hideLoading() {
        // PoiMapActivity's PoiDeleted handler is not rerouted, so this wrapper is what moves its
        // hideLoading call to the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.hideLoading();
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void onEvent(final MessageEvent event) {
        // The base MessageEvent handler runs on the main thread, whatever thread posted the event.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.onEvent(event);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void onEvent(final com.valtatec.android.event.Event.PermissionsNotGranted event) {
        // Same rerouting for PermissionsNotGranted; the event object is captured for the queued
        // task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.onEvent(event);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void onEvent(final ServerSideErrorEvent event) {
        // Server error events are handled by the base class on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.onEvent(event);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void onEvent(final ServerTimeOutEvent event) {
        // Timeouts reach the base handler on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.onEvent(event);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void onEvent(final GcmEvent event) {
        // GCM events are dispatched to the base handler on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.onEvent(event);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void onEvent(final ChannelMessageEvent event) {
        // Channel messages are passed to the base handler on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.onEvent(event);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void onEvent(final com.valtatec.android.event.Event.UnknownHostErrorEvent event) {
        // Unknown-host errors go to the base handler through the main-thread queue.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.onEvent(event);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void showError(final int message) {
        // showError takes a string resource id and shows it from the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.showError(message);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void showErrorDialog(final int message, final int title) {
        // Message first, title second, as in the base signature.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.showErrorDialog(message, title);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void showErrorMessage(final String message) {
        // Takes the text itself rather than a resource id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.showErrorMessage(message);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    protected void dismissMessageDialog() {
        // Closing the message dialog is queued as well, so a show call queued earlier runs first.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.dismissMessageDialog();
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void showMessageDialog(final String title, final String message) {
        // Title first, then message.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.showMessageDialog(title, message);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void onEvent(final ServerSessionExpiredEvent event) {
        // Session expiry is handled by the base class on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.onEvent(event);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

    @Override
    public void removeMarker(final Marker marker) {
        // initContent calls this once per marker. Each call only queues a task, so the loop and
        // the markers.clear() after it finish first. Each task holds its own Marker, so clearing
        // the list does not undo the removals.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            @SuppressWarnings("static-access")

            public void run() {
                try {
                    PoiMapActivity_.super.removeMarker(marker);
                } catch (RuntimeException e) {
                    throw (e);
                } catch (Throwable e) {
                    throw (new RuntimeException(e));
                }

            }

        }
        , 0L);
    }

}
