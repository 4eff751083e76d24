/*
 * Subclass of PoiListActivity that binds the cancel button after layout, routes activity results
 * and queues the base class's UI and event callbacks on the main thread. onCreate sets appSession
 * and wraps super.onCreate with its own OnViewChangedNotifier. The
 * setContentView(R.layout.adapter_list) in the base onCreate therefore reaches the override here,
 * which fires onViewChanged. Each overridden UI or onEvent method queues a runnable built from
 * this activity and its arguments, and each package-private method at the end calls the one
 * superclass method that the matching override hides.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PoiListActivity_
  extends PoiListActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Registered while this instance's notifier is current, so this activity is the listener that
    // notifier calls.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Set before super.onCreate because the base onCreate and adapter code read appSession.
    appSession = AsyncDao.getInstance(this);
    super.onCreate(savedInstanceState);
    // Restored only after super.onCreate has set the layout; no setContentView follows here
    // because the base onCreate already makes that call.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // The base onCreate's setContentView lands in this override, so notifying here is what binds
    // btnCancel; a layout without that id leaves the listener unset.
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

  public static PoiListIntentBuilder newBuilder(Context context) {
    return new PoiListIntentBuilder(context);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    View view = hasViews.internalFindViewById(R.id.btnCancel);
    if (view!= null) {
      view.setOnClickListener(new PoiListCancelClickListener(this));
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1, the code onListItemSelected passes to startForResult, is routed;
    // resultCode goes to onSelectionResult and the data intent is not read, while other codes stop
    // after super.
    switch (requestCode) {
      case 1:
        onSelectionResult(resultCode);
        break;
      default:
        break;
    }
  }

  @Override
  public final void goBack() {
    // Queued on the main thread with zero delay and an empty id; the base goBack body is reached
    // through reloadList.
    UiThreadExecutor.runTask("", new PoiListReloadRunnable(this), 0);
  }

  @Override
  public final void showWaitMessage() {
    UiThreadExecutor.runTask("", new PoiListRefreshRunnable(this), 0);
  }

  @Override
  protected final void showLoading(final int title, final int message) {
    // title and message are resource ids, for example R.string.deleting and R.string.please_wait
    // from onEvent(Event.DeletingPoi), carried through updateRange to super.showLoading.
    UiThreadExecutor.runTask("", new PoiListRangeRunnable(this, title, message), 0);
  }

  @Override
  protected final void showLoadingMessage(final int message) {
    UiThreadExecutor.runTask("", new PoiListIndexRunnable(this, message), 0);
  }

  @Override
  protected final void showLoadingWithTitle(final int title, final int message) {
    UiThreadExecutor.runTask("", new PoiListSizeRunnable(this, title, message), 0);
  }

  @Override
  protected final void hideLoading() {
    // Reached from onEvent(Event.PoiDeleted); the base dismissal runs later through
    // dismissProgress, not inside this call.
    UiThreadExecutor.runTask("", new PoiListDismissRunnable(this), 0);
  }

  @Override
  public final void onEvent(final MessageEvent event) {
    // Whatever thread delivers the event, the base handler is queued to the main thread and runs
    // through handleMessage.
    UiThreadExecutor.runTask("", new PoiListMessageRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final Event.PermissionsNotGranted event) {
    UiThreadExecutor.runTask("", new PoiListPermissionsDeniedRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final ServerSideErrorEvent event) {
    UiThreadExecutor.runTask("", new PoiListServerErrorTask(this, event), 0);
  }

  @Override
  public final void onEvent(final ServerTimeOutEvent event) {
    UiThreadExecutor.runTask("", new PoiListTimeOutTask(this, event), 0);
  }

  @Override
  public final void onEvent(final GcmEvent event) {
    UiThreadExecutor.runTask("", new PoiListGcmEventTask(this, event), 0);
  }

  @Override
  public final void onEvent(final ChannelMessageEvent event) {
    UiThreadExecutor.runTask("", new PoiListChannelMessageTask(this, event), 0);
  }

  @Override
  public final void onEvent(final Event.UnknownHostErrorEvent event) {
    UiThreadExecutor.runTask("", new PoiListUnknownHostErrorRunnable(this, event), 0);
  }

  @Override
  public final void showError(final int error) {
    UiThreadExecutor.runTask("", new PoiListPositionRunnable(this, error), 0);
  }

  @Override
  public final void showErrorDialog(final int title, final int message) {
    UiThreadExecutor.runTask("", new PoiListTwoIntsRunnable(this, title, message), 0);
  }

  @Override
  public final void showErrorMessage(final String message) {
    UiThreadExecutor.runTask("", new PoiListStringRunnable(this, message), 0);
  }

  @Override
  protected final void dismissMessageDialog() {
    UiThreadExecutor.runTask("", new PoiListUpdateRunnable(this), 0);
  }

  @Override
  public final void showMessageDialog(final String title, final String message) {
    UiThreadExecutor.runTask("", new PoiListStringsRunnable(this, title, message), 0);
  }

  @Override
  public final void onEvent(final ServerSessionExpiredEvent event) {
    UiThreadExecutor.runTask("", new PoiListSessionExpiredRunnable(this, event), 0);
  }

  // Called by the posted runnables and tasks to reach the superclass implementations.
  void reloadList() {
    // Each forwarder calls one superclass method directly; calling the override instead would
    // queue a new runnable that calls it again, repeating without end.
    super.goBack();
  }

  void refreshList() {
    super.showWaitMessage();
  }

  void updateRange(int title, int message) {
    super.showLoading(title, message);
  }

  void selectIndex(int message) {
    super.showLoadingMessage(message);
  }

  void updateSize(int title, int message) {
    super.showLoadingWithTitle(title, message);
  }

  void handleMessage(MessageEvent event) {
    super.onEvent(event);
  }

  void handlePermissionsDenied(Event.PermissionsNotGranted event) {
    super.onEvent(event);
  }

  void handleUnknownHostError(Event.UnknownHostErrorEvent event) {
    super.onEvent(event);
  }

  void updateList() {
    super.dismissMessageDialog();
  }

  void handleSessionExpired(ServerSessionExpiredEvent event) {
    super.onEvent(event);
  }

  void dismissProgress() {
    super.hideLoading();
  }

  void handleServerError(ServerSideErrorEvent event) {
    super.onEvent(event);
  }

  void handleTimeOut(ServerTimeOutEvent event) {
    super.onEvent(event);
  }

  void handleGcmEvent(GcmEvent event) {
    super.onEvent(event);
  }

  void handleChannelMessage(ChannelMessageEvent event) {
    super.onEvent(event);
  }

  void showErrorValue(int error) {
    super.showError(error);
  }

  void showErrorPair(int title, int message) {
    super.showErrorDialog(title, message);
  }

  void showText(String message) {
    super.showErrorMessage(message);
  }

  void showTextPair(String title, String message) {
    super.showMessageDialog(title, message);
  }
}
