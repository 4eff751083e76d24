/*
 * Subclass of AddTrackerActivity that uses the AndroidAnnotations view notifier and executors to
 * bind the add_tracker layout's widgets and listeners. It also moves UI work to the main thread
 * and moves search and send work to a background pool. onCreate swaps in its own
 * OnViewChangedNotifier and registers itself, sets appSession, restores the search term and runs
 * the superclass onCreate. It then restores the previous notifier and sets the layout, which fires
 * onViewChanged to bind the views. Each UI-facing override posts a task instead of running the
 * superclass body inline, and the super-prefixed methods at the end give package access to those
 * bodies. searchTerm survives recreation through the "searchedText" bundle key.
 */
package com.valtatec.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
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
import com.valtatec.model.common.UserUi;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddTrackerActivity_
        extends AddTrackerActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered during this instance's onCreate; every setContentView
     * overload notifies it, so onViewChanged runs after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers first means any registration made during super.onCreate lands on this
        // instance's notifier rather than on whichever one was active; the old one is put back
        // right after super.onCreate so the swap does not leak past this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate so superclass setup can already use the session.
        appSession = AsyncDao.getInstance(this);
        // savedInstanceState is null on a fresh start; on recreation the term saved by
        // onSaveInstanceState under the same key comes back, and a missing key gives null.
        if (savedInstanceState != null) {
            searchTerm = savedInstanceState.getString("searchedText");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, yet still reaches onViewChanged, because the
        // setContentView overrides notify this instance's own notifier field directly.
        setContentView(R.layout.add_tracker);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong type is not caught here and fails with ClassCastException where
        // the caller casts or assigns the result.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the layout is in place makes the view lookups search the new content;
        // the other two overloads follow the same order.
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

    /**
     * Builder for starting this activity from a Fragment.
     */
    public static AddTrackerIntentBuilder builderFor(Fragment fragment) {
        return new AddTrackerIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null; the listener setup below guards the buttons
        // and the note and status fields, but the later unguarded calls require the layout to
        // contain the spinner, the autocomplete field, both edit fields and the send button.
        hintView = ((TextView) hasViews.internalFindViewById(R.id.tvTrackerIdtoSearch));
        userInput = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.acTrackerId));
        statusInput = ((EditText) hasViews.internalFindViewById(R.id.etStatusForTracker));
        typeSpinner = ((Spinner) hasViews.internalFindViewById(R.id.sSearchTracker));
        searchButton = ((Button) hasViews.internalFindViewById(R.id.btnSearch));
        cancelButton = ((Button) hasViews.internalFindViewById(R.id.btnCancel));
        sendButton = ((Button) hasViews.internalFindViewById(R.id.btnSend));
        noteInput = ((EditText) hasViews.internalFindViewById(R.id.etMessageForTracker));
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new AddTrackerCancelListener(this));
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(new AddTrackerSearchClickListener(this));
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new AddTrackerSendClickListener(this));
        }
        if (noteInput != null) {
            noteInput.setOnFocusChangeListener(new AddTrackerFocusChangeListener(this));
        }
        if (statusInput != null) {
            statusInput.setOnFocusChangeListener(new AddTrackerFocusChangeListenerAlt(this));
        }
        // The activity itself is the spinner's item-selected listener, so the superclass must
        // implement AdapterView.OnItemSelectedListener for this to compile.
        typeSpinner.setOnItemSelectedListener(this);
        userInput.setOnTouchListener(new AddTrackerTouchListener(this));
        // The status field, note field and send button start disabled each time views are bound,
        // including after any later setContentView call.
        statusInput.setEnabled(false);
        noteInput.setEnabled(false);
        sendButton.setEnabled(false);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The key must match the one read in onCreate, or the search term is lost when the
        // activity is recreated.
        savedInstanceState.putString("searchedText", searchTerm);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and it passes on just the result code; the returned
        // Intent is unused and other codes do nothing beyond super.
        switch (requestCode) {
            case 1:
                onDetailResult(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void goBack() {
        // Posts to the main thread with zero delay through UiThreadExecutor, so this can be called
        // from a background thread; every override from here down to showAlreadyAdded follows the
        // same pattern.
        UiThreadExecutor.runTask("", new AddTrackerReloadTask(this), 0L);
    }

    @Override
    public void showWaitMessage() {
        UiThreadExecutor.runTask("", new AddTrackerLoadTask(this), 0L);
    }

    ;

    @Override
    protected void showLoading(int title, int loadingText) {
        // Both resource ids are captured in the task object at call time.
        UiThreadExecutor.runTask("", new AddTrackerAccessRunnable5100(this, title, loadingText), 0L);
    }

    ;

    @Override
    protected void showLoadingMessage(int loadingText) {
        UiThreadExecutor.runTask("", new AddTrackerAccessRunnable5000(this, loadingText), 0L);
    }

    ;

    @Override
    protected void showLoadingWithTitle(int title, int loadingText) {
        UiThreadExecutor.runTask("", new AddTrackerPairTask(this, title, loadingText), 0L);
    }

    ;

    @Override
    protected void hideLoading() {
        UiThreadExecutor.runTask("", new AddTrackerNoArgTask(this), 0L);
    }

    ;

    @Override
    public void onEvent(MessageEvent messageEvent) {
        // The event is handled on the main thread after this method returns, not on the thread
        // that delivered it.
        UiThreadExecutor.runTask("", new AddTrackerMessageTask(this, messageEvent), 0L);
    }

    ;

    @Override
    public void onEvent(Event.PermissionsNotGranted permissionsNotGranted) {
        UiThreadExecutor.runTask("", new AddTrackerPermissionsTask(this, permissionsNotGranted), 0L);
    }

    ;

    @Override
    public void onEvent(ServerSideErrorEvent serverSideErrorEvent) {
        UiThreadExecutor.runTask("", new AddTrackerServerErrorTask(this, serverSideErrorEvent), 0L);
    }

    ;

    @Override
    public void onEvent(ServerTimeOutEvent serverTimeOutEvent) {
        UiThreadExecutor.runTask("", new AddTrackerTimeOutPoster(this, serverTimeOutEvent), 0L);
    }

    ;

    @Override
    public void onEvent(GcmEvent gcmEvent) {
        UiThreadExecutor.runTask("", new AddTrackerActivityGcmEventRunnable(this, gcmEvent), 0L);
    }

    ;

    @Override
    public void onEvent(ChannelMessageEvent channelMessageEvent) {
        UiThreadExecutor.runTask("", new AddTrackerActivityChannelMessageRunnable(this, channelMessageEvent), 0L);
    }

    ;

    @Override
    public void onEvent(Event.UnknownHostErrorEvent unknownHostErrorEvent) {
        UiThreadExecutor.runTask("", new UnknownHostErrorRunnable3(this, unknownHostErrorEvent), 0L);
    }

    ;

    @Override
    public void showError(int message) {
        UiThreadExecutor.runTask("", new AddTrackerIntRunnable(this, message), 0L);
    }

    ;

    @Override
    public void showErrorDialog(int title, int message) {
        UiThreadExecutor.runTask("", new AddTrackerIntRunnable2(this, title, message), 0L);
    }

    ;

    @Override
    public void showErrorMessage(String message) {
        UiThreadExecutor.runTask("", new AddTrackerStringRunnable(this, message), 0L);
    }

    ;

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new AddTrackerTask(this), 0L);
    }

    ;

    @Override
    public void showMessageDialog(String title, String message) {
        UiThreadExecutor.runTask("", new AddTrackerStringsRunnable(this, title, message), 0L);
    }

    ;

    @Override
    public void onEvent(ServerSessionExpiredEvent sessionExpiredEvent) {
        UiThreadExecutor.runTask("", new AddTrackerSessionExpiredRunnable(this, sessionExpiredEvent), 0L);
    }

    ;

    @Override
    public void onUserFound() {
        UiThreadExecutor.runTask("", new AddTrackerActivityRunnable(this), 0L);
    }

    ;

    @Override
    public void showAlreadyAdded() {
        UiThreadExecutor.runTask("", new AddTrackerRunnable(this), 0L);
    }

    ;

    @Override
    public void sendMessage(UserUi userUi) {
        // Runs through BackgroundExecutor and returns at once; the task holds the same userUi
        // reference, so later changes made by the caller are visible to it.
        BackgroundExecutor.execute(new AddTrackerUserTask(this, "", 0L, "", userUi));
    }

    ;

    @Override
    public void searchUser(String searchText) {
        // Each call submits its own background task with the search text captured at call time.
        BackgroundExecutor.execute(new AddTrackerExecuteTask(this, "", 0L, "", searchText));
    }

    ;

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    void superGoBack() {
        super.goBack();
    }

    void superShowWaitMessage() {
        super.showWaitMessage();
    }

    void superShowLoading(int title, int loadingText) {
        super.showLoading(title, loadingText);
    }

    void superShowLoadingMessage(int loadingText) {
        super.showLoadingMessage(loadingText);
    }

    void superShowLoadingWithTitle(int title, int loadingText) {
        super.showLoadingWithTitle(title, loadingText);
    }

    void superHideLoading() {
        super.hideLoading();
    }

    void superOnEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
    }

    void superOnEvent(Event.PermissionsNotGranted permissionsNotGranted) {
        super.onEvent(permissionsNotGranted);
    }

    void superOnEvent(ServerSideErrorEvent serverSideErrorEvent) {
        super.onEvent(serverSideErrorEvent);
    }

    void superOnEvent(ServerTimeOutEvent serverTimeOutEvent) {
        super.onEvent(serverTimeOutEvent);
    }

    void superOnEvent(GcmEvent gcmEvent) {
        super.onEvent(gcmEvent);
    }

    void superOnEvent(ChannelMessageEvent channelMessageEvent) {
        super.onEvent(channelMessageEvent);
    }

    void superOnEvent(Event.UnknownHostErrorEvent unknownHostErrorEvent) {
        super.onEvent(unknownHostErrorEvent);
    }

    void superShowError(int message) {
        super.showError(message);
    }

    void superShowErrorDialog(int title, int message) {
        super.showErrorDialog(title, message);
    }

    void superShowErrorMessage(String message) {
        super.showErrorMessage(message);
    }

    void superDismissMessageDialog() {
        super.dismissMessageDialog();
    }

    void superShowMessageDialog(String title, String message) {
        super.showMessageDialog(title, message);
    }

    void superOnEvent(ServerSessionExpiredEvent sessionExpiredEvent) {
        super.onEvent(sessionExpiredEvent);
    }

    void superOnUserFound() {
        super.onUserFound();
    }

    void superShowAlreadyAdded() {
        super.showAlreadyAdded();
    }

    void superSendMessage(UserUi userUi) {
        // These bridges run on whatever thread calls them; none of them switches threads itself.
        super.sendMessage(userUi);
    }

    void superSearchUser(String searchText) {
        super.searchUser(searchText);
    }

}
