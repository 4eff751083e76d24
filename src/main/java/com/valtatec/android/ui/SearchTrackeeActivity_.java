/*
 * Extends SearchTrackeeActivity to bind its views, keep the search state across recreation and
 * send calls to the right thread. onCreate installs this instance's notifier and registers itself
 * on it, restores searchType and searchQuery, runs the parent's onCreate, puts the previous
 * notifier back and then sets the layout. Every setContentView override then notifies, which calls
 * onViewChanged to look up the views and attach listeners. Display, dialog, event and
 * lookup-result methods are posted to the main thread through UiThreadExecutor. lookupTrackee,
 * searchTrackee, searchByType and saveResults run on BackgroundExecutor.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchTrackeeActivity_
    extends SearchTrackeeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance and notified directly by the setContentView overrides, so view
     * binding still works after onCreate has put the previous shared notifier back.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before registerOnViewChangedListener, which registers on the current
        // notifier, so this activity ends up listening on its own notifier; previousNotifier is
        // kept to undo the swap.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate so the parent's setup already has a session.
        appSession = AsyncDao.getInstance(this);
        // restore the selected search type and the last searched text
        if (savedInstanceState != null) {
            // These keys match the ones written in onSaveInstanceState. On a first launch the
            // bundle is null and both fields keep their defaults; a missing key would give 0 and
            // null.
            searchType = savedInstanceState.getInt("mDropDownListPosition");
            searchQuery = savedInstanceState.getString("searchedText");
        }
        // Runs after the restore so the parent sees the recovered searchType and searchQuery.
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations elsewhere off this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This comes after the swap is undone and still works because the override notifies
        // onViewChangedNotifier_ directly; this call is what triggers onViewChanged.
        setContentView(R.layout.search_trackee);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to the caller's type is unchecked, so a mismatch only shows as
        // ClassCastException where the result is assigned; an id absent from the layout yields
        // null.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notify only after the parent has inflated the layout, so onViewChanged finds the new
        // views; the two overloads below keep the same order.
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
     * Returns a new SearchTrackeeIntentBuilder for the given context on each call.
     */
    public static SearchTrackeeIntentBuilder intent(Context context) {
        return new SearchTrackeeIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if its id is not in the layout. The three buttons are
        // null-checked below; the spinner and the input are not.
        searchInput = ((AutoCompleteTextView) hasViews.internalFindViewById(R.id.acKeywords));
        filterSpinner = ((Spinner) hasViews.internalFindViewById(R.id.sSearchTrackee));
        resultsList = ((ListView) hasViews.internalFindViewById(R.id.listViewTrackees));
        addButton = ((Button) hasViews.internalFindViewById(R.id.btnAdd));
        // The searchButton field holds the btnCancel view and gets CancelClickListener, while the
        // btnSearch view is kept only in a local.
        searchButton = ((Button) hasViews.internalFindViewById(R.id.btnCancel));
        View view_btnSearch = hasViews.internalFindViewById(R.id.btnSearch);
        if (searchButton!= null) {
            searchButton.setOnClickListener(new CancelClickListener(this));
        }
        if (addButton!= null) {
            addButton.setOnClickListener(new AddClickListener(this));
        }
        if (view_btnSearch!= null) {
            view_btnSearch.setOnClickListener(new SearchButtonClickListener(this));
        }
        // Because there is no null check, the layout must contain sSearchTrackee and acKeywords,
        // or these calls throw NullPointerException. The activity itself serves as the spinner's
        // item-selected listener.
        filterSpinner.setOnItemSelectedListener(this);
        searchInput.setOnTouchListener(new DropDownTouchListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must stay in step with the reads in onCreate.
        outState.putInt("mDropDownListPosition", searchType);
        outState.putString("searchedText", searchQuery);
    }

    @Override
    public void goBack() {
        // The parent's method is wrapped in a Runnable and posted to the main thread with zero
        // delay. The call returns at once, and the work runs later on the UI thread whichever
        // thread called it; the display and event methods below follow this pattern.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.goBack();
            }
        }, 0);
    }

    @Override
    public void showWaitMessage() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.showWaitMessage();
            }
        }, 0);
    }

    @Override
    protected void showLoading(final int iLoading, final int iCurrent) {
        // iLoading and iCurrent reach the Runnable as final parameters, so the posted call uses
        // the values given at call time.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.showLoading(iLoading, iCurrent);
            }
        }, 0);
    }

    @Override
    protected void showLoadingMessage(final int strLoading) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.showLoadingMessage(strLoading);
            }
        }, 0);
    }

    @Override
    protected void showLoadingWithTitle(final int arrayId, final int iCurrent) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.showLoadingWithTitle(arrayId, iCurrent);
            }
        }, 0);
    }

    @Override
    protected void hideLoading() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.hideLoading();
            }
        }, 0);
    }

    @Override
    public void onEvent(final MessageEvent event) {
        // Events are handled by the parent on the UI thread even when they are delivered on
        // another thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final GcmEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void onEvent(final UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.onEvent(event);
            }
        }, 0);
    }

    @Override
    public void showError(final int errorResId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.showError(errorResId);
            }
        }, 0);
    }

    @Override
    public void showErrorDialog(final int errorId, final int confirmId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.showErrorDialog(errorId, confirmId);
            }
        }, 0);
    }

    @Override
    public void showErrorMessage(final String errorMessage) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.showErrorMessage(errorMessage);
            }
        }, 0);
    }

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.dismissMessageDialog();
            }
        }, 0);
    }

    @Override
    public void showMessageDialog(final String title, final String message) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.showMessageDialog(title, message);
            }
        }, 0);
    }

    @Override
    public void onEvent(final ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.onEvent(event);
            }
        }, 0);
    }

    /**
     * trackerId is a boxed Long and is passed through unchanged, null included.
     */
    @Override
    public void onLookupResult(final Long trackerId) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.onLookupResult(trackerId);
            }
        }, 0);
    }

    /**
     * Posting lets code on a background thread ask for a list refresh without touching views
     * there.
     */
    @Override
    public void refreshList() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.refreshList();
            }
        }, 0);
    }

    @Override
    public void showAlreadyAdded() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.showAlreadyAdded();
            }
        }, 0);
    }

    @Override
    public void showNoMatch() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SearchTrackeeActivity_.super.showNoMatch();
            }
        }, 0);
    }

    @Override
    public void lookupTrackee(final String name) {
        // The parent's lookup runs on a BackgroundExecutor worker, and this method returns without
        // waiting for it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SearchTrackeeActivity_.super.lookupTrackee(name);
                } catch (Throwable e) {
                    // Any Throwable, errors included, goes to the process default uncaught
                    // exception handler along with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void searchTrackee(final String name) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SearchTrackeeActivity_.super.searchTrackee(name);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void searchByType(final String input) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SearchTrackeeActivity_.super.searchByType(input);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void saveResults() {
        // Like the three searches above, saveResults runs off the UI thread and reports failures
        // the same way.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SearchTrackeeActivity_.super.saveResults();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
