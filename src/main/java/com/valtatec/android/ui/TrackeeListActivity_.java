/*
 * Subclass that puts TrackeeListActivity's annotations into effect at runtime. onCreate injects
 * appSession and registers for view changes before the base onCreate runs, so the base's
 * setContentView call reaches onViewChanged and binds the cancel button. onActivityResult routes
 * request codes 1, 2 and 3 to the matching handlers, and searchTrackee moves onto
 * BackgroundExecutor. The dialog, loading, navigation and event-handling overrides repost their
 * base methods onto the UI thread. Each wrapped call hands any throwable to the default uncaught
 * exception handler.
 */
package com.valtatec.android.ui;

import android.content.Intent;
import android.os.Bundle;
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

public final class TrackeeListActivity_
    extends TrackeeListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier; listeners registered while it is the current notifier are called from
     * each setContentView overload below.
     */
    private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewNotifier_ the static current notifier so the registration on the next line
        // lands on it; the previous notifier is put back after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injection runs before super.onCreate so appSession is set before any base lifecycle code
        // can read it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // AsyncDao.getInstance supplies the session object; the same call supplies
        // TrackeeViewActivity_'s data manager.
        appSession = AsyncDao.getInstance(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up after every content change. A layout without btnCancel gets no listener, and a
        // click calls the inherited buttonCancelClick.
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    TrackeeListActivity_.this.buttonCancelClick(view);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not checked, so the handlers run for every result, including a
        // cancelled child; unknown request codes fall through and do nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1 :
                onAddResult();
                break;
            case  2 :
                onTrackeeResult();
                break;
            case  3 :
                onListResult();
                break;
        }
    }

    @Override
    public void searchTrackee(final String searchString) {
        // Queues the base search with no delay on a background thread and returns at once, keeping
        // appSession.searchTrackees off the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    TrackeeListActivity_.super.searchTrackee(searchString);
                } catch (Throwable e) {
                    // Forwards any failure to the default uncaught exception handler, as if it had
                    // escaped the thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void goBack() {
        // goBack is reposted to the UI thread with zero delay, so the
        // NoTrackeeCloseTrackeeListActivity handler and the result handlers can call it from any
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.goBack();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void showWaitMessage() {
        // Same wrapping as goBack: the base method runs on the UI thread, and failures go to the
        // default uncaught exception handler.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.showWaitMessage();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    protected void showLoading(final int resId, final int resId2) {
        // searchTrackee calls showLoading on the UI thread and hideLoading from its background
        // thread; both calls reach the UI thread through these wrappers.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.showLoading(resId, resId2);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    protected void showLoadingMessage(final int errorMessageId) {
        // The message id is captured as a final so the posted task reads the value that was passed
        // in.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.showLoadingMessage(errorMessageId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    protected void showLoadingWithTitle(final int resId, final int resId2) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.showLoadingWithTitle(resId, resId2);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    protected void hideLoading() {
        // Called from searchTrackee's background thread; the wrapper moves the work onto the UI
        // thread before the base runs it.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.hideLoading();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void onEvent(final MessageEvent event) {
        // Whatever thread delivers a MessageEvent, the base handler runs on the UI thread; the
        // other onEvent overrides below follow this pattern for their own event types.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.onEvent(event);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void onEvent(final Event.PermissionsNotGranted event) {
        // Permission events are handled on the UI thread, whatever thread delivers them.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.onEvent(event);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void onEvent(final ServerSideErrorEvent event) {
        // Server error and timeout events go through the same UI-thread repost, so the base
        // handlers never run on the delivering thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.onEvent(event);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.onEvent(event);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void onEvent(final GcmEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.onEvent(event);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void onEvent(final ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.onEvent(event);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void onEvent(final Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.onEvent(event);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void showError(final int resId) {
        // Like the loading methods, error display can be requested from any thread; the resource
        // id is captured as a final for the posted task.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.showError(resId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void showErrorDialog(final int title, final int message) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.showErrorDialog(title, message);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void showErrorMessage(final String errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.showErrorMessage(errorMessage);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.dismissMessageDialog();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void showMessageDialog(final String title, final String msg) {
        // The title and message strings are passed unchanged to the base dialog method on the UI
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.showMessageDialog(title, msg);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void onEvent(final ServerSessionExpiredEvent event) {
        // Session expiry is handled on the UI thread, like the other event types.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                try {
                    TrackeeListActivity_.super.onEvent(event);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }, 0L);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the base call so the new views exist when onViewChanged looks up
        // btnCancel; each overload does the same.
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type. findViewById gives null for an absent id, and a
        // view of another type fails with ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

}
