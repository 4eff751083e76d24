/*
 * Extends ListBeanActivity by binding its three buttons once a layout is set, attaching their
 * click listeners, and routing calls onto the right thread. UI work such as showLoading,
 * hideLoading, refreshUi, the dialogs and the onEvent handlers is posted to the main thread
 * through UiThreadExecutor. countHashtagUsers and reloadBean are queued on BackgroundExecutor and
 * return at once. The static intent method returns a ListBeanActivityIntentBuilder for a given
 * context.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

public final class ListBeanActivity_ extends ListBeanActivity implements HasViews, OnViewChangedListener {
  /**
   * Each instance has its own notifier, and every setContentView overload fires it so that
   * onViewChanged rebinds the views.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This instance's notifier is swapped in and this activity registered on it before the parent
    // onCreate runs, so the layout set there reaches onViewChanged. appSession is assigned first
    // so parent code can use it. The previous notifier is restored afterwards, which keeps the
    // registration scoped to this call.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    appSession = AsyncDao.getInstance(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Plain findViewById; onViewChanged reaches it through the HasViews interface.
    return findViewById(id);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Each overload notifies only after the content is in place, because earlier lookups would
    // find no views.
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

  public static ListBeanActivityIntentBuilder intent(Context context) {
    return new ListBeanActivityIntentBuilder(context);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id missing from the layout leaves its field null, and the checks below then skip that
    // button's listener. Setting the content again repeats the binding and reattaches the
    // listeners.
    moreButton = ((Button) hasViews.internalFindViewById(R.id.btnMore));
    cancelButton = ((Button) hasViews.internalFindViewById(R.id.btnCancel));
    blockButton = ((Button) hasViews.internalFindViewById(R.id.btnBlock));
    {
      View view = cancelButton;
      if (view!= null) {
        view.setOnClickListener(new ListBeanCancelButtonListener(this));
        view.setOnClickListener(new ListBeanActivityCancelClickListener(this));
      }
    }
    {
      View view = moreButton;
      if (view!= null) {
        view.setOnClickListener(new ListBeanActivityMoreClickListener(this));
      }
    }
    {
      View view = blockButton;
      if (view!= null) {
        view.setOnClickListener(new ListBeanActivityBlockClickListener(this));
      }
    }
  }

  @Override
  public void goBack() {
    // Each UI override passes an empty id and zero delay to UiThreadExecutor.runTask, so the
    // parent's work runs on the main thread with no added delay, whatever thread the caller is on.
    UiThreadExecutor.runTask("", new ListBeanActivityStartRunnable(this), 0L);
  }

  @Override
  public void showWaitMessage() {
    UiThreadExecutor.runTask("", new ListBeanActivityRetryRunnable(this), 0L);
  }

  @Override
  protected void showLoading(final int message, final int title) {
    // Receives the message and title resource ids from buttonMoreClick unchanged.
    UiThreadExecutor.runTask("", new ListBeanActivityBoundsRunnable(this, message, title), 0L);
  }

  @Override
  protected void showLoadingMessage(final int progressValue) {
    UiThreadExecutor.runTask("", new ListBeanActivityPositionRunnable(this, progressValue), 0L);
  }

  @Override
  protected void showLoadingWithTitle(final int progressMax, final int progressTitle) {
    UiThreadExecutor.runTask("", new ListBeanActivitySpanRunnable(this, progressMax, progressTitle), 0L);
  }

  @Override
  protected void hideLoading() {
    // countHashtagUsers calls hideLoading from a background thread, which is why this call must
    // reach the main thread.
    UiThreadExecutor.runTask("", new ListBeanActivityRefreshRunnable(this), 0L);
  }

  @Override
  public void onEvent(final MessageEvent messageEvent) {
    // Each event is carried into its own runnable, so the parent's handling runs on the main
    // thread whichever thread delivers the event.
    UiThreadExecutor.runTask("", new ListBeanActivityMessageEventRunnable(this, messageEvent), 0L);
  }

  @Override
  public void onEvent(final PermissionsNotGranted msgEvent) {
    UiThreadExecutor.runTask("", new ListBeanActivityPermissionsDeniedRunnable(this, msgEvent), 0L);
  }

  @Override
  public void onEvent(final ServerSideErrorEvent msgEvent) {
    UiThreadExecutor.runTask("", new ListBeanActivityServerErrorRunnable(this, msgEvent), 0L);
  }

  @Override
  public void onEvent(final ServerTimeOutEvent msgEvent) {
    UiThreadExecutor.runTask("", new ListBeanActivityServerTimeoutRunnable(this, msgEvent), 0L);
  }

  @Override
  public void onEvent(final GcmEvent msgEvent) {
    UiThreadExecutor.runTask("", new ListBeanActivityGcmEventRunnable(this, msgEvent), 0L);
  }

  @Override
  public void onEvent(final ChannelMessageEvent msgEvent) {
    UiThreadExecutor.runTask("", new ListBeanActivityChannelMessageRunnable(this, msgEvent), 0L);
  }

  @Override
  public void onEvent(final UnknownHostErrorEvent msgEvent) {
    UiThreadExecutor.runTask("", new ListBeanActivityUnknownHostRunnable(this, msgEvent), 0L);
  }

  @Override
  public void showError(final int msgResourceId) {
    UiThreadExecutor.runTask("", new ListBeanActivityIndexRunnable(this, msgResourceId), 0L);
  }

  @Override
  public void showErrorDialog(final int errorMsgKey, final int errorMsgTitleKey) {
    UiThreadExecutor.runTask("", new ListBeanActivityRangeRunnable(this, errorMsgKey, errorMsgTitleKey), 0L);
  }

  @Override
  public void showErrorMessage(final String sErrMsg) {
    UiThreadExecutor.runTask("", new ListBeanActivityTextRunnable(this, sErrMsg), 0L);
  }

  @Override
  protected void dismissMessageDialog() {
    UiThreadExecutor.runTask("", new ListBeanActivityDismissRunnable(this), 0L);
  }

  @Override
  public void showMessageDialog(final String title, final String message) {
    // countHashtagUsers calls this from its background thread with the count as title.
    UiThreadExecutor.runTask("", new ListBeanActivityLabelRunnable(this, title, message), 0L);
  }

  @Override
  public void onEvent(final ServerSessionExpiredEvent msgEvent) {
    UiThreadExecutor.runTask("", new ListBeanActivitySessionExpiredRunnable(this, msgEvent), 0L);
  }

  @Override
  public void refreshUi() {
    // reloadBean calls this from the background. The list rebuild, or the result-and-leave path,
    // therefore happens on the main thread.
    UiThreadExecutor.runTask("", new ListBeanActivityStopRunnable(this), 0L);
  }

  @Override
  public void countHashtagUsers(final String tag) {
    // The tag is passed into the task. An empty id and serial and zero delay are given to
    // BackgroundExecutor.
    BackgroundExecutor.execute(new ListBeanActivityPayloadTask(this, "", 0L, "", tag));
  }

  @Override
  public void reloadBean() {
    // Each More click queues one task; the button is hidden only once refreshUi has run.
    BackgroundExecutor.execute(new ListBeanActivityLoadTask(this, "", 0L, ""));
  }

  // Bridges that let the posted runnables and tasks reach the superclass implementations.
  void superGoBack() {
    // Calls the parent's goBack directly, without the posting done by the override.
    super.goBack();
  }

  void superShowWaitMessage() {
    super.showWaitMessage();
  }

  void superShowLoading(int message, int title) {
    super.showLoading(message, title);
  }

  void superShowLoadingMessage(int progressValue) {
    super.showLoadingMessage(progressValue);
  }

  void superShowLoadingWithTitle(int progressMax, int progressTitle) {
    super.showLoadingWithTitle(progressMax, progressTitle);
  }

  void superHideLoading() {
    // Runs the parent's hideLoading directly, so it touches views and belongs on the main thread.
    super.hideLoading();
  }

  void superOnEvent(MessageEvent messageEvent) {
    super.onEvent(messageEvent);
  }

  void superOnEvent(PermissionsNotGranted msgEvent) {
    super.onEvent(msgEvent);
  }

  void superOnEvent(ServerSideErrorEvent msgEvent) {
    super.onEvent(msgEvent);
  }

  void superOnEvent(ServerTimeOutEvent msgEvent) {
    super.onEvent(msgEvent);
  }

  void superOnEvent(GcmEvent msgEvent) {
    super.onEvent(msgEvent);
  }

  void superOnEvent(ChannelMessageEvent msgEvent) {
    super.onEvent(msgEvent);
  }

  void superOnEvent(UnknownHostErrorEvent msgEvent) {
    super.onEvent(msgEvent);
  }

  void superShowError(int msgResourceId) {
    super.showError(msgResourceId);
  }

  void superShowErrorDialog(int errorMsgKey, int errorMsgTitleKey) {
    super.showErrorDialog(errorMsgKey, errorMsgTitleKey);
  }

  void superShowErrorMessage(String sErrMsg) {
    super.showErrorMessage(sErrMsg);
  }

  void superDismissMessageDialog() {
    super.dismissMessageDialog();
  }

  void superShowMessageDialog(String title, String message) {
    super.showMessageDialog(title, message);
  }

  void superOnEvent(ServerSessionExpiredEvent msgEvent) {
    super.onEvent(msgEvent);
  }

  void superRefreshUi() {
    // Runs the parent's refreshUi directly, without the posting done by the override. Because it
    // touches views, it must run on the main thread.
    super.refreshUi();
  }

  void superCountHashtagUsers(String tag) {
    // Runs the parent's service call in whatever thread calls it, so it belongs off the main
    // thread.
    super.countHashtagUsers(tag);
  }

  void superReloadBean() {
    // Runs the parent's service fetch in the calling thread and then calls refreshUi, which goes
    // through the posting override above.
    super.reloadBean();
  }

}
