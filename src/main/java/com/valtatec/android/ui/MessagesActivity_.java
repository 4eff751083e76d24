/*
 * Subclass of MessagesActivity that binds its views once the layout is set and moves the base
 * class's dialog, loading and event callbacks onto the main thread. onCreate makes its own
 * OnViewChangedNotifier current only while super.onCreate runs, then sets the activity_messages
 * layout. Each setContentView override fires that notifier, which calls onViewChanged to look up
 * the input, list and send views and attach listeners to them. Each overridden UI or onEvent
 * method wraps its arguments in a runnable queued through UiThreadExecutor, and the
 * package-private methods at the end reach the superclass bodies that these overrides hide.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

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

public final class MessagesActivity_
  extends MessagesActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Per-instance notifier that setContentView fires, so views are still bound after the static
   * current notifier has been restored in onCreate.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Makes this instance's notifier the static current one and keeps the old one, so the register
    // call below and any registration made during super.onCreate land here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Assigned before super.onCreate so the base class can already use appSession there.
    appSession = AsyncDao.getInstance(this);
    // The bundle is null on a first launch, so isLoaded keeps its field default.
    if (savedInstanceState!= null) {
      isLoaded = savedInstanceState.getBoolean("warningAdded");
    }
    super.onCreate(savedInstanceState);
    // Restored only after super.onCreate, so registrations made by the base onCreate are still
    // captured by this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the swap is undone; the override below still fires onViewChangedNotifier_,
    // which runs onViewChanged and fills messageInput, messageList and sendImage.
    setContentView(R.layout.activity_messages);
  }

  @Override
  public final <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: a wrong T for the id fails with ClassCastException at the caller's
    // assignment.
    return ((T) findViewById(id));
  }

  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after super.setContentView means the views exist when onViewChanged looks them up;
    // the other two overloads follow the same order.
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

  public static MessagesIntentBuilder newBuilder(Context context) {
    return new MessagesIntentBuilder(context);
  }

  public static MessagesIntentBuilder newBuilder(Fragment fragment) {
    return new MessagesIntentBuilder(fragment);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    messageInput = ((EditText) hasViews.internalFindViewById(R.id.etMessage));
    messageList = ((ListView) hasViews.internalFindViewById(R.id.listviewMessages));
    sendImage = ((ImageView) hasViews.internalFindViewById(R.id.btnSend));
    View view = hasViews.internalFindViewById(R.id.btnCancel);
    // Each lookup is null-checked, so a layout lacking one of these ids leaves that listener unset
    // instead of throwing.
    if (view!= null) {
      view.setOnClickListener(new MessagesCancelClickListener(this));
    }
    if (sendImage!= null) {
      sendImage.setOnClickListener(new SendMessageClickListener(this));
    }
    if (messageInput!= null) {
      messageInput.setOnFocusChangeListener(new FocusChangeListener(this));
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Written under the same "warningAdded" key that onCreate reads back; changing only one side
    // resets isLoaded to its field default after recreation.
    outState.putBoolean("warningAdded", isLoaded);
  }

  @Override
  public final void goBack() {
    // Queues a runnable holding this activity on the main thread with zero delay and an empty id;
    // the base goBack body is reached through cleanUp, not inside this call.
    UiThreadExecutor.runTask("", new MessagesCleanupRunnable(this), 0);
  }

  @Override
  public final void showWaitMessage() {
    UiThreadExecutor.runTask("", new MessagesLoadRunnable(this), 0);
  }

  @Override
  protected final void showLoading(final int title, final int message) {
    UiThreadExecutor.runTask("", new MessagesTwoIntUpdateRunnable(this, title, message), 0);
  }

  @Override
  protected final void showLoadingMessage(final int message) {
    UiThreadExecutor.runTask("", new MessagesIntUpdateRunnable(this, message), 0);
  }

  @Override
  protected final void showLoadingWithTitle(final int title, final int message) {
    UiThreadExecutor.runTask("", new MessagesTwoIntScrollRunnable(this, title, message), 0);
  }

  @Override
  protected final void hideLoading() {
    UiThreadExecutor.runTask("", new MessagesRefreshRunnable(this), 0);
  }

  @Override
  public final void onEvent(final MessageEvent event) {
    // Whatever thread delivers the event, the handler body is queued to the main thread; the base
    // handler runs through messageEvent.
    UiThreadExecutor.runTask("", new MessageEventRunnable9(this, event), 0);
  }

  @Override
  public final void onEvent(final Event.PermissionsNotGranted event) {
    UiThreadExecutor.runTask("", new PermissionsNotGrantedRunnable10(this, event), 0);
  }

  @Override
  public final void onEvent(final ServerSideErrorEvent event) {
    UiThreadExecutor.runTask("", new ServerErrorRunnable7(this, event), 0);
  }

  @Override
  public final void onEvent(final ServerTimeOutEvent event) {
    UiThreadExecutor.runTask("", new ServerTimeOutRunnable14(this, event), 0);
  }

  @Override
  public final void onEvent(final GcmEvent event) {
    UiThreadExecutor.runTask("", new GcmEventUiRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final ChannelMessageEvent event) {
    UiThreadExecutor.runTask("", new ChannelMessageUiRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final Event.UnknownHostErrorEvent event) {
    UiThreadExecutor.runTask("", new UnknownHostRunnable(this, event), 0);
  }

  @Override
  public final void showError(final int error) {
    UiThreadExecutor.runTask("", new MessagesIntRunnable(this, error), 0);
  }

  @Override
  public final void showErrorDialog(final int title, final int message) {
    UiThreadExecutor.runTask("", new MessagesTwoIntRunnable(this, title, message), 0);
  }

  @Override
  public final void showErrorMessage(final String message) {
    UiThreadExecutor.runTask("", new MessagesStringRunnable(this, message), 0);
  }

  @Override
  protected final void dismissMessageDialog() {
    UiThreadExecutor.runTask("", new MessagesActivityRunnable(this), 0);
  }

  @Override
  public final void showMessageDialog(final String title, final String message) {
    UiThreadExecutor.runTask("", new MessagesTwoStringRunnable(this, title, message), 0);
  }

  @Override
  public final void onEvent(final ServerSessionExpiredEvent event) {
    UiThreadExecutor.runTask("", new SessionExpiredRunnable15(this, event), 0);
  }

  // Called by the posted runnables and tasks to reach the superclass implementations.
  void cleanUp() {
    // Each forwarder calls one superclass method directly; calling the override instead would
    // queue a new runnable that calls it again, repeating without end.
    super.goBack();
  }

  void loadMessages() {
    super.showWaitMessage();
  }

  void resizeMapLayout(int title, int message) {
    super.showLoading(title, message);
  }

  void setConfirmationNeeded(int message) {
    super.showLoadingMessage(message);
  }

  void scrollMessageList(int title, int message) {
    super.showLoadingWithTitle(title, message);
  }

  void onRefresh() {
    super.hideLoading();
  }

  void messageEvent(MessageEvent event) {
    super.onEvent(event);
  }

  void permissionsNotGranted(Event.PermissionsNotGranted event) {
    super.onEvent(event);
  }

  void receiveServerError(ServerSideErrorEvent event) {
    super.onEvent(event);
  }

  void receiveServerTimeOut(ServerTimeOutEvent event) {
    super.onEvent(event);
  }

  void receiveGcmEvent(GcmEvent event) {
    super.onEvent(event);
  }

  void receiveChannelMessageEvent(ChannelMessageEvent event) {
    super.onEvent(event);
  }

  void receiveUnknownHost(Event.UnknownHostErrorEvent event) {
    super.onEvent(event);
  }

  void update(int error) {
    super.showError(error);
  }

  void setTrackerTitle(int title, int message) {
    super.showErrorDialog(title, message);
  }

  void setInstantMessageQuote(String message) {
    super.showErrorMessage(message);
  }

  void setQuoteText() {
    super.dismissMessageDialog();
  }

  void setTracker(String title, String message) {
    super.showMessageDialog(title, message);
  }

  void receiveServerSessionExpired(ServerSessionExpiredEvent event) {
    super.onEvent(event);
  }
}
