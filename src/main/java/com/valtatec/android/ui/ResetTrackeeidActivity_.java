/*
 * Binds ResetTrackeeidActivity's views and clicks, keeps three fields across recreation, and moves
 * chosen superclass calls onto the main thread or a background thread. onCreate puts in this
 * instance's OnViewChangedNotifier while init_ and super.onCreate run, so init_ registers this
 * object as the listener. Setting the content view then calls notifyViewChanged, which runs
 * onViewChanged to find the views and attach the click listeners. The dialog, loading and event
 * methods post the superclass body through UiThreadExecutor, and checkHashTag and saveTrackeeId
 * hand theirs to BackgroundExecutor.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

public final class ResetTrackeeidActivity_ extends ResetTrackeeidActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; it holds the listener that init_ registers and is told after every
     * setContentView overload runs.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so the same one can be put back
        // once super.onCreate has run and this instance's notifier stays current only for that
        // span.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_();
        // Restored before super.onCreate so the superclass already sees the saved values; on a
        // first launch the bundle is null and the three fields keep their initial values.
        if (savedInstanceState != null) {
            publicTrackeeId = savedInstanceState.getString("initialTrackeeId");
            hashTagTrackeeId = savedInstanceState.getString("initialTagId");
            hashTagMode = savedInstanceState.getBoolean("hashtag");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is put back, but the override below notifies the field
        // viewChangedNotifier_ directly, so onViewChanged still fires here, after super.onCreate
        // has finished.
        setContentView(R.layout.layout_reset_trackee_id);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type only fails where the caller casts or
        // uses the result.
        return ((T) (findViewById(id)));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after super.setContentView, so the views exist when
        // onViewChanged looks them up.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a fresh ResetTrackeeidActivityIntentBuilder for the given context on each call.
     */
    public static ResetTrackeeidActivityIntentBuilder intent(Context context) {
        return new ResetTrackeeidActivityIntentBuilder(context);
    }

    /**
     * Must run while this instance's notifier is current, which onCreate arranges, or this
     * listener would be attached elsewhere; appSession is filled here, before super.onCreate.
     */
    private void init_() {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appSession = AsyncDao.getInstance(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup can return null if the layout lacks that id; the button fields are
        // null-checked before listeners are attached, but the text fields are stored as returned.
        trackeeIdInput = ((EditText) hasViews.internalFindViewById(R.id.etTrackeeId));
        actionHint = ((TextView) hasViews.internalFindViewById(R.id.tvSaveCancel));
        warningText = ((TextView) hasViews.internalFindViewById(R.id.tvResetWarning));
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tvTrackeeId));
        hashTagButton = ((Button) hasViews.internalFindViewById(R.id.btnSave));
        regenerateButton = ((Button) hasViews.internalFindViewById(R.id.btnRegenerate));
        userNameButton = ((Button) hasViews.internalFindViewById(R.id.btnUseUserName));
        useButton = ((Button) hasViews.internalFindViewById(R.id.btnUse));
        {
            // btnCancel is not kept in a field; it only receives its listener.
            View view = hasViews.internalFindViewById(R.id.btnCancel);
            if (view!= null) {
                view.setOnClickListener(new ResetTrackeeidActivity_ .ResetTrackeeidCancelClickListener());
            }
        }
        if (regenerateButton!= null) {
            regenerateButton.setOnClickListener(new ResetTrackeeidActivity_ .ResetTrackeeidRegenerateClickListener());
        }
        if (userNameButton!= null) {
            userNameButton.setOnClickListener(new ResetTrackeeidActivity_ .UserNameClickListener());
        }
        if (useButton!= null) {
            useButton.setOnClickListener(new ResetTrackeeidActivity_ .UseClickListener());
        }
        if (hashTagButton!= null) {
            hashTagButton.setOnClickListener(new ResetTrackeeidActivity_ .SaveClickListener());
        }
        // Called last, after every view field has been assigned.
        hideUserNameButtonIfSame();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The keys must match the ones read in onCreate, or restored fields fall back to their
        // initial values.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("initialTrackeeId", publicTrackeeId);
        savedInstanceState.putString("initialTagId", hashTagTrackeeId);
        savedInstanceState.putBoolean("hashtag", hashTagMode);
    }

    @Override
    public void goBack() {
        // Hands the superclass body to UiThreadExecutor with no delay and an empty id, so it runs
        // on the main thread whatever thread called goBack; the same pattern wraps every dialog,
        // loading and event method below.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.goBack();
            }

        }, 0L);
    }

    @Override
    public void showWaitMessage() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.showWaitMessage();
            }

        }, 0L);
    }

    @Override
    protected void showLoading(final int text, final int message) {
        // The parameters are final so the Runnable can capture them and pass them unchanged to the
        // superclass.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.showLoading(text, message);
            }

        }, 0L);
    }

    @Override
    protected void showLoadingMessage(final int message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.showLoadingMessage(message);
            }

        }, 0L);
    }

    @Override
    protected void showLoadingWithTitle(final int title, final int message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.showLoadingWithTitle(title, message);
            }

        }, 0L);
    }

    @Override
    protected void hideLoading() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.hideLoading();
            }

        }, 0L);
    }

    @Override
    public void onEvent(final MessageEvent message) {
        // Each event handler follows the same pattern, so the superclass handlers always work on
        // the main thread and may touch views.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.onEvent(message);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final Event.PermissionsNotGranted notGranted) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.onEvent(notGranted);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final GcmEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final ChannelMessageEvent message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.onEvent(message);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final Event.UnknownHostErrorEvent error) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.onEvent(error);
            }

        }, 0L);
    }

    /**
     * showError, showErrorDialog and showErrorMessage reach the superclass only through the
     * main-thread post, never directly from the caller's thread.
     */
    @Override
    public void showError(final int text) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.showError(text);
            }

        }, 0L);
    }

    @Override
    public void showErrorDialog(final int text, final int title) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.showErrorDialog(text, title);
            }

        }, 0L);
    }

    @Override
    public void showErrorMessage(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.showErrorMessage(message);
            }

        }, 0L);
    }

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.dismissMessageDialog();
            }

        }, 0L);
    }

    @Override
    public void showMessageDialog(final String text, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.showMessageDialog(text, message);
            }

        }, 0L);
    }

    @Override
    public void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public void showHashTagAvailability(final Long result) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                ResetTrackeeidActivity_.super.showHashTagAvailability(result);
            }

        }, 0L);
    }

    @Override
    public void checkHashTag() {
        // The superclass checkHashTag runs on a BackgroundExecutor thread, so the caller returns
        // at once and must not rely on its result afterwards.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, ""){


            @Override
            public void execute() {
                try {
                    ResetTrackeeidActivity_.super.checkHashTag();
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler with the
                    // executor's thread, so a failure is reported instead of being lost inside the
                    // task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void saveTrackeeId() {
        // Same pattern as checkHashTag: the save runs off the main thread, and its failures go to
        // the default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, ""){


            @Override
            public void execute() {
                try {
                    ResetTrackeeidActivity_.super.saveTrackeeId();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Each listener holds no state and only forwards the click, with the clicked view, to a method
     * of the enclosing activity.
     */
    public class ResetTrackeeidCancelClickListener
        implements View.OnClickListener
    {


        @Override
        public void onClick(View view) {
            ResetTrackeeidActivity_.this.buttonCancelClick(view);
        }

    }

    public class ResetTrackeeidRegenerateClickListener
        implements View.OnClickListener
    {


        @Override
        public void onClick(View view) {
            // Forwards to buttonRegenerateClick, attached only when btnRegenerate exists in the
            // layout.
            ResetTrackeeidActivity_.this.buttonRegenerateClick(view);
        }

    }

    /**
     * Bound to btnSave.
     */
    public class SaveClickListener
        implements View.OnClickListener
    {


        @Override
        public void onClick(View view) {
            // Bound through the hashTagButton field and forwards to btnSave.
            ResetTrackeeidActivity_.this.btnSave(view);
        }

    }

    public class UseClickListener
        implements View.OnClickListener
    {


        @Override
        public void onClick(View view) {
            // Forwards to buttonUseClick for btnUse.
            ResetTrackeeidActivity_.this.buttonUseClick(view);
        }

    }

    /**
     * Bound to btnUseUserName.
     */
    public class UserNameClickListener
        implements View.OnClickListener
    {


        @Override
        public void onClick(View view) {
            // Forwards to buttonUserUserNameClick; that button may also be hidden by
            // hideUserNameButtonIfSame after binding.
            ResetTrackeeidActivity_.this.buttonUserUserNameClick(view);
        }

    }

}
