/*
 * Subclass of ChangePwdRecoveryActivity that binds the question, answer and save fields whenever
 * content is set, and attaches the cancel and save listeners. It sends every inherited loading,
 * dialog and event method through UiThreadExecutor so it runs on the main thread.
 * saveRecoveryInBackground is moved onto BackgroundExecutor. A failure there is logged, the
 * loading state is hidden, and the message is shown. Field binding relies on onCreate making this
 * instance's notifier current before the layout is set.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePwdRecoveryActivity_
    extends ChangePwdRecoveryActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Every setContentView override fires this notifier, which leads to onViewChanged and fresh
     * field bindings.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made current before super.onCreate so this activity registers as the view-change
        // listener. The earlier notifier is restored right after creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before base creation, so initContent and other base-class code can read
        // appSession.pwdRecovery.
        appSession = AsyncDao.getInstance(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so questionField, answerField and
        // saveButton are non-null by the time onResume sets their fonts.
        setContentView(R.layout.layout_change_pwd_recovery);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the type the caller expects decides the returned view type.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after the base class has installed the layout, so the lookups find the new
        // views.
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

    /**
     * Returns a builder for the Intent that opens this screen.
     */
    public static ChangePwdRecoveryIntentBuilder intent(Context context) {
        return new ChangePwdRecoveryIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Layout ids differ from field names: questionField is bound to etQuestion and answerField
        // to etAnswer. An id missing from the layout leaves its field null.
        questionField = ((EditText) hasViews.internalFindViewById(R.id.etQuestion));
        answerField = ((EditText) hasViews.internalFindViewById(R.id.etAnswer));
        saveButton = ((Button) hasViews.internalFindViewById(R.id.btnSave));
        {
            // Cancel is looked up only to attach its listener. The listener calls the overridden
            // buttonCancelClick, which goes straight back.
            View view = hasViews.internalFindViewById(R.id.btnCancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ChangePwdRecoveryActivity_.this.buttonCancelClick(view);
                    }

                });
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        ChangePwdRecoveryActivity_.this.buttonCancelClick(view);
                    }

                });
            }
        }
        // The save listener calls buttonSaveClick, which validates, shows the wait message, logs
        // analytics and starts the background save.
        if (saveButton!= null) {
            saveButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    ChangePwdRecoveryActivity_.this.buttonSaveClick(view);
                }

            });
        }
    }

    @Override
    public void goBack() {
        // The background save calls goBack after finishWithCleanup. This wrapper moves that call
        // onto the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.goBack();
            }

        }
        , 0);
    }

    @Override
    public void showWaitMessage() {
        // Zero delay: the base wait message is queued to the main thread as soon as the click
        // handler calls it.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.showWaitMessage();
            }

        }
        , 0);
    }

    @Override
    protected void showLoading(final int contentLayoutResId, final int messageId) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.showLoading(contentLayoutResId, messageId);
            }

        }
        , 0);
    }

    @Override
    protected void showLoadingMessage(final int messageId) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.showLoadingMessage(messageId);
            }

        }
        , 0);
    }

    @Override
    protected void showLoadingWithTitle(final int contentLayoutResId, final int titleResId) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.showLoadingWithTitle(contentLayoutResId, titleResId);
            }

        }
        , 0);
    }

    @Override
    protected void hideLoading() {
        // The background catch block calls this to clear the loading indicator after an exception.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.hideLoading();
            }

        }
        , 0);
    }

    @Override
    public void onEvent(final MessageEvent messageEvent) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.onEvent(messageEvent);
            }

        }
        , 0);
    }

    @Override
    public void onEvent(final Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.onEvent(event);
            }

        }
        , 0);
    }

    @Override
    public void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.onEvent(event);
            }

        }
        , 0);
    }

    @Override
    public void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.onEvent(event);
            }

        }
        , 0);
    }

    @Override
    public void onEvent(final GcmEvent gcmEvent) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.onEvent(gcmEvent);
            }

        }
        , 0);
    }

    @Override
    public void onEvent(final ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.onEvent(event);
            }

        }
        , 0);
    }

    @Override
    public void onEvent(final Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.onEvent(event);
            }

        }
        , 0);
    }

    @Override
    public void showError(final int contentLayoutResId) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.showError(contentLayoutResId);
            }

        }
        , 0);
    }

    @Override
    public void showErrorDialog(final int contentLayoutResId, final int titleResId) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.showErrorDialog(contentLayoutResId, titleResId);
            }

        }
        , 0);
    }

    @Override
    public void showErrorMessage(final String message) {
        // Receives either the exception message or its toString from the background catch block.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.showErrorMessage(message);
            }

        }
        , 0);
    }

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.dismissMessageDialog();
            }

        }
        , 0);
    }

    @Override
    public void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.showMessageDialog(title, message);
            }

        }
        , 0);
    }

    @Override
    public void onEvent(final ServerSessionExpiredEvent event) {
        // Session expiry is delegated to the base handler on the main thread, whichever thread
        // posts the event.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ChangePwdRecoveryActivity_.super.onEvent(event);
            }

        }
        , 0);
    }

    @Override
    public void saveRecoveryInBackground() {
        // Runs the base save on BackgroundExecutor with no delay. Validation, the session update
        // and the updatePwdRecovery call all happen off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            // Any Throwable thrown by the base save, including runtime errors from the service,
            // ends in this catch instead of escaping the task.
            public void execute() {
                try {
                    ChangePwdRecoveryActivity_.super.saveRecoveryInBackground();
                } catch (Throwable e) {
                    // The full stack trace is logged before the user sees only the message. This
                    // block does not call dismissMessageDialog.
                    Log.e("ChangePwdRecovery", "saveRecoveryInBackground failed", e);
                    hideLoading();
                    showErrorMessage(e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }

        });
    }

}
