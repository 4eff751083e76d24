/*
 * Binds the search fragment's views and moves its calls onto the right threads. onCreate installs
 * this fragment's OnViewChangedNotifier while the superclass creates itself, and onCreateView
 * caches the root. onViewCreated then fires the notifier, so onViewChanged looks up the five views
 * and calls setupViews. Dialog and server-event handlers are passed to UiThreadExecutor, while
 * registerListeners and unregisterListeners go through BackgroundExecutor. The static helpers and
 * private super-wrappers let separate runnable classes reach the superclass implementations.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchTrackeeFragmentViews extends SearchTrackeeFragment implements HasViews, OnViewChangedListener {
    /**
     * Root view cached from onCreateView. It is null before creation and after onDestroyView, and
     * internalFindViewById then returns null for every id.
     */
    private View cachedView;
    /**
     * Notifier owned by this fragment. onViewCreated fires it to start view binding.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the listener registration below attaches to it. The
        // previous notifier is restored after super.onCreate so it goes back into place
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The "layout_inflater" string is the platform's layout inflater service name. Both fields
        // are assigned before super.onCreate runs.
        this.layoutInflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
        this.sessionDao = AsyncDao.getInstance(getActivity());
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        if (this.cachedView == null) {
            return null;
        }
        return this.cachedView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the superclass root when one is returned, and inflates the same layout only as a
        // fallback when it is null.
        this.cachedView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.cachedView == null) {
            this.cachedView = inflater.inflate(R.layout.fragment_search_trackee, container, false);
        }
        return this.cachedView;
    }

    @Override
    public final void onDestroyView() {
        // Drops the root and every bound view reference, so the fragment holds nothing from the
        // destroyed hierarchy. The next onViewCreated binds them again.
        super.onDestroyView();
        this.cachedView = null;
        this.backButton = null;
        this.keywordsInput = null;
        this.searchButton = null;
        this.tabLayout = null;
        this.viewPager = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment as the view source, which makes onViewChanged bind the fields and
        // run setupViews after the superclass has handled the new view.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each id is looked up in cachedView. An id the layout lacks leaves its field null, and
        // setupViews dereferences all five fields.
        this.backButton = (ImageView) hasViews.internalFindViewById(R.id.searchBack);
        this.keywordsInput = (AutoCompleteTextView) hasViews.internalFindViewById(R.id.acKeywords);
        this.searchButton = (ImageView) hasViews.internalFindViewById(R.id.searchImg);
        this.tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.searchTabs);
        this.viewPager = (ViewPager) hasViews.internalFindViewById(R.id.searchViewPager);
        setupViews();
    }

    @Override
    public final void showErrorDialog(int errorResId) {
        // The parameter is copied to a final local so the anonymous runnable can capture it.
        final int i = errorResId;
        // An empty id and a delay of 0 hand the superclass call to the main thread without delay.
        // Every dialog and event override below follows the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchTrackeeFragmentViews.super.showErrorDialog(i);
            }
        }, 0);
    }

    @Override
    public final void showErrorDialogWithTitle(int titleId, int messageId) {
        UiThreadExecutor.runTask("", new SeatCountUpdateRunnable(this, titleId, messageId), 0);
    }

    @Override
    public final void showErrorDialogWithText(String msg) {
        UiThreadExecutor.runTask("", new StringUpdateRunnable(this, msg), 0);
    }

    @Override
    protected final void dismissErrorDialog() {
        UiThreadExecutor.runTask("", new RefreshRunnable2(this), 0);
    }

    @Override
    protected final void showProgressDialog(int titleId, int progressId) {
        UiThreadExecutor.runTask("", new IntPairDisplayRunnable(this, titleId, progressId), 0);
    }

    @Override
    protected final void hideProgressDialog() {
        UiThreadExecutor.runTask("", new ServerTimeOutRunnable8(this), 0);
    }

    @Override
    public final void onEvent(MessageEvent event) {
        UiThreadExecutor.runTask("", new MessageEventRunnable3(this, event), 0);
    }

    @Override
    public final void onEvent(ServerSideErrorEvent serverSideErrorEvent) {
        final ServerSideErrorEvent errorEvent = serverSideErrorEvent;
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchTrackeeFragmentViews.super.onEvent(errorEvent);
            }
        }, 0);
    }

    @Override
    public final void onEvent(ServerTimeOutEvent serverTimeOutEvent) {
        final ServerTimeOutEvent timeOutEvent = serverTimeOutEvent;
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchTrackeeFragmentViews.super.onEvent(timeOutEvent);
            }
        }, 0);
    }

    @Override
    public final void onEvent(Event.PermissionsNotGranted permissionsNotGrantedEvent) {
        final Event.PermissionsNotGranted notGrantedEvent = permissionsNotGrantedEvent;
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchTrackeeFragmentViews.super.onEvent(notGrantedEvent);
            }
        }, 0);
    }

    @Override
    public final void onEvent(ServerSessionExpiredEvent serverSessionExpiredEvent) {
        final ServerSessionExpiredEvent expiredEvent = serverSessionExpiredEvent;
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SearchTrackeeFragmentViews.super.onEvent(expiredEvent);
            }
        }, 0);
    }

    @Override
    public final void registerListeners() {
        // Registration runs as a background task. Any Throwable from it is forwarded to the
        // default uncaught exception handler for the current thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    SearchTrackeeFragmentViews.super.registerListeners();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public final void unregisterListeners() {
        // Unregistration is also queued on the background executor, through BackgroundRefreshTask.
        BackgroundExecutor.execute(new BackgroundRefreshTask(this, "", 0, ""));
    }

    // Called by the posted runnables and tasks to reach the superclass implementations.
    static void updateSeatCount(SearchTrackeeFragmentViews fragment, int titleId, int messageId) {
        fragment.superShowErrorDialogWithTitle(titleId, messageId);
    }

    static void updateResultsText(SearchTrackeeFragmentViews fragment, String msg) {
        fragment.superShowErrorDialogWithText(msg);
    }

    static void refresh(SearchTrackeeFragmentViews fragment) {
        fragment.superDismissErrorDialog();
    }

    static void displayMatchesAndFiltersCount(SearchTrackeeFragmentViews fragment, int titleId, int progressId) {
        fragment.superShowProgressDialog(titleId, progressId);
    }

    static void serverTimedout(SearchTrackeeFragmentViews fragment) {
        fragment.superHideProgressDialog();
    }

    static void handleVersionResponse(SearchTrackeeFragmentViews fragment, MessageEvent event) {
        fragment.superOnEvent(event);
    }

    static void backgroundRefresh(SearchTrackeeFragmentViews fragment) {
        fragment.superUnregisterListeners();
    }

    /**
     * Java allows super.method only inside this class, so these private wrappers give the static
     * helpers above a way to reach the superclass versions.
     */
    private void superShowErrorDialogWithTitle(int titleId, int messageId) {
        super.showErrorDialogWithTitle(titleId, messageId);
    }

    private void superShowErrorDialogWithText(String msg) {
        super.showErrorDialogWithText(msg);
    }

    private void superDismissErrorDialog() {
        super.dismissErrorDialog();
    }

    private void superShowProgressDialog(int titleId, int progressId) {
        super.showProgressDialog(titleId, progressId);
    }

    private void superHideProgressDialog() {
        super.hideProgressDialog();
    }

    private void superOnEvent(MessageEvent event) {
        super.onEvent(event);
    }

    private void superUnregisterListeners() {
        super.unregisterListeners();
    }
}
