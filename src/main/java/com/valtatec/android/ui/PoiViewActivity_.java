/*
 * Extends PoiViewActivity with view binding and main-thread dispatch. onCreate installs a notifier
 * for this instance, registers the activity with it, injects the AsyncDao session, runs the
 * superclass onCreate and then sets the POI layout. Each setContentView overload notifies the
 * registered listener, so onViewChanged looks up the image and text views and attaches the cancel
 * and edit click listeners. The UI-facing overrides, from loading indicators and dialogs to the
 * onEvent handlers, only wrap their arguments in a runnable handed to UiThreadExecutor. The static
 * access$ methods and private super* methods let that work reach PoiViewActivity's own
 * implementations.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.valtatec.model.common.PoiUi;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"uncheked", "unused", "cast"})
public final class PoiViewActivity_
  extends PoiViewActivity
  implements HasViews, OnViewChangedListener
{

  // One notifier per activity instance; it holds the listener registered in onCreate and is fired
  // by every setContentView overload below.
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes this instance's notifier the current static one and returns whichever
    // was current before, so the registration on the next line lands on this activity's notifier
    // and not another's.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    AsyncDao _daoAsyncDao = AsyncDao.getInstance(this);
    // The session field is filled before super.onCreate runs, so code in PoiViewActivity's
    // onCreate chain can already use it; AsyncDao.getInstance is given this activity as its
    // context.
    appSession = _daoAsyncDao;
    super.onCreate(savedInstanceState);
    // Puts back the notifier that was current before this onCreate once registration is done, so
    // the swap does not outlive this method.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after super.onCreate returns, so the view fields are still null while
    // the superclass onCreate runs; this call reaches onViewChanged through the overridden
    // setContentView.
    setContentView(R.layout.layout_poi_view);
  }

  @Override
  public final <T extends View> T internalFindViewById(int id) {
    // The generic return lets each caller pick the view type; the cast happens at the call site in
    // onViewChanged, so a view of the wrong class fails there with ClassCastException.
    return findViewById(id);
  }

  @Override
  public final void setContentView(int layoutId) {
    super.setContentView(layoutId);
    // Notifying after the superclass has set the content means onViewChanged sees the new
    // hierarchy; all three overloads do this, so replacing the content rebinds every field and
    // listener.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view,params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PoiViewActivityIntentBuilder intent(Context context) {
    // Returns a new builder bound to the given context on each call.
    return new PoiViewActivityIntentBuilder(context);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    // The field lookups are cast and stored without null checks, so an id absent from the layout
    // leaves the matching field null; only the two buttons below are guarded.
    imageMain = ((ImageView) hasViews.internalFindViewById(R.id.ivMain));
    imageMarker = ((ImageView) hasViews.internalFindViewById(R.id.ivMarker));
    latitudeText = ((TextView) hasViews.internalFindViewById(R.id.tvLatitudeValue));
    longitudeText = ((TextView) hasViews.internalFindViewById(R.id.tvLongitudeValue));
    nameText = ((TextView) hasViews.internalFindViewById(R.id.tvNameValue));
    displayNameText = ((TextView) hasViews.internalFindViewById(R.id.tvTitleValue));
    descriptionText = ((TextView) hasViews.internalFindViewById(R.id.tvStatusValue));
    titleText = ((TextView) hasViews.internalFindViewById(R.id.tvWebValue));
    View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
    View view_btnEdit = hasViews.internalFindViewById(R.id.btnEdit);
    // Click listeners are attached only when the button exists in the current layout, and each
    // listener is given this activity instance.
    if (view_btnCancel!= null) {
      view_btnCancel.setOnClickListener(new ButtonCancelClickListener(this));
    }
    if (view_btnEdit!= null) {
      view_btnEdit.setOnClickListener(new ButtonEditClickListener(this));
    }
  }

  @Override
  public final void goBack() {
    // Rather than calling super.goBack directly, the override hands a runnable holding this
    // activity to UiThreadExecutor with an empty id and a zero delay, so the work is scheduled for
    // the main thread whatever thread called it; every override down to showMainIcon follows the
    // same pattern.
    UiThreadExecutor.runTask("", new PoiResumeRunnable(this), 0);
  }

  @Override
  public final void showWaitMessage() {
    UiThreadExecutor.runTask("", new PoiBackgroundTask(this), 0);
  }

  @Override
  protected final void showLoading(final int start, final int range) {
    UiThreadExecutor.runTask("", new PoiRangeRunnable(this, start, range), 0);
  }

  @Override
  protected final void showLoadingMessage(final int messageId) {
    UiThreadExecutor.runTask("", new PoiShowRunnable(this, messageId), 0);
  }

  @Override
  protected final void showLoadingWithTitle(final int titleId, final int messageId) {
    UiThreadExecutor.runTask("", new PoiSpanRunnable(this, titleId, messageId), 0);
  }

  @Override
  protected final void hideLoading() {
    UiThreadExecutor.runTask("", new PoiStopRunnable(this), 0);
  }

  @Override
  public final void onEvent(final MessageEvent event) {
    // onEvent is overloaded per event class; the overload is picked from the argument's static
    // type at the caller, and each one posts its own runnable carrying the event.
    UiThreadExecutor.runTask("", new PoiMessageRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final PermissionsNotGranted event) {
    UiThreadExecutor.runTask("", new PoiPermissionRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final ServerSideErrorEvent event) {
    UiThreadExecutor.runTask("", new PoiErrorRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final ServerTimeOutEvent event) {
    UiThreadExecutor.runTask("", new PoiTimeoutRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final GcmEvent event) {
    UiThreadExecutor.runTask("", new PoiGcmRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final ChannelMessageEvent event) {
    UiThreadExecutor.runTask("", new PoiChannelMessageRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final UnknownHostErrorEvent event) {
    UiThreadExecutor.runTask("", new PoiUnknownHostRunnable(this, event), 0);
  }

  @Override
  public final void showError(final int messageId) {
    UiThreadExecutor.runTask("", new PoiIntRunnable(this, messageId), 0);
  }

  @Override
  public final void showErrorDialog(final int messageId, final int titleId) {
    UiThreadExecutor.runTask("", new PoiIntPairRunnable(this, messageId, titleId), 0);
  }

  @Override
  public final void showErrorMessage(final String message) {
    UiThreadExecutor.runTask("", new PoiStringRunnable(this, message), 0);
  }

  @Override
  protected final void dismissMessageDialog() {
    UiThreadExecutor.runTask("", new PoiRefreshRunnable(this), 0);
  }

  @Override
  public final void showMessageDialog(final String title, final String message) {
    UiThreadExecutor.runTask("", new PoiTwoStringRunnable(this, title, message), 0);
  }

  @Override
  public final void onEvent(final ServerSessionExpiredEvent event) {
    UiThreadExecutor.runTask("", new PoiSessionRunnable(this, event), 0);
  }

  @Override
  public final void showMainIcon(final PoiUi poi, final boolean isUpdated) {
    // Like the other posted calls, this may return before the superclass has updated any views, so
    // callers should not read the icon state right after calling it.
    UiThreadExecutor.runTask("", new PoiUpdateRunnable(this, poi, isUpdated), 0);
  }

  // Called by the posted runnables and tasks to reach the superclass implementations.
  static void access$4900(PoiViewActivity_ activity) {
    // Goes through superGoBack so that PoiViewActivity's goBack runs; calling goBack() here would
    // reach the posting override above again instead of the real work.
    activity.superGoBack();
  }

  static void access$6300(PoiViewActivity_ activity) {
    activity.superShowWaitMessage();
  }

  static void access$5100(PoiViewActivity_ activity, int start, int range) {
    activity.superShowLoading(start, range);
  }

  static void access$5000(PoiViewActivity_ activity, int messageId) {
    activity.superShowLoadingMessage(messageId);
  }

  static void access$6500(PoiViewActivity_ activity, int titleId, int messageId) {
    activity.superShowLoadingWithTitle(titleId, messageId);
  }

  static void access$6600(PoiViewActivity_ activity) {
    activity.superHideLoading();
  }

  static void access$5600(PoiViewActivity_ activity, MessageEvent event) {
    activity.superOnEvent(event);
  }

  static void access$5300(PoiViewActivity_ activity, PermissionsNotGranted event) {
    activity.superOnEvent(event);
  }

  static void access$5800(PoiViewActivity_ activity, ServerSideErrorEvent event) {
    activity.superOnEvent(event);
  }

  static void access$5900(PoiViewActivity_ activity, ServerTimeOutEvent event) {
    activity.superOnEvent(event);
  }

  static void access$5500(PoiViewActivity_ activity, GcmEvent event) {
    activity.superOnEvent(event);
  }

  static void access$5200(PoiViewActivity_ activity, ChannelMessageEvent event) {
    activity.superOnEvent(event);
  }

  static void access$5400(PoiViewActivity_ activity, UnknownHostErrorEvent event) {
    activity.superOnEvent(event);
  }

  static void access$6400(PoiViewActivity_ activity, int messageId) {
    activity.superShowError(messageId);
  }

  static void access$6700(PoiViewActivity_ activity, int messageId, int titleId) {
    activity.superShowErrorDialog(messageId, titleId);
  }

  static void access$6100(PoiViewActivity_ activity, String message) {
    activity.superShowErrorMessage(message);
  }

  static void access$6800(PoiViewActivity_ activity) {
    activity.superDismissMessageDialog();
  }

  static void access$6200(PoiViewActivity_ activity, String title, String message) {
    activity.superShowMessageDialog(title, message);
  }

  static void access$5700(PoiViewActivity_ activity, ServerSessionExpiredEvent event) {
    activity.superOnEvent(event);
  }

  static void access$6000(PoiViewActivity_ activity, PoiUi poi, boolean isUpdated) {
    activity.superShowMainIcon(poi, isUpdated);
  }

  // A static method cannot use super, so each superclass call is wrapped in a private instance
  // method that the matching access$ method invokes.
  private void superGoBack() {
    super.goBack();
  }

  private void superShowWaitMessage() {
    super.showWaitMessage();
  }

  private void superShowLoading(int start, int range) {
    super.showLoading(start, range);
  }

  private void superShowLoadingMessage(int messageId) {
    super.showLoadingMessage(messageId);
  }

  private void superShowLoadingWithTitle(int titleId, int messageId) {
    super.showLoadingWithTitle(titleId, messageId);
  }

  private void superHideLoading() {
    super.hideLoading();
  }

  private void superOnEvent(MessageEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(PermissionsNotGranted event) {
    super.onEvent(event);
  }

  private void superOnEvent(ServerSideErrorEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(ServerTimeOutEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(GcmEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(ChannelMessageEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(UnknownHostErrorEvent event) {
    super.onEvent(event);
  }

  private void superShowError(int messageId) {
    super.showError(messageId);
  }

  private void superShowErrorDialog(int messageId, int titleId) {
    super.showErrorDialog(messageId, titleId);
  }

  private void superShowErrorMessage(String message) {
    super.showErrorMessage(message);
  }

  private void superDismissMessageDialog() {
    super.dismissMessageDialog();
  }

  private void superShowMessageDialog(String title, String message) {
    super.showMessageDialog(title, message);
  }

  private void superOnEvent(ServerSessionExpiredEvent event) {
    super.onEvent(event);
  }

  private void superShowMainIcon(PoiUi poi, boolean isUpdated) {
    // super binds to PoiViewActivity's showMainIcon; the override above never calls it directly,
    // so in this class this is the only route to it.
    super.showMainIcon(poi, isUpdated);
  }
}
