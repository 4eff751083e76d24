/*
 * Extends PoliciesActivity with view binding and main-thread dispatch. onCreate swaps in this
 * instance's notifier to register the activity, injects the AsyncDao session before the superclass
 * onCreate, restores the old notifier and sets the policies layout. The setContentView overloads
 * then notify onViewChanged, which binds the two checkboxes and the save button and wires four
 * click listeners. The dialog, loading and onEvent overrides each wrap their arguments in a
 * runnable for UiThreadExecutor, and the package-private methods at the end give that work a way
 * into PoliciesActivity's implementations.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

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

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"uncheked", "unused", "cast"})
public final class PoliciesActivity_
  extends PoliciesActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The static current notifier is this instance's one for the length of onCreate, so the
    // registration just after it, and any made during super.onCreate, attach to this activity.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    AsyncDao _daoAsyncDao = AsyncDao.getInstance(this);
    // Assigned before super.onCreate so the superclass onCreate chain already has a session to
    // work with.
    appSession = _daoAsyncDao;
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Views exist only from this call on; PoliciesActivity code that reads termsCheckBox or
    // saveButton before this point sees null.
    setContentView(R.layout.layout_policies);
  }

  @Override
  public final <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  @Override
  public final void setContentView(int layoutId) {
    super.setContentView(layoutId);
    // Notifying after the content is set lets onViewChanged bind against the new hierarchy; the
    // other two overloads do the same.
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

  public static PoliciesActivityIntentBuilder intent(Context context) {
    return new PoliciesActivityIntentBuilder(context);
  }

  @Override
  public final void onViewChanged(HasViews hasViews) {
    // The checkbox and button lookups are cast and stored without checks, so a missing id leaves
    // its field null for onResume and buttonSaveClick.
    termsCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.cbTerms));
    privacyCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.cbPrivacy));
    saveButton = ((Button) hasViews.internalFindViewById(R.id.btnSave));
    View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
    View view_tvTerms = hasViews.internalFindViewById(R.id.tvTerms);
    View view_tvPrivacy = hasViews.internalFindViewById(R.id.tvPrivacy);
    // Each listener is attached only when its view is found, and each receives this activity.
    if (view_btnCancel!= null) {
      view_btnCancel.setOnClickListener(new PoliciesCancelClickListener(this));
    }
    if (view_tvTerms!= null) {
      view_tvTerms.setOnClickListener(new PoliciesTermsClickListener(this));
    }
    if (view_tvPrivacy!= null) {
      view_tvPrivacy.setOnClickListener(new PoliciesPrivacyClickListener(this));
    }
    // The save button is both a bound field and a click target, so when the field is null no save
    // listener is attached either.
    if (saveButton!= null) {
      saveButton.setOnClickListener(new PoliciesSaveClickListener(this));
    }
  }

  @Override
  public final void goBack() {
    // goBack and every override after it post a runnable holding this activity and its arguments
    // through UiThreadExecutor with an empty id and zero delay, instead of running the superclass
    // code on the caller's thread.
    UiThreadExecutor.runTask("", new PoliciesStopRunnable(this), 0);
  }

  @Override
  public final void showWaitMessage() {
    UiThreadExecutor.runTask("", new PoliciesDismissRunnable(this), 0);
  }

  @Override
  protected final void showLoading(final int start, final int range) {
    UiThreadExecutor.runTask("", new PoliciesIntPairRunnable(this, start, range), 0);
  }

  @Override
  protected final void showLoadingMessage(final int messageId) {
    UiThreadExecutor.runTask("", new PoliciesSingleIntRunnable(this, messageId), 0);
  }

  @Override
  protected final void showLoadingWithTitle(final int titleId, final int messageId) {
    UiThreadExecutor.runTask("", new PoliciesIntPairAltRunnable(this, titleId, messageId), 0);
  }

  @Override
  protected final void hideLoading() {
    UiThreadExecutor.runTask("", new PoliciesRefreshRunnable(this), 0);
  }

  @Override
  public final void onEvent(final MessageEvent event) {
    // One overload per event type; the static type of the argument at the call site decides which
    // runnable is posted.
    UiThreadExecutor.runTask("", new PoliciesMessageEventRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final PermissionsNotGranted event) {
    UiThreadExecutor.runTask("", new PoliciesPermissionsNotGrantedRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final ServerSideErrorEvent event) {
    UiThreadExecutor.runTask("", new PoliciesServerErrorRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final ServerTimeOutEvent event) {
    UiThreadExecutor.runTask("", new PoliciesServerTimeOutRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final GcmEvent event) {
    UiThreadExecutor.runTask("", new PoliciesGcmEventRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final ChannelMessageEvent event) {
    UiThreadExecutor.runTask("", new PoliciesChannelMessageRunnable(this, event), 0);
  }

  @Override
  public final void onEvent(final UnknownHostErrorEvent event) {
    UiThreadExecutor.runTask("", new PoliciesUnknownHostRunnable(this, event), 0);
  }

  @Override
  public final void showError(final int messageId) {
    UiThreadExecutor.runTask("", new PoliciesIndexRunnable(this, messageId), 0);
  }

  @Override
  public final void showErrorDialog(final int messageId, final int titleId) {
    UiThreadExecutor.runTask("", new PoliciesTwoIntRunnable(this, messageId, titleId), 0);
  }

  @Override
  public final void showErrorMessage(final String message) {
    UiThreadExecutor.runTask("", new PoliciesStringRunnable(this, message), 0);
  }

  @Override
  protected final void dismissMessageDialog() {
    UiThreadExecutor.runTask("", new PoliciesReloadRunnable(this), 0);
  }

  @Override
  public final void showMessageDialog(final String title, final String message) {
    UiThreadExecutor.runTask("", new PoliciesTwoStringRunnable(this, title, message), 0);
  }

  @Override
  public final void onEvent(final ServerSessionExpiredEvent event) {
    UiThreadExecutor.runTask("", new PoliciesSessionExpiredRunnable(this, event), 0);
  }

  // Called by the posted runnables and tasks to reach the superclass implementations.
  void stoptracker() {
    // Calls PoliciesActivity's goBack, not the posting override above, so the work is not posted a
    // second time; each method below pairs with one override in the same way, whatever its name.
    super.goBack();
  }

  void hideProgressBar() {
    super.showWaitMessage();
  }

  void onCameraChanged(int start, int range) {
    super.showLoading(start, range);
  }

  void changePosition(int messageId) {
    super.showLoadingMessage(messageId);
  }

  void initPage(int titleId, int messageId) {
    super.showLoadingWithTitle(titleId, messageId);
  }

  void refresh() {
    super.hideLoading();
  }

  void onMessageEvent(MessageEvent event) {
    super.onEvent(event);
  }

  void onPermissionNotogrant(PermissionsNotGranted event) {
    super.onEvent(event);
  }

  void onServerErrorEvent(ServerSideErrorEvent event) {
    super.onEvent(event);
  }

  void onServerTimeoutEvent(ServerTimeOutEvent event) {
    super.onEvent(event);
  }

  void onGcmEvent(GcmEvent event) {
    super.onEvent(event);
  }

  void onChannelMessageEvent(ChannelMessageEvent event) {
    super.onEvent(event);
  }

  void onUnknownHostErrorEvent(UnknownHostErrorEvent event) {
    super.onEvent(event);
  }

  void setTempLatLng(int messageId) {
    // Passes the message id unchanged to the superclass showError.
    super.showError(messageId);
  }

  void setSettings(int messageId, int titleId) {
    super.showErrorDialog(messageId, titleId);
  }

  void removeMe(String message) {
    super.showErrorMessage(message);
  }

  void reload() {
    super.dismissMessageDialog();
  }

  void shareMe(String title, String message) {
    super.showMessageDialog(title, message);
  }

  void onSessionExpiredEvent(ServerSessionExpiredEvent event) {
    // Last of the pass-through methods: the session-expired event reaches the superclass handler
    // as it was posted.
    super.onEvent(event);
  }
}
