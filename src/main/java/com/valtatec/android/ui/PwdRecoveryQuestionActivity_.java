/*
 * Concrete activity that connects PwdRecoveryQuestionActivity to its layout and to the right
 * threads. onCreate installs this instance's OnViewChangedNotifier, sets appSession and then sets
 * the layout. Every setContentView overload triggers onViewChanged, which looks up the four views
 * into the parent's fields and attaches the click listeners. The parent's loading, dialog, error,
 * navigation and event methods, showRecoveryResults included, are overridden to run the parent
 * body on the main thread through UiThreadExecutor. recoverPassword is instead handed to
 * BackgroundExecutor, so the service call leaves the caller's thread.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PwdRecoveryQuestionActivity_
    extends PwdRecoveryQuestionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per instance. onCreate makes it the current notifier while the parent's
     * creation runs, so listeners registered during that time attach to this screen.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This activity is registered as a view-change listener before super.onCreate. The
        // previous notifier is put back straight afterwards, so the swap only lasts for this
        // creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appSession is assigned before super.onCreate runs, so it is already set during the
        // parent's creation code.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier swap is undone. The overridden setContentView still
        // notifies onViewChangedNotifier_ directly, which fires onViewChanged and fills the view
        // fields.
        setContentView(R.layout.layout_pwd_recovery_question);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller expects. A mismatch shows up as a
        // ClassCastException at the caller's explicit cast in onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Each overload notifies only after the content is set, so the fields are bound again
        // whenever the content is replaced.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PwdRecoveryQuestionIntentBuilder intentBuilder(Context context) {
        // Returns a builder for starting this screen from the given context.
        return new PwdRecoveryQuestionIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // The fields are reassigned on every content change, so they always point to the views of
        // the current layout.
        questionField = ((EditText) hasViews.internalFindViewById(R.id.etQuestion));
        answerField = ((EditText) hasViews.internalFindViewById(R.id.etAnswer));
        getPwdButton = ((Button) hasViews.internalFindViewById(R.id.btnGetPwd));
        cancelButton = ((Button) hasViews.internalFindViewById(R.id.btnCancel));
        // Click listeners are attached only when the button exists in the current layout.
        if (cancelButton!= null) {
            cancelButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    buttonCancelClick(view);
                }
            }
            );
            cancelButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    buttonCancelClick(view);
                }
            }
            );
        }
        if (getPwdButton!= null) {
            // A get-password click goes through buttonGetPwdClick, which validates the answer
            // before any loading or request starts.
            getPwdButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    buttonGetPwdClick(view);
                }
            }
            );
        }
    }

    @Override
    public final void goBack() {
        // goBack and the loading, dialog and event methods below share one pattern: the override
        // only hands a Runnable to UiThreadExecutor with zero delay, and the parent body runs on
        // the main thread. This lets code on the background thread call them.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.goBack();
            }
        }
        , 0L);
    }

    @Override
    public final void showWaitMessage() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.showWaitMessage();
            }
        }
        , 0L);
    }

    @Override
    protected final void showLoading(final int rsTitle, final int rsMessage) {
        // The parameters are final so the Runnable can capture them and pass them to the parent
        // unchanged.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.showLoading(rsTitle, rsMessage);
            }
        }
        , 0L);
    }

    @Override
    protected final void showLoadingMessage(final int rsMessage) {
        // Same hand-off as above, with the single message resource captured for the main-thread
        // call.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.showLoadingMessage(rsMessage);
            }
        }
        , 0L);
    }

    @Override
    protected final void showLoadingWithTitle(final int rsTitle, final int rsMessage) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.showLoadingWithTitle(rsTitle, rsMessage);
            }
        }
        , 0L);
    }

    @Override
    protected final void hideLoading() {
        // Hiding the loading indicator also goes through the main thread, so it can be requested
        // from recoverPassword's background work.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.hideLoading();
            }
        }
        , 0L);
    }

    @Override
    public final void onEvent(final MessageEvent event) {
        // Each onEvent overload passes its event to the parent on the main thread, whichever
        // thread delivered it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.onEvent(event);
            }
        }
        , 0L);
    }

    @Override
    public final void onEvent(final Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.onEvent(event);
            }
        }
        , 0L);
    }

    @Override
    public final void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.onEvent(event);
            }
        }
        , 0L);
    }

    @Override
    public final void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.onEvent(event);
            }
        }
        , 0L);
    }

    @Override
    public final void onEvent(final GcmEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.onEvent(event);
            }
        }
        , 0L);
    }

    @Override
    public final void onEvent(final ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.onEvent(event);
            }
        }
        , 0L);
    }

    @Override
    public final void onEvent(final Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.onEvent(event);
            }
        }
        , 0L);
    }

    @Override
    public final void showError(final int rsMessage) {
        // Error display is always moved onto the main thread before the parent shows anything.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.showError(rsMessage);
            }
        }
        , 0L);
    }

    @Override
    public final void showErrorDialog(final int rsTitle, final int rsMessage) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.showErrorDialog(rsTitle, rsMessage);
            }
        }
        , 0L);
    }

    @Override
    public final void showErrorMessage(final String errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.showErrorMessage(errorMessage);
            }
        }
        , 0L);
    }

    @Override
    protected final void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.dismissMessageDialog();
            }
        }
        , 0L);
    }

    @Override
    public final void showMessageDialog(final String title, final String message) {
        // Title and message strings are captured as given and shown by the parent on the main
        // thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.showMessageDialog(title, message);
            }
        }
        , 0L);
    }

    @Override
    public final void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.onEvent(event);
            }
        }
        , 0L);
    }

    @Override
    public final void showRecoveryResults(final List<String> recoveryResults) {
        // This is where recoverPassword's reply reaches the UI. The list is captured by reference
        // and read on the main thread when the Runnable runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PwdRecoveryQuestionActivity_.super.showRecoveryResults(recoveryResults);
            }
        }
        , 0L);
    }

    @Override
    public final void recoverPassword() {
        // The parent's recoverPassword, including its validation and service call, runs on a
        // BackgroundExecutor thread instead of the caller's thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // Any Throwable from the parent body, checked or unchecked, is rethrown on the
                    // background thread wrapped in a RuntimeException.
                    PwdRecoveryQuestionActivity_.super.recoverPassword();
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            }
        }
        );
    }

}
