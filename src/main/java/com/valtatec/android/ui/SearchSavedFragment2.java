/*
 * Extends SearchSavedFragment by moving base-class calls onto a chosen thread: registerListeners,
 * unregisterListeners and prepareSelection run the base code on a background executor, while the
 * other overridden base methods, apart from lifecycle callbacks, post a Runnable to the UI thread.
 * Every posted Runnable or Task calls a private super* method that invokes the base implementation
 * directly. The fragment also wires its views: onCreate installs its own OnViewChangedNotifier and
 * restores searchedText, onCreateView keeps the root view, and onViewCreated fires onViewChanged,
 * which looks up views by id and sets up the RecyclerView. onDestroyView drops all those view
 * references again.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.android.data.Record;

/**
 * HasViews lets the notifier look up views through internalFindViewById, and OnViewChangedListener
 * is how this fragment receives the onViewChanged callback.
 */
public final class SearchSavedFragment2 extends SearchSavedFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  /**
   * Made current only during onCreate and fired from onViewCreated; listeners registered while it
   * is current are the ones it notifies.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ =
      new org.androidannotations.api.view.OnViewChangedNotifier();
  /**
   * Root view returned by onCreateView; null before that call and after onDestroyView, which makes
   * internalFindViewById return null.
   */
  private android.view.View contentView_;

  /**
   * Returns at once; the base registerListeners runs later on a background thread via
   * LoadSavedItemsTask, so callers must not rely on its effects when this returns.
   */
  @Override public void registerListeners() {
    org.androidannotations.api.BackgroundExecutor.execute(
        new LoadSavedItemsTask(this, "", 0L, ""));
  }

  /**
   * Same pattern as registerListeners: the base unregisterListeners runs later on a background
   * thread via RemoveAllSavedTask.
   */
  @Override public void unregisterListeners() {
    org.androidannotations.api.BackgroundExecutor.execute(
        new RemoveAllSavedTask(this, "", 0L, ""));
  }

  /**
   * Like the UI-thread overrides below, this posts a Runnable to the main thread with no delay;
   * RefreshListRunnable then calls superDismissErrorDialog, so the base code runs there.
   */
  @Override protected void dismissErrorDialog() {
    org.androidannotations.api.UiThreadExecutor.runTask("", new RefreshListRunnable(this), 0);
  }

  @Override protected void showProgressDialog(int start, int count) {
    // Both ints are fixed into ItemRangeRemovedRunnable now, so the base showProgressDialog later
    // receives the values as they were at this call.
    org.androidannotations.api.UiThreadExecutor.runTask("",
        new ItemRangeRemovedRunnable(this, start, count), 0);
  }

  @Override protected void hideProgressDialog() {
    org.androidannotations.api.UiThreadExecutor.runTask("", new ReloadItemsRunnable(this), 0);
  }

  /**
   * The boolean goes through LoadingStateRunnable to the base openDetail on the UI thread.
   */
  @Override public void openDetail(boolean show) {
    org.androidannotations.api.UiThreadExecutor.runTask("", new LoadingStateRunnable(this, show),
        0);
  }

  @Override public void onSearchRequested(Record record) {
    org.androidannotations.api.UiThreadExecutor.runTask("",
        new ItemSelectedRunnable(this, record), 0);
  }

  /**
   * Each onEvent overload is chosen by the static type of its argument; for example a
   * ServerTimeOutEvent goes through ServerTimeOutRunnable6 to the superOnEvent overload for that
   * same type.
   */
  @Override public void onEvent(MessageEvent event) {
    org.androidannotations.api.UiThreadExecutor.runTask("",
        new MessageEventFragmentRunnable(this, event), 0);
  }

  @Override public void onEvent(ServerSideErrorEvent event) {
    org.androidannotations.api.UiThreadExecutor.runTask("",
        new ServerSideErrorRunnable3(this, event), 0);
  }

  @Override public void onEvent(ServerTimeOutEvent event) {
    org.androidannotations.api.UiThreadExecutor.runTask("",
        new ServerTimeOutRunnable6(this, event), 0);
  }

  @Override public void onEvent(Event.PermissionsNotGranted event) {
    org.androidannotations.api.UiThreadExecutor.runTask("",
        new PermissionsNotGrantedRunnable3(this, event), 0);
  }

  @Override public void onEvent(ServerSessionExpiredEvent event) {
    org.androidannotations.api.UiThreadExecutor.runTask("",
        new SessionExpiredRunnable7(this, event), 0);
  }

  /**
   * The position reaches the base showErrorDialog through OnItemRemovedRunnable on the UI thread.
   */
  @Override public void showErrorDialog(int position) {
    org.androidannotations.api.UiThreadExecutor.runTask("",
        new OnItemRemovedRunnable(this, position), 0);
  }

  @Override public void showErrorDialogWithTitle(int start, int count) {
    org.androidannotations.api.UiThreadExecutor.runTask("",
        new ItemRangeChangedRunnable(this, start, count), 0);
  }

  @Override public void showErrorDialogWithText(String name) {
    org.androidannotations.api.UiThreadExecutor.runTask("",
        new TextChangedRunnable(this, name), 0);
  }

  /**
   * Unlike the overrides above, the base prepareSelection runs on a background thread through
   * SaveItemTask, which holds the Record until it executes.
   */
  @Override public void prepareSelection(Record item) {
    org.androidannotations.api.BackgroundExecutor.execute(
        new SaveItemTask(this, "", 0L, "", item));
  }

  // Base implementations, run by the tasks below once they are on the right thread.
  private void superRegisterListeners() {
    // Calling super here rather than registerListeners matters: the override only queues another
    // task, so calling it from the task would queue tasks forever; the same holds for every super*
    // method below.
    super.registerListeners();
  }

  private void superUnregisterListeners() {
    super.unregisterListeners();
  }

  private void superDismissErrorDialog() {
    super.dismissErrorDialog();
  }

  private void superShowProgressDialog(int start, int count) {
    super.showProgressDialog(start, count);
  }

  private void superHideProgressDialog() {
    super.hideProgressDialog();
  }

  private void superOpenDetail(boolean show) {
    super.openDetail(show);
  }

  private void superOnSearchRequested(Record record) {
    super.onSearchRequested(record);
  }

  /**
   * Separate superOnEvent overloads keep each event type bound at compile time to the base onEvent
   * for that same type.
   */
  private void superOnEvent(MessageEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(ServerSideErrorEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(ServerTimeOutEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(Event.PermissionsNotGranted event) {
    super.onEvent(event);
  }

  private void superOnEvent(ServerSessionExpiredEvent event) {
    super.onEvent(event);
  }

  private void superShowErrorDialog(int position) {
    super.showErrorDialog(position);
  }

  private void superShowErrorDialogWithTitle(int start, int count) {
    super.showErrorDialogWithTitle(start, count);
  }

  private void superShowErrorDialogWithText(String name) {
    super.showErrorDialogWithText(name);
  }

  private void superPrepareSelection(Record item) {
    super.prepareSelection(item);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key must match the one read back in onCreate, or searchedText is lost on re-creation.
    outState.putString("searchedText", searchedText);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Makes this fragment's notifier the current one and keeps the old one to restore below;
    // registrations made in between, including by super.onCreate, attach to
    // onViewChangedNotifier_.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(
            onViewChangedNotifier_);
    // Registers this fragment so onViewChanged runs when onViewCreated fires the notifier.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    layoutInflater = (android.view.LayoutInflater) getActivity().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    // Set before super.onCreate so the base class already has both the inflater and the DAO when
    // its own onCreate runs.
    sessionDao = AsyncDao.getInstance(getActivity());
    // On first creation the bundle is null and searchedText keeps its current value; on
    // re-creation the saved text is restored before super.onCreate so the base class sees it.
    if (savedInstanceState != null) {
      searchedText = savedInstanceState.getString("searchedText");
    }
    super.onCreate(savedInstanceState);
    // Restores the earlier notifier so later registrations elsewhere no longer attach to this
    // fragment.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override public android.view.View onCreateView(android.view.LayoutInflater inflater,
      android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    // A view from the base class wins; the layout is inflated only if it returns null.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // attachToRoot is false because the fragment framework attaches the returned view to
      // container itself.
      contentView_ = inflater.inflate(R.layout.fragment_search_saved, container, false);
    }
    return contentView_;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clearing these stops the fragment from holding views of the destroyed hierarchy;
    // onViewChanged assigns them again when a new view is created.
    contentView_ = null;
    recyclerView = null;
    resultsLayout = null;
    emptyView = null;
    countView = null;
    titleView = null;
  }

  @Override public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Relies on onCreateView having set contentView_ first; notifyViewChanged then calls
    // onViewChanged with this fragment as the HasViews source.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override public <T extends android.view.View> T internalFindViewById(int id) {
    // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException at
    // the caller's assignment, not here.
    return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
  }

  @Override public void onViewChanged(
      org.androidannotations.api.view.HasViews hasViews) {
    // recyclerView and titleView are used below without null checks, so the layout must contain
    // listSavedTrackees and removeAllSaved.
    recyclerView = hasViews.internalFindViewById(R.id.listSavedTrackees)
        ;
    emptyView = hasViews.internalFindViewById(R.id.searchSavedBlank)
        ;
    resultsLayout = hasViews.internalFindViewById(R.id.searchSavedItems)
        ;
    countView = hasViews.internalFindViewById(R.id.savedItems)
        ;
    titleView = hasViews.internalFindViewById(R.id.removeAllSaved)
        ;
    // The adapter field is assigned before the RecyclerView receives it, so both refer to the same
    // instance.
    adapter = getAdapter();
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // Runs only after the layout manager and adapter are in place.
    refreshView();
    // The fragment itself is the click listener, so its base class must implement
    // View.OnClickListener.
    titleView.setOnClickListener(this);
  }

  /**
   * Static nested Runnables hold the fragment explicitly; each run calls one super* method with
   * the arguments fixed at construction, on the thread that runs it.
   */
  private static final class OnItemRemovedRunnable implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final int position;

    private OnItemRemovedRunnable(SearchSavedFragment2 searchSavedFragment2, int position) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.position = position;
    }

    @Override public void run() {
      // Reached from showErrorDialog, so the base version receives the position on the UI thread.
      searchSavedFragment2.superShowErrorDialog(position);
    }
  }

  private static final class ItemRangeChangedRunnable implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final int start;

    private final int count;

    private ItemRangeChangedRunnable(SearchSavedFragment2 searchSavedFragment2, int start,
        int count) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.start = start;
      this.count = count;
    }

    @Override public void run() {
      // Reached from showErrorDialogWithTitle with the same start and count.
      searchSavedFragment2.superShowErrorDialogWithTitle(start, count);
    }
  }

  private static final class TextChangedRunnable implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final String name;

    private TextChangedRunnable(SearchSavedFragment2 searchSavedFragment2, String name) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.name = name;
    }

    @Override public void run() {
      searchSavedFragment2.superShowErrorDialogWithText(name);
    }
  }

  private static final class RefreshListRunnable implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private RefreshListRunnable(SearchSavedFragment2 searchSavedFragment2) {
      this.searchSavedFragment2 = searchSavedFragment2;
    }

    @Override public void run() {
      // Reached from dismissErrorDialog; despite the class name it calls superDismissErrorDialog.
      searchSavedFragment2.superDismissErrorDialog();
    }
  }

  private static final class ItemRangeRemovedRunnable implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final int start;

    private final int count;

    private ItemRangeRemovedRunnable(SearchSavedFragment2 searchSavedFragment2, int start,
        int count) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.start = start;
      this.count = count;
    }

    @Override public void run() {
      searchSavedFragment2.superShowProgressDialog(start, count);
    }
  }

  private static final class ReloadItemsRunnable implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private ReloadItemsRunnable(SearchSavedFragment2 searchSavedFragment2) {
      this.searchSavedFragment2 = searchSavedFragment2;
    }

    @Override public void run() {
      // Reached from hideProgressDialog; despite the class name it calls superHideProgressDialog.
      searchSavedFragment2.superHideProgressDialog();
    }
  }

  private static final class LoadingStateRunnable implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final boolean show;

    private LoadingStateRunnable(SearchSavedFragment2 searchSavedFragment2, boolean show) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.show = show;
    }

    @Override public void run() {
      searchSavedFragment2.superOpenDetail(show);
    }
  }

  private static final class ItemSelectedRunnable implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final Record record;

    private ItemSelectedRunnable(SearchSavedFragment2 searchSavedFragment2, Record record) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.record = record;
    }

    @Override public void run() {
      searchSavedFragment2.superOnSearchRequested(record);
    }
  }

  private static final class MessageEventFragmentRunnable implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final MessageEvent event;

    private MessageEventFragmentRunnable(SearchSavedFragment2 searchSavedFragment2,
        MessageEvent event) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.event = event;
    }

    @Override public void run() {
      searchSavedFragment2.superOnEvent(event);
    }
  }

  private static final class ServerSideErrorRunnable3 implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final ServerSideErrorEvent event;

    private ServerSideErrorRunnable3(SearchSavedFragment2 searchSavedFragment2,
        ServerSideErrorEvent event) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.event = event;
    }

    @Override public void run() {
      searchSavedFragment2.superOnEvent(event);
    }
  }

  private static final class ServerTimeOutRunnable6 implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final ServerTimeOutEvent event;

    private ServerTimeOutRunnable6(SearchSavedFragment2 searchSavedFragment2,
        ServerTimeOutEvent event) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.event = event;
    }

    @Override public void run() {
      searchSavedFragment2.superOnEvent(event);
    }
  }

  private static final class PermissionsNotGrantedRunnable3 implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final Event.PermissionsNotGranted event;

    private PermissionsNotGrantedRunnable3(SearchSavedFragment2 searchSavedFragment2,
        Event.PermissionsNotGranted event) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.event = event;
    }

    @Override public void run() {
      searchSavedFragment2.superOnEvent(event);
    }
  }

  private static final class SessionExpiredRunnable7 implements Runnable {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final ServerSessionExpiredEvent event;

    private SessionExpiredRunnable7(SearchSavedFragment2 searchSavedFragment2,
        ServerSessionExpiredEvent event) {
      this.searchSavedFragment2 = searchSavedFragment2;
      this.event = event;
    }

    @Override public void run() {
      searchSavedFragment2.superOnEvent(event);
    }
  }

  /**
   * Background tasks run on the BackgroundExecutor rather than the UI thread; this one is queued
   * by registerListeners.
   */
  private static final class LoadSavedItemsTask extends org.androidannotations.api.BackgroundExecutor.Task {

    private final SearchSavedFragment2 searchSavedFragment2;

    private LoadSavedItemsTask(SearchSavedFragment2 searchSavedFragment2, String id, long delay,
        String tag) {
      // The id, delay and tag given at construction are passed unchanged to the executor's Task.
      super(id, delay, tag);
      this.searchSavedFragment2 = searchSavedFragment2;
    }

    @Override public void execute() {
      try {
        searchSavedFragment2.superRegisterListeners();
      } catch (Throwable e) {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }
    }
  }

  private static final class RemoveAllSavedTask extends org.androidannotations.api.BackgroundExecutor.Task {

    private final SearchSavedFragment2 searchSavedFragment2;

    private RemoveAllSavedTask(SearchSavedFragment2 searchSavedFragment2, String id, long delay,
        String tag) {
      super(id, delay, tag);
      this.searchSavedFragment2 = searchSavedFragment2;
    }

    @Override public void execute() {
      try {
        // Queued by unregisterListeners; failures follow the same handling as LoadSavedItemsTask.
        searchSavedFragment2.superUnregisterListeners();
      } catch (Throwable e) {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }
    }
  }

  private static final class SaveItemTask extends org.androidannotations.api.BackgroundExecutor.Task {

    private final SearchSavedFragment2 searchSavedFragment2;

    private final Record item;

    private SaveItemTask(SearchSavedFragment2 searchSavedFragment2, String id, long delay,
        String tag, Record item) {
      super(id, delay, tag);
      this.searchSavedFragment2 = searchSavedFragment2;
      this.item = item;
    }

    @Override public void execute() {
      try {
        // Queued by prepareSelection; item is the Record that was given to that call.
        searchSavedFragment2.superPrepareSelection(item);
      } catch (Throwable e) {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }
    }
  }
}
