/*
 * Extends PwdRecoveryDobActivity to bind its views and click handlers once the layout is set and
 * to move methods onto the right thread. onCreate makes a per-instance view-change notifier
 * current only around super.onCreate, then sets the date-of-birth layout. That layout's
 * notification calls onViewChanged, which fills dobValueView, userNameInput and nextButton and
 * attaches listeners. UI, dialog and event methods, including openQuestionScreen, are posted to
 * the main thread. requestRecovery runs on the background executor, so the superclass's server
 * call leaves the UI thread free and its navigation returns to the main thread.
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

public final class PwdRecoveryDobActivity_ extends PwdRecoveryDobActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that carries this activity's onViewChanged registration.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previously current notifier is kept so it can be restored once super.onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the superclass and the later requestRecovery both find a
        // session.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        // Restored before the layout is set, so registrations made from now on go to the previous
        // notifier, not this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Until this call the three view fields are still null, including throughout
        // super.onCreate; this call fires onViewChanged.
        setContentView(R.layout.layout_pwd_recovery_dob);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is absent; the cast is unchecked, so a view of another type
        // fails only at the caller's cast.
        return ((T) findViewById(id));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after every layout change rebinds the view fields to the new content.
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

    public static PwdRecoveryDobIntentBuilder intent(Context context) {
        // Static entry point for building an intent that opens this activity.
        return new PwdRecoveryDobIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each field is assigned even when its id is missing, in which case it is null and the
        // matching null check below skips its listener.
        dobValueView = ((TextView) hasViews.internalFindViewById(R.id.tvDobVal));
        userNameInput = ((EditText) hasViews.internalFindViewById(R.id.etUserName));
        nextButton = ((Button) hasViews.internalFindViewById(R.id.btnNext));
        // Listeners are attached only to views the layout actually contains.
        View view_btnCancelTop = hasViews.internalFindViewById(R.id.btnCancel);
        if (view_btnCancelTop!= null) {
            view_btnCancelTop.setOnClickListener(new PwdRecoveryCancelClickListener(this));
            view_btnCancelTop.setOnClickListener(new PwdRecoveryCancelClickListenerAlt(this));
        }
        if (dobValueView!= null) {
            dobValueView.setOnClickListener(new PwdRecoveryDobRowClickListener(this));
        }
        if (nextButton!= null) {
            nextButton.setOnClickListener(new PwdRecoveryDobNextClickListener(this));
        }
    }

    @Override
    public final void goBack() {
        // Each override from here on wraps the superclass call in a Runnable that the main-thread
        // executor runs with no delay; the final parameters let the Runnable capture the
        // arguments.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.goBack();
            }

        }, 0L);
    }

    @Override
    public final void showWaitMessage() {
        // buttonNextClick calls this before queuing requestRecovery, so the wait message goes
        // through the main-thread executor while the request starts in the background.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.showWaitMessage();
            }

        }, 0L);
    }

    @Override
    protected final void showLoading(final int text, final int title) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.showLoading(text, title);
            }

        }, 0L);
    }

    @Override
    protected final void showLoadingMessage(final int messageId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.showLoadingMessage(messageId);
            }

        }, 0L);
    }

    @Override
    protected final void showLoadingWithTitle(final int textId, final int titleId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.showLoadingWithTitle(textId, titleId);
            }

        }, 0L);
    }

    @Override
    protected final void hideLoading() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.hideLoading();
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final MessageEvent event) {
        // Event handlers take the same main-thread hop, so the superclass code may update views
        // whatever thread delivered the event.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final GcmEvent gcmResponse) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.onEvent(gcmResponse);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent channelMessage) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.onEvent(channelMessage);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void showError(final int errorStringId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.showError(errorStringId);
            }

        }, 0L);
    }

    @Override
    public final void showErrorDialog(final int messageId, final int titleId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.showErrorDialog(messageId, titleId);
            }

        }, 0L);
    }

    @Override
    public final void showErrorMessage(final String errorMsg) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.showErrorMessage(errorMsg);
            }

        }, 0L);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.dismissMessageDialog();
            }

        }, 0L);
    }

    @Override
    public final void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.showMessageDialog(title, message);
            }

        }, 0L);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.onEvent(event);
            }

        }, 0L);
    }

    @Override
    public final void openQuestionScreen() {
        // requestRecovery calls this from its background thread; the hop here makes starting the
        // question screen and finishing this one happen on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PwdRecoveryDobActivity_.super.openQuestionScreen();
            }

        }, 0L);
    }

    @Override
    public final void requestRecovery() {
        // Queues the superclass request on the background executor, and buttonNextClick returns as
        // soon as it is queued. Trace: Next, validation passes, showWaitMessage is posted, this
        // task runs super.requestRecovery, the server replies with a question, and
        // openQuestionScreen is posted to the main thread.
        BackgroundExecutor.execute((new BackgroundExecutor.Task("", 0L,  "") {

            public void execute() {
                try {
                    PwdRecoveryDobActivity_.super.requestRecovery();
                } catch (final Throwable e) {
                    // A plain RuntimeException whose cause is unchecked is unwrapped so the cause
                    // propagates. Anything else is rethrown as it is, or wrapped if checked.
                    if (e.getClass() == RuntimeException.class) {
                        // For example, new RuntimeException(new IllegalStateException()) throws
                        // the IllegalStateException itself; a RuntimeException subclass fails the
                        // exact class test and falls through to be rethrown unchanged.
                        if (e.getCause() instanceof RuntimeException) {
                            throw ((RuntimeException) e.getCause());
                        }
                        if (e.getCause() instanceof Error) {
                            throw ((Error) e.getCause());
                        }
                    }
                    // Errors such as OutOfMemoryError leave unchanged.
                    if (e instanceof Error) {
                        throw ((Error) e);
                    }
                    if (e instanceof RuntimeException) {
                        throw ((RuntimeException) e);
                    }
                    // execute declares no checked exceptions, so a checked one can only leave as
                    // the cause of a new RuntimeException.
                    throw new RuntimeException(e);
                }
            }

        }));
    }
}
