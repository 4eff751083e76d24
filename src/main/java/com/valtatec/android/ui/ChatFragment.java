/*
 * Base support fragment holding shared screen plumbing. It loads three typefaces once its view
 * exists and fetches the input method manager once the activity is created. It subscribes to the
 * sessionDao event helper and a connectivity receiver on resume and drops both on pause, each on a
 * background thread. The onEvent handlers react to server, network, permission and session events:
 * they close the progress dialog held in progressDialog and show error or confirm dialogs through
 * DialogHelper, tracking the current error dialog in alertDialog. openConversation fills the
 * conversation fields of sessionDao before starting MessagesActivity_.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valtatec.android.R;
import com.valtatec.android.chat.Conversation;
import com.valtatec.android.chat.ConversationListAdapterBean;
import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.dialog.ProgressBarHelper;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.ExceptionEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.receivers.NetworkStateReceiver;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;

import java.util.Random;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;

@EFragment
public class ChatFragment extends Fragment {

    public Context context;
    /**
     * This is the same object as context, cast in onAttach; a host context that is not an Activity
     * makes that cast throw ClassCastException.
     */
    public Activity activity;
    /**
     * One instance per fragment, so the receiver registered on resume is the same one unregistered
     * on pause.
     */
    public final BroadcastReceiver networkStateReceiver = new NetworkStateReceiver();
    /**
     * Each ProgressBarHelper call takes this current dialog and its return value replaces it;
     * onEvent for session expiry dismisses it and sets it to null directly.
     */
    public SweetAlertDialog2 progressDialog = null;
    /**
     * The error dialog now on screen; dismissErrorDialog closes it and resets it to null before
     * any new one is assigned.
     */
    public SweetAlertDialog2 alertDialog = null;

    public InputMethodManager inputMethodManager;

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    public Handler handler = new Handler();
    public Random random = new Random();

    /**
     * Calls setHasOptionsMenu(true) when run, so enabling the menu can be posted rather than done
     * at once.
     */
    public Runnable enableOptionsMenuTask = new ChatFragmentOptionsMenuTask(this);

    public Typeface regularTypeface;
    public Typeface mediumTypeface;
    public Typeface lightTypeface;

    /**
     * Injected by AndroidAnnotations; the register and unregister methods return early when it or
     * its eventHelper is null.
     */
    @Bean(AppDao.class)
    public AppDao sessionDao;

    @SystemService
    public LayoutInflater layoutInflater;

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each font is read from assets under fonts/ with the file name taken from a string
        // resource; a missing file makes createFromAsset fail.
        regularTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getContext().getResources().getString(R.string.roboto_regular));
        lightTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getContext().getResources().getString(R.string.roboto_light));
        mediumTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + getContext().getResources().getString(R.string.roboto_medium));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetched here rather than in onAttach, once getActivity() is known to return the created
        // activity.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onResume () {
        super.onResume();
        // The flag is static and shared by every screen using AppDao, so each resume allows
        // one new session-expired dialog.
        AppDao.sessionExpiredShown = false;
        registerListeners();
    }

    @Background
    public void registerListeners(){
        if (sessionDao == null || sessionDao.eventHelper == null) return;
        sessionDao.eventHelper.register(this);
        sessionDao.eventHelper.registerConnectivityReceiver(getActivity(), networkStateReceiver);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Undoes registerListeners, using the same fragment and receiver instance, and also runs
        // in the background.
        unregisterListeners();
    }

    @Background
    public void unregisterListeners(){
        if (sessionDao == null || sessionDao.eventHelper == null) return;
        sessionDao.eventHelper.unregister(this);
        sessionDao.eventHelper.unregisterConnectivityReceiver(getActivity(), networkStateReceiver);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
        // Kept alongside context so handlers can still reach the host after getActivity() is no
        // longer available.
        this.activity = (Activity) context;
    }

    /**
     * Hides the progress dialog, then shows a titled maintenance error; showErrorDialogWithTitle
     * also dismisses any error dialog before showing its own.
     */
    public void onEvent(Event.UnknownHostErrorEvent e) {
      hideProgressDialog();
       dismissErrorDialog();
      showErrorDialogWithTitle(R.string.ERROR_SERVER_NOT_AVAILABLE, R.string.ERROR_SERVER_NOT_AVAILABLE_DUE_TO_MAINTENANCE);
    }

    /**
     * UnknownError here is java.lang.UnknownError. Its getLocalizedMessage is null when the error
     * carries no message, and that null is passed on as the dialog text.
     */
    public void onEvent(UnknownError e) {
      hideProgressDialog();
       dismissErrorDialog();
      showErrorDialogWithText(e.getLocalizedMessage());
    }

    /**
     * Casts the host to MainActivity, so any other host activity makes this throw
     * ClassCastException.
     */
    public void showTooltip(final Object item) {
        ((MainActivity)getActivity()).showTooltip(item);
    }

    public void onEvent(Event.ReLogin e) {
        // The progress dialog is replaced by what dismissWithReloginSuccess returns, given the
        // relogin success text.
        progressDialog = ProgressBarHelper.dismissWithReloginSuccess(getActivity(), progressDialog, R.string.relogin_successfull);
    }

    /**
     * Every show method below runs on the UI thread and first dismisses the previous error dialog,
     * so alertDialog holds only the newest one.
     */
    @UiThread
    public void showErrorDialog(final int messageId) {
        dismissErrorDialog();
        alertDialog = DialogHelper.showResourceDialog(getActivity(), R.string.ERROR, messageId);
    }

    @UiThread
    public void showErrorDialogWithTitle(final int titleId, final int messageId) {
        dismissErrorDialog();
        alertDialog = DialogHelper.showResourceDialog(getActivity(), titleId, messageId);
    }

    @UiThread
    public void showErrorDialogWithText(final String messageText) {
        dismissErrorDialog();
        // Uses the same R.string.ERROR title as showErrorDialog, but with literal text in place of
        // a string resource for the message.
        alertDialog = DialogHelper.showDialog(getActivity(), getString(R.string.ERROR), messageText);
    }

    @UiThread
    protected void dismissErrorDialog(){
        DialogHelper.dismissDialog(alertDialog, true);
        // Reset so that later dismissals skip the dialog that has already been closed.
        alertDialog = null;
    }

    @UiThread
    protected void showProgressDialog(final int dismissMessage, final int interval) {
        // After the fragment detaches, getActivity() returns null, so the context saved in
        // onAttach is used instead.
        if (getActivity() != null) {
            progressDialog = ProgressBarHelper.showProgressByResource(getActivity(), progressDialog, dismissMessage, interval);
        } else {
            progressDialog = ProgressBarHelper.showProgressByResource(context, progressDialog, dismissMessage, interval);
        }
    }

    @UiThread
    protected void hideProgressDialog() {
        if (getActivity() != null) {
            progressDialog = ProgressBarHelper.dismissProgress(getActivity(), progressDialog, false);
        } else {
            progressDialog = ProgressBarHelper.dismissProgress(context, progressDialog, false);
        }
    }

    @UiThread
    public void onEvent(MessageEvent e) {
        // Handling is delegated to the event itself, which is given the current activity.
        e.handle(getActivity());
    }

    @UiThread
    public void onEvent(ServerSideErrorEvent e) {
        progressDialog = ProgressBarHelper.dismissProgress(getActivity(), progressDialog, false);
        hideProgressDialog();
        // The progress dialog is closed first, then the event handles the error with the activity
        // and sessionDao.
        e.handleError(getActivity(), sessionDao);
    }

    @UiThread
    public void onEvent(ServerTimeOutEvent e) {
        progressDialog = ProgressBarHelper.dismissProgress(getActivity(), progressDialog, false);
        hideProgressDialog();
        e.handleError(getActivity());
    }

    public void onEvent(ExceptionEvent e) {
        progressDialog = ProgressBarHelper.dismissProgress(getActivity(), progressDialog, false);
        e.handleError(getActivity(), sessionDao);
    }

    @UiThread
    public void onEvent(Event.PermissionsNotGranted e) {
        // Asks for the permissions listed in the event; the callback gets the fragment and the
        // event to act on the outcome.
        com.permission.helper.PermissionHelper.getInstance().request(this, e.permissions, new PermissionResultCallback2(this, this, e));
    }

    @UiThread
    public void onEvent(ServerSessionExpiredEvent e) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cleared even when it was already null, so the next progress call starts fresh.
        progressDialog = null;
        // The relogin dialog is shown only once until the next resume
        if (!AppDao.sessionExpiredShown) {
            AppDao.sessionExpiredShown = true;
            // The flag was set just before, so a second expiry before the next resume shows no
            // further dialog.
            DialogHelper.showConfirmDialog(getActivity(), R.string.session_expired, R.string.session_expired_relogin, false, new SessionExpiredDialogListener(this));
        }
    }

    /**
     * Runs only for a logged-in user. For a tag channel it finds the conversation by user key and
     * trackee id, otherwise by user key alone. A found conversation is wrapped in
     * conversationBean; if none is found, the bean is cleared and the trackee id is stored in
     * chatTarget instead. In both cases MessagesActivity_ is then started.
     */
    protected final void openConversation() {
        if (AppPreferences.loggedIn) {
            final Conversation conversation;
            if (MessagingHelper.isTagChannel(sessionDao.session.getTrackeeId())) {
                conversation = ChatDb.findConversation(sessionDao.session.getUserKey(), sessionDao.session.getTrackeeId());
            } else {
                conversation = ChatDb.getConversation(sessionDao.session.getUserKey());
            }
            if (conversation != null) {
                sessionDao.conversationBean = new ConversationListAdapterBean(conversation, sessionDao);
            } else {
                sessionDao.conversationBean = null;
                sessionDao.chatTarget = sessionDao.session.getTrackeeId();
            }
            MessagesActivity_.newBuilder(this).start();
        } else {
            ToastLogUtil.showToast(getActivity(), R.string.login_to_use, 0);
        }
    }
}
