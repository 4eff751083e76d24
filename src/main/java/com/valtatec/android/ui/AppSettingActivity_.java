/*
 * Binds the settings screen's views, injects the session, keeps the spinner fields across
 * recreation and moves work to the right thread. onCreate makes this activity's view notifier
 * current, restores instance state, runs the base onCreate, puts the previous notifier back and
 * sets the layout. setContentView then calls onViewChanged, which finds each view, attaches click
 * and check listeners and finally calls setupViews. UI-facing methods are overridden to run their
 * base version on the main thread, while saveSettings and restartTracking are submitted to a
 * background executor.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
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

public final class AppSettingActivity_
        extends AppSettingActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Receives view-changed notices for this activity; every setContentView overload triggers it
     * after the base call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Making this activity's notifier current lets the registration below attach this activity
        // to it; the previous notifier is restored once super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appSession must be set before the layout is applied, since setupViews reads
        // appSession.session.
        this.appSession = AsyncDao.getInstance(this);
        // The keys match those written in onSaveInstanceState. On a first start the field defaults
        // stay: speedUnit 1, the others 0.
        if (savedInstanceState != null) {
            speedUnit = savedInstanceState.getInt("speedUnit");
            updateIntervalSelected = savedInstanceState.getInt("updateIntervalSelected");
            updateIntervalOld = savedInstanceState.getInt("updateIntervalOld");
            appModeSelected = savedInstanceState.getInt("appModeSelected");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what fires onViewChanged, so views and listeners are bound
        // only after the base onCreate has run.
        setContentView(R.layout.layout_app_setting);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        // Lets the notifier look up views in this activity's layout.
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for building an intent that opens this screen.
     */
    public static AppSettingActivityBuilder getIntentBuilder(Context context)
    {
        return new AppSettingActivityBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // The casts are unchecked, and a missing id leaves the field null.
        tvDevice = ((TextView) hasViews.internalFindViewById(R.id.tvDevice));
        etDevice = ((TextView) hasViews.internalFindViewById(R.id.etDevice));
        cbMap = ((CheckBox) hasViews.internalFindViewById(R.id.cbMap));
        cbMessaging = ((CheckBox) hasViews.internalFindViewById(R.id.cbMessaging));
        cbTrackMe = ((CheckBox) hasViews.internalFindViewById(R.id.cbTrackMe));
        cbShowMe = ((CheckBox) hasViews.internalFindViewById(R.id.cbShowMe));
        sUpdateInterval = ((Spinner) hasViews.internalFindViewById(R.id.sUpdateInterval));
        sAppMode = ((Spinner) hasViews.internalFindViewById(R.id.sAppMode));
        sSpeedUnit = ((Spinner) hasViews.internalFindViewById(R.id.sSpeedUnit));
        btnSave = ((Button) hasViews.internalFindViewById(R.id.btnSave));
        // Cancel has no field, so only its listener is attached, and only when the layout contains
        // it.
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        if (view_btnCancel != null) {
            view_btnCancel.setOnClickListener(new AppSettingCancelClickListener(this));
        }
        if (btnSave != null) {
            btnSave.setOnClickListener(new AppSettingSaveClickListener(this));
        }
        if (cbMessaging != null) {
            cbMessaging.setOnCheckedChangeListener(new AppSettingCheckedChangeListener(this));
        }
        // Runs last, after every field above is assigned, because it styles and reads those views.
        setupViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Base state is saved first; the four ints then go under keys that match those read back
        // in onCreate.
        super.onSaveInstanceState(outState);
        outState.putInt("speedUnit", speedUnit);
        outState.putInt("updateIntervalSelected", updateIntervalSelected);
        outState.putInt("updateIntervalOld", updateIntervalOld);
        outState.putInt("appModeSelected", appModeSelected);
    }

    @Override
    public void goBack()
    {
        // Posted through UiThreadExecutor so goBack can be called from a worker thread; the call
        // returns before the base goBack runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.goBack();
            }
        }, 0L);
    }

    @Override
    public void showWaitMessage()
    {
        // Same hop to the main thread for the wait dialog. buttonSaveClick calls this and then
        // saveSettings, so the dialog is queued and the save runs in the background.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.showWaitMessage();
            }
        }, 0L);
    }

    @Override
    protected void showLoading(final int contentId, final int titleId)
    {
        // The ids are final so the Runnable can capture them and pass them on later.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.showLoading(contentId, titleId);
            }
        }, 0L);
    }

    @Override
    protected void showLoadingMessage(final int contentId)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.showLoadingMessage(contentId);
            }
        }, 0L);
    }

    @Override
    protected void showLoadingWithTitle(final int titleId, final int infoId)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.showLoadingWithTitle(titleId, infoId);
            }
        }, 0L);
    }

    @Override
    protected void hideLoading()
    {
        // Like the other dialog methods, hideLoading touches views only on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.hideLoading();
            }
        }, 0L);
    }

    @Override
    public void onEvent(final MessageEvent event)
    {
        // Bus events can arrive on the posting thread, so each onEvent override reposts its
        // handling to the main thread, where the base handler can update views.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public void onEvent(final Event.PermissionsNotGranted event)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public void onEvent(final ServerSideErrorEvent event)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public void onEvent(final ServerTimeOutEvent event)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public void onEvent(final GcmEvent event)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public void onEvent(final ChannelMessageEvent event)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public void onEvent(final Event.UnknownHostErrorEvent event)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public void showError(final int contentId)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.showError(contentId);
            }
        }, 0L);
    }

    /**
     * Error dialogs are queued to the main thread with their content and title ids.
     */
    @Override
    public void showErrorDialog(final int contentId, final int titleId)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.showErrorDialog(contentId, titleId);
            }
        }, 0L);
    }

    /**
     * The message string is captured as final and shown later on the main thread.
     */
    @Override
    public void showErrorMessage(final String content)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.showErrorMessage(content);
            }
        }, 0L);
    }

    @Override
    protected void dismissMessageDialog()
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.dismissMessageDialog();
            }
        }, 0L);
    }

    @Override
    public void showMessageDialog(final String title, final String message)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.showMessageDialog(title, message);
            }
        }, 0L);
    }

    /**
     * Session-expiry handling also runs on the main thread, after this method has returned.
     */
    @Override
    public void onEvent(final ServerSessionExpiredEvent event)
    {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                AppSettingActivity_.super.onEvent(event);
            }
        }, 0L);
    }

    @Override
    public void saveSettings()
    {
        // Runs the base saveSettings on a worker, which keeps its server call off the main thread.
        // Runtime exceptions propagate to the executor, and checked ones are dropped.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            AppSettingActivity_.super.saveSettings();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                        }
                    }
                } );
    }

    @Override
    public void restartTracking()
    {
        // The base saveSettings calls this override, so the 500 ms pause runs in a separate task
        // and does not delay the server save.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            AppSettingActivity_.super.restartTracking();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                        }
                    }
                } );
    }

}
