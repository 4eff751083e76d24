/*
 * Extends SendMessageActivity to bind its views and run its display and event methods on the UI
 * thread. onCreate installs this instance's notifier, registers itself, sets appSession, runs the
 * parent's onCreate, puts the previous notifier back and then sets layout_send_mesage. The
 * setContentView overrides notify, which calls onViewChanged to look up the three views and attach
 * listeners. Unlike the search screen, this class saves and restores no instance state, and none
 * of its methods runs on a background thread.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event.PermissionsNotGranted;
import com.valtatec.android.event.Event.UnknownHostErrorEvent;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendMessageActivity_ extends SendMessageActivity implements HasViews, OnViewChangedListener {

    /**
     * Notified directly by the setContentView overrides, so binding works after the shared
     * notifier has been restored.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap comes before registering so that this activity listens on its own notifier; the
        // old notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate so the parent's setup already has a session.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Through the override below, this call triggers onViewChanged, which fills nameView,
        // trackerImage and messageInput.
        setContentView(R.layout.layout_send_mesage);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; an id that is not in the layout gives null.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notify only once the layout is in place, so the lookups find the new views.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are bound to tvName, ivTracker and etMessage, not to ids that match their
        // names.
        nameView = ((TextView) hasViews.internalFindViewById(R.id.tvName));
        trackerImage = ((ImageView) hasViews.internalFindViewById(R.id.ivTracker));
        messageInput = ((EditText) hasViews.internalFindViewById(R.id.etMessage));
        // The buttons are kept only in locals, and each gets a listener only if it is present in
        // the layout.
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        View view_btnSend = hasViews.internalFindViewById(R.id.btnSend);
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new SendMessageCancelClickListener(this));
        }
        if (view_btnSend!= null) {
            view_btnSend.setOnClickListener(new SendMessageSendClickListener(this));
        }
        // A focus listener is attached only when etMessage exists.
        if (messageInput!= null) {
            messageInput.setOnFocusChangeListener(new SendMessageFocusListener(this));
        }
    }

    @Override
    public void goBack() {
        // The parent's goBack is posted to the main thread with zero delay, and this method
        // returns at once; the display methods below use the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.goBack();
            }
        }, 0);
    }

    @Override
    public void showWaitMessage() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.showWaitMessage();
            }
        }, 0);
    }

    @Override
    protected void showLoading(final int iLoading, final int iCurrent) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.showLoading(iLoading, iCurrent);
            }
        }, 0);
    }

    @Override
    protected void showLoadingMessage(final int strLoading) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.showLoadingMessage(strLoading);
            }
        }, 0);
    }

    @Override
    protected void showLoadingWithTitle(final int arrayId, final int iCurrent) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.showLoadingWithTitle(arrayId, iCurrent);
            }
        }, 0);
    }

    @Override
    protected void hideLoading() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.hideLoading();
            }
        }, 0);
    }

    /**
     * Events are posted too, so the parent handles each one on the UI thread whatever thread
     * delivered it.
     */
    @Override
    public void onEvent(final MessageEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final GcmEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.onEvent(event);
            }
        }, 0);
    }

    /**
     * Error and message dialogs are shown from the main thread, with their arguments passed
     * through unchanged.
     */
    @Override
    public void showError(final int errorResId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.showError(errorResId);
            }
        }, 0);
    }

    @Override
    public void showErrorDialog(final int errorId, final int confirmId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.showErrorDialog(errorId, confirmId);
            }
        }, 0);
    }

    @Override
    public void showErrorMessage(final String errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.showErrorMessage(errorMessage);
            }
        }, 0);
    }

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.dismissMessageDialog();
            }
        }, 0);
    }

    @Override
    public void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.showMessageDialog(title, message);
            }
        }, 0);
    }

    /**
     * Session expiry is routed like the other events.
     */
    @Override
    public void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMessageActivity_.super.onEvent(event);
            }
        }, 0);
    }

}
