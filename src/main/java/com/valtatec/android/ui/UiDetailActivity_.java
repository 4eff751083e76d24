/*
 * Extends UiDetailActivity with view binding, intent-extra injection and main-thread dispatch. In
 * onCreate it registers itself with its own OnViewChangedNotifier and fills appSession and the
 * extra-backed fields. After the superclass setup it sets the layout, which fires onViewChanged to
 * bind childContainer, wire the cancel button and call setupFragment. Each UI method and onEvent
 * overload is overridden to queue a runnable through UiThreadExecutor instead of acting at once.
 * Runnables reach the inherited behaviour only through the static callSuper and access$ wrappers,
 * which call private super* methods, since super calls cannot be made from another class.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

/**
 * It implements HasViews so onViewChanged can look up views through internalFindViewById. It
 * implements OnViewChangedListener so the notifier can call back after each setContentView.
 */
public final class UiDetailActivity_
  extends UiDetailActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * This is a per-instance notifier. It holds this activity as listener because onCreate makes it
   * current while registering, and the three setContentView overrides below fire it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  // Static accessors used by the UI-thread runnables to reach the superclass implementations.
  static void callSuperGoBack(UiDetailActivity_ activity) {
    // These wrappers have package visibility, so only classes in com.valtatec.android.ui can use
    // them.
    activity.superGoBack();
  }

  static void callSuperShowLoadingMessage(UiDetailActivity_ activity, int messageText) {
    activity.superShowLoadingMessage(messageText);
  }

  static void callSuperShowLoading(UiDetailActivity_ activity, int titleText, int messageText) {
    activity.superShowLoading(titleText, messageText);
  }

  static void callSuperOnEvent(UiDetailActivity_ activity, ChannelMessageEvent channelMessageEvent) {
    activity.superOnEvent(channelMessageEvent);
  }

  static void callSuperOnEvent(UiDetailActivity_ activity, Event.PermissionsNotGranted message) {
    activity.superOnEvent(message);
  }

  static void callSuperOnEvent(UiDetailActivity_ activity, Event.UnknownHostErrorEvent message) {
    activity.superOnEvent(message);
  }

  static void callSuperOnEvent(UiDetailActivity_ activity, GcmEvent message) {
    activity.superOnEvent(message);
  }

  static void callSuperOnEvent(UiDetailActivity_ activity, MessageEvent messageEvent) {
    activity.superOnEvent(messageEvent);
  }

  static void callSuperOnEvent(UiDetailActivity_ activity, ServerSessionExpiredEvent message) {
    activity.superOnEvent(message);
  }

  static void callSuperOnEvent(UiDetailActivity_ activity, ServerSideErrorEvent message) {
    activity.superOnEvent(message);
  }

  static void callSuperOnEvent(UiDetailActivity_ activity, ServerTimeOutEvent message) {
    activity.superOnEvent(message);
  }

  static void callSuperShowErrorMessage(UiDetailActivity_ activity, String message) {
    activity.superShowErrorMessage(message);
  }

  static void callSuperShowMessageDialog(UiDetailActivity_ activity, String title, String message) {
    activity.superShowMessageDialog(title, message);
  }

  static void callSuperShowWaitMessage(UiDetailActivity_ activity) {
    activity.superShowWaitMessage();
  }

  static void callSuperShowError(UiDetailActivity_ activity, int messageId) {
    activity.superShowError(messageId);
  }

  static void callSuperShowLoadingWithTitle(UiDetailActivity_ activity, int title, int message) {
    activity.superShowLoadingWithTitle(title, message);
  }

  static void callSuperHideLoading(UiDetailActivity_ activity) {
    activity.superHideLoading();
  }

  static void callSuperShowErrorDialog(UiDetailActivity_ activity, int title, int message) {
    activity.superShowErrorDialog(title, message);
  }

  static void callSuperDismissMessageDialog(UiDetailActivity_ activity) {
    activity.superDismissMessageDialog();
  }

  static void callSuperUpdateTitle(UiDetailActivity_ activity) {
    activity.superUpdateTitle();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Order matters here. The notifier swap must come before registerOnViewChangedListener, which
    // adds to whichever notifier is current. The previous notifier is restored before
    // setContentView, so listeners registered later are not attached to this one. appSession and
    // the extras are set before super.onCreate, so the superclass already sees them.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    appSession = AsyncDao.getInstance(this);
    readIntentExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after super.onCreate returns. This setContentView triggers
    // onViewChanged, so childContainer gets bound and setupFragment runs here.
    setContentView(R.layout.activity_detail);
  }

  @SuppressWarnings({
      "unchecked", "TypeParameterUnusedInFormals"
  })
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked. Asking for the wrong view type fails with ClassCastException where
    // the result is assigned, not here, and an id with no view gives null.
    return ((T)(findViewById(id)));
  }

  @Override
  public void setContentView(int resId) {
    super.setContentView(resId);
    // Each setContentView variant notifies after the view is in place. onViewChanged therefore
    // reruns, rebinding views and calling setupFragment again, on every content change.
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
   * These are entry points for building a launch intent, either from a Context or from a support
   * Fragment.
   */
  public static UiDetailIntentBuilder intent(Context context) {
    return new UiDetailIntentBuilder(context);
  }

  public static UiDetailIntentBuilder intent(Fragment supportFragment) {
    return new UiDetailIntentBuilder(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A layout without child_fragment_container leaves childContainer null, because the cast
    // accepts null, and setupFragment still runs.
    childContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.child_fragment_container));
    View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
    // The cancel button is optional. When present, each click goes to a
    // UiDetailCancelClickListener bound to this activity.
    if (view_btnCancel!= null) {
      view_btnCancel.setOnClickListener(new UiDetailCancelClickListener(this));
    }
    // Called last so it can rely on childContainer already being assigned.
    setupFragment();
  }

  /**
   * Maps extras to fields: "title" to title, "actionButtonsVisibility" to showShare and
   * "addTrackerBtn" to editable. A missing key or null extras leaves a field at its current value.
   * For example, an intent carrying only title=5 sets title to 5 and keeps showShare and editable
   * as they were.
   */
  private void readIntentExtras() {
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("title")) {
        title = ((int) extras_.getInt("title"));
      }
      if (extras_.containsKey("actionButtonsVisibility")) {
        showShare = extras_.getBoolean("actionButtonsVisibility");
      }
      if (extras_.containsKey("addTrackerBtn")) {
        editable = extras_.getBoolean("addTrackerBtn");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reading again after the new intent is stored keeps the fields in line with whatever intent
    // setIntent is given.
    readIntentExtras();
  }

  @Override
  public void goBack() {
    // This method and every override below return at once. Each wraps this activity and its
    // arguments in a runnable that UiThreadExecutor queues on the main thread with zero delay, so
    // work requested from a background thread runs later on the UI thread.
    UiThreadExecutor.runTask("", new UiDetailRefreshRunnable(this), 0L);
  }

  @Override
  public void showWaitMessage() {
    UiThreadExecutor.runTask("", new UiDetailLoadRunnable(this), 0L);
  }

  @Override
  protected void showLoading(final int titleText, final int messageText) {
    UiThreadExecutor.runTask("", new UiDetailIntRangeRunnable(this, titleText, messageText), 0L);
  }

  @Override
  protected void showLoadingMessage(final int messageText) {
    UiThreadExecutor.runTask("", new UiDetailSelectionRunnable(this, messageText), 0L);
  }

  @Override
  protected void showLoadingWithTitle(final int title, final int message) {
    UiThreadExecutor.runTask("", new UiDetailIndexPairRunnable(this, title, message), 0L);
  }

  @Override
  protected void hideLoading() {
    UiThreadExecutor.runTask("", new UiDetailSyncRunnable(this), 0L);
  }

  @Override
  public void onEvent(final MessageEvent messageEvent) {
    // Java picks among the onEvent overloads at compile time from the argument's declared type. An
    // event therefore reaches the handler for that declared type, not one for its runtime subtype.
    UiThreadExecutor.runTask("", new UiDetailMessageEventRunnable(this, messageEvent), 0L);
  }

  @Override
  public void onEvent(final Event.PermissionsNotGranted message) {
    UiThreadExecutor.runTask("", new UiDetailPermissionsDeniedRunnable(this, message), 0L);
  }

  @Override
  public void onEvent(final ServerSideErrorEvent message) {
    UiThreadExecutor.runTask("", new UiDetailServerErrorRunnable(this, message), 0L);
  }

  @Override
  public void onEvent(final ServerTimeOutEvent message) {
    UiThreadExecutor.runTask("", new UiDetailServerTimeoutRunnable(this, message), 0L);
  }

  @Override
  public void onEvent(final GcmEvent message) {
    UiThreadExecutor.runTask("", new UiDetailGcmEventRunnable(this, message), 0L);
  }

  @Override
  public void onEvent(final ChannelMessageEvent channelMessageEvent) {
    // Each event type has its own runnable class. Adding an event type means a new override, a
    // runnable, and matching superOnEvent and wrapper methods.
    UiThreadExecutor.runTask("", new UiDetailChannelMessageRunnable(this, channelMessageEvent), 0L);
  }

  @Override
  public void onEvent(final Event.UnknownHostErrorEvent message) {
    UiThreadExecutor.runTask("", new UiDetailUnknownHostRunnable(this, message), 0L);
  }

  @Override
  public void showError(final int messageId) {
    UiThreadExecutor.runTask("", new UiDetailIntRunnable(this, messageId), 0L);
  }

  @Override
  public void showErrorDialog(final int title, final int message) {
    UiThreadExecutor.runTask("", new UiDetailIntPairRunnable(this, title, message), 0L);
  }

  @Override
  public void showErrorMessage(final String message) {
    UiThreadExecutor.runTask("", new UiDetailStringRunnable(this, message), 0L);
  }

  @Override
  protected void dismissMessageDialog() {
    UiThreadExecutor.runTask("", new UiDetailVoidRunnable(this), 0L);
  }

  @Override
  public void showMessageDialog(final String title, final String message) {
    UiThreadExecutor.runTask("", new UiDetailStringPairRunnable(this, title, message), 0L);
  }

  @Override
  public void onEvent(final ServerSessionExpiredEvent message) {
    UiThreadExecutor.runTask("", new UiDetailSessionExpiredRunnable(this, message), 0L);
  }

  @Override
  public void updateTitle() {
    // The title update runs on a later main-thread pass, not before this method returns.
    UiThreadExecutor.runTask("", new UiDetailTaskRunnable(this), 0L);
  }

  private void superGoBack() {
    // These private bridges are the only place where queued work reaches UiDetailActivity's own
    // implementation. Calling the public overrides instead would just queue another runnable.
    super.goBack();
  }

  private void superShowLoadingMessage(int messageText) {
    super.showLoadingMessage(messageText);
  }

  private void superShowLoading(int titleText, int messageText) {
    super.showLoading(titleText, messageText);
  }

  private void superOnEvent(ChannelMessageEvent channelMessageEvent) {
    super.onEvent(channelMessageEvent);
  }

  private void superOnEvent(Event.PermissionsNotGranted message) {
    super.onEvent(message);
  }

  private void superOnEvent(Event.UnknownHostErrorEvent message) {
    super.onEvent(message);
  }

  private void superOnEvent(GcmEvent message) {
    super.onEvent(message);
  }

  private void superOnEvent(MessageEvent messageEvent) {
    // Each superOnEvent overload takes a distinct event type, so the static wrappers select the
    // right one by their parameter type.
    super.onEvent(messageEvent);
  }

  private void superOnEvent(ServerSessionExpiredEvent message) {
    super.onEvent(message);
  }

  private void superOnEvent(ServerSideErrorEvent message) {
    super.onEvent(message);
  }

  private void superOnEvent(ServerTimeOutEvent message) {
    super.onEvent(message);
  }

  private void superShowErrorMessage(String message) {
    super.showErrorMessage(message);
  }

  private void superShowMessageDialog(String title, String message) {
    super.showMessageDialog(title, message);
  }

  private void superShowWaitMessage() {
    super.showWaitMessage();
  }

  private void superShowError(int messageId) {
    super.showError(messageId);
  }

  private void superShowLoadingWithTitle(int title, int message) {
    super.showLoadingWithTitle(title, message);
  }

  private void superHideLoading() {
    super.hideLoading();
  }

  private void superShowErrorDialog(int title, int message) {
    super.showErrorDialog(title, message);
  }

  private void superDismissMessageDialog() {
    super.dismissMessageDialog();
  }

  private void superUpdateTitle() {
    super.updateTitle();
  }

  // Called by the posted runnables and tasks to reach the superclass implementations.
  static void access$4900(UiDetailActivity_ activity) {
    // This routes like callSuperGoBack: both wrappers end in superGoBack, so a change made in that
    // private method affects both paths.
    activity.superGoBack();
  }

  static void access$6200(UiDetailActivity_ activity) {
    activity.superShowWaitMessage();
  }

  static void access$5100(UiDetailActivity_ activity, int titleText, int messageText) {
    activity.superShowLoading(titleText, messageText);
  }

  static void access$5000(UiDetailActivity_ activity, int messageText) {
    activity.superShowLoadingMessage(messageText);
  }

  static void access$6400(UiDetailActivity_ activity, int title, int message) {
    activity.superShowLoadingWithTitle(title, message);
  }

  static void access$6500(UiDetailActivity_ activity) {
    activity.superHideLoading();
  }

  static void access$5600(UiDetailActivity_ activity, MessageEvent messageEvent) {
    activity.superOnEvent(messageEvent);
  }

  static void access$5300(UiDetailActivity_ activity, Event.PermissionsNotGranted message) {
    activity.superOnEvent(message);
  }

  static void access$5800(UiDetailActivity_ activity, ServerSideErrorEvent message) {
    activity.superOnEvent(message);
  }

  static void access$5900(UiDetailActivity_ activity, ServerTimeOutEvent message) {
    activity.superOnEvent(message);
  }

  static void access$5500(UiDetailActivity_ activity, GcmEvent message) {
    activity.superOnEvent(message);
  }

  static void access$5200(UiDetailActivity_ activity, ChannelMessageEvent channelMessageEvent) {
    activity.superOnEvent(channelMessageEvent);
  }

  static void access$5400(UiDetailActivity_ activity, Event.UnknownHostErrorEvent message) {
    activity.superOnEvent(message);
  }

  static void access$6300(UiDetailActivity_ activity, int messageId) {
    activity.superShowError(messageId);
  }

  static void access$6600(UiDetailActivity_ activity, int title, int message) {
    activity.superShowErrorDialog(title, message);
  }

  static void access$6000(UiDetailActivity_ activity, String message) {
    activity.superShowErrorMessage(message);
  }

  static void access$6700(UiDetailActivity_ activity) {
    activity.superDismissMessageDialog();
  }

  static void access$6100(UiDetailActivity_ activity, String title, String message) {
    activity.superShowMessageDialog(title, message);
  }

  static void access$5700(UiDetailActivity_ activity, ServerSessionExpiredEvent message) {
    activity.superOnEvent(message);
  }

  static void access$6800(UiDetailActivity_ activity) {
    activity.superUpdateTitle();
  }
}
