/*
 * Subclass of StatusUpdateFragment that binds the views and sends work to the right thread.
 * onCreate installs its own OnViewChangedNotifier and onCreateView keeps the root view.
 * onViewCreated then fires the notifier, so onViewChanged looks up the widgets and attaches the
 * listeners. Each dialog, list and event override wraps its arguments in a small Runnable posted
 * to the main thread. registerListeners and unregisterListeners instead submit background tasks.
 * All of these call back into the super* methods, which run the base-class versions.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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

public final class StatusUpdateFragment2
  extends StatusUpdateFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Set by onCreateView; it is null before that and after onDestroyView, and then
   * internalFindViewById returns null.
   */
  private View rootView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Makes this fragment's notifier current so that the next call registers the fragment with it;
    // the previous notifier is kept for restoring.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The inflater and the DAO are set before super.onCreate, so they are already in place while
    // it runs.
    this.layoutInflater = ((LayoutInflater)getActivity().getSystemService("layout_inflater"));
    this.sessionDao = AsyncDao.getInstance(getActivity());
    // On a fresh start the bundle is null and both fields keep their current values.
    if (savedInstanceState != null)
    {
      this.savedStatus = savedInstanceState.getInt("mDropDownListPosition");
      this.statusType = savedInstanceState.getInt("statusType");
    }
    super.onCreate(savedInstanceState);
    // Puts back whichever notifier was current before, so later registrations elsewhere do not go
    // to this fragment's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final <T extends View> T internalFindViewById(int id)
  {
    // No view exists before onCreateView or after onDestroyView, so null is returned then.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(id);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    // If the base class supplies no view, the fragment's own layout is inflated; false leaves
    // attaching to the framework, while container still supplies layout params.
    if (this.rootView == null)
      this.rootView = inflater.inflate(R.layout.layout_status_update_fragment, container, false);
    return this.rootView;
  }

  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    // References are dropped so the old view tree is not held; onViewChanged binds fresh widgets
    // when a new view is created.
    this.rootView = null;
    this.statusText = null;
    this.listView = null;
    this.saveButton = null;
    this.statusGroup = null;
    this.closeRadioButton = null;
    this.fullRadioButton = null;
    this.normalRadioButton = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, because onCreate registered this fragment with viewNotifier;
    // rootView is set by now, so the lookups find the widgets.
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.statusText = ((EditText)hasViews.internalFindViewById(R.id.etStatus));
    this.listView = ((ListView)hasViews.internalFindViewById(R.id.lvStatuses));
    this.saveButton = ((Button)hasViews.internalFindViewById(R.id.btnReset));
    this.statusGroup = ((RadioGroup)hasViews.internalFindViewById(R.id.rdoStatusType));
    this.closeRadioButton = ((RadioButton)hasViews.internalFindViewById(R.id.rdClose));
    this.fullRadioButton = ((RadioButton)hasViews.internalFindViewById(R.id.rdFull));
    this.normalRadioButton = ((RadioButton)hasViews.internalFindViewById(R.id.rdNormal));
    // Listeners go only on widgets that were found; a missing id yields null from
    // internalFindViewById.
    if (this.saveButton != null)
      this.saveButton.setOnClickListener(new ResetButtonClickListener(this));
    if (this.statusText!=null)
      this.statusText.setOnFocusChangeListener(new StatusFocusChangeListener(this));
    this.statusGroup.setOnCheckedChangeListener(new StatusUpdateFragmentCheckedListener(this));
  }

  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // onCreate reads the same keys back to restore the list position and the status type.
    outState.putInt("mDropDownListPosition", this.savedStatus);
    outState.putInt("statusType", this.statusType);
  }

  /**
   * Each override from here through refreshList posts a runnable to the main thread with no delay.
   * For example, showErrorDialog(id) builds ShowStatusRunnable(this, id), whose run calls
   * superShowErrorDialog(id), and that runs StatusUpdateFragment.showErrorDialog(id).
   */
  @Override
  public final void showErrorDialog(int messageId)
  {
    UiThreadExecutor.runTask("", new ShowStatusRunnable(this, messageId), 0L);
  }

  @Override
  public final void showErrorDialogWithTitle(int titleId, int messageId)
  {
    UiThreadExecutor.runTask("", new ShowStatusRangeRunnable(this, titleId, messageId), 0L);
  }

  @Override
  public final void showErrorDialogWithText(String messageText)
  {
    UiThreadExecutor.runTask("", new ShowMessageRunnable2(this, messageText), 0L);
  }

  /**
   * ReloadStatusesRunnable, used here, only dismisses the dialog; despite its name it reloads
   * nothing.
   */
  @Override
  protected final void dismissErrorDialog()
  {
    UiThreadExecutor.runTask("", new ReloadStatusesRunnable(this), 0L);
  }

  @Override
  protected final void showProgressDialog(int titleId, int messageId)
  {
    UiThreadExecutor.runTask("", new UpdateStatusRangeRunnable(this, titleId, messageId), 0L);
  }

  @Override
  protected final void hideProgressDialog()
  {
    UiThreadExecutor.runTask("", new ResetViewRunnable(this), 0L);
  }

  /**
   * Whichever thread calls this, the base handler is queued on the main thread and runs after this
   * method returns.
   */
  @Override
  public final void onEvent(MessageEvent event)
  {
    UiThreadExecutor.runTask("", new MessageEventRunnable4(this, event), 0L);
  }

  @Override
  public final void onEvent(ServerSideErrorEvent event)
  {
    UiThreadExecutor.runTask("", new ServerSideErrorRunnable6(this, event), 0L);
  }

  @Override
  public final void onEvent(ServerTimeOutEvent event)
  {
    UiThreadExecutor.runTask("", new ServerTimeOutRunnable9(this, event), 0L);
  }

  @Override
  public final void onEvent(Event.PermissionsNotGranted event)
  {
    UiThreadExecutor.runTask("", new PermissionsNotGrantedRunnable6(this, event), 0L);
  }

  @Override
  public final void onEvent(ServerSessionExpiredEvent event)
  {
    UiThreadExecutor.runTask("", new SessionExpiredRunnable10(this, event), 0L);
  }

  @Override
  public final void onEvent(Event.UpdateStatusAfterSynchEvent event)
  {
    UiThreadExecutor.runTask("", new UpdateStatusAfterSynchRunnable(this, event), 0L);
  }

  @Override
  public final void onEvent(Event.FireUpdateStatusEvent event)
  {
    UiThreadExecutor.runTask("", new FireUpdateStatusRunnable(this, event), 0L);
  }

  @Override
  public final void onEvent(Event.RefreshDriverTabs event)
  {
    UiThreadExecutor.runTask("", new RefreshDriverTabsRunnable(this, event), 0L);
  }

  /**
   * Posted as RefreshStatusRunnable, so the base refreshList runs on the main thread.
   */
  @Override
  public final void refreshList()
  {
    UiThreadExecutor.runTask("", new RefreshStatusRunnable(this), 0L);
  }

  /**
   * LoadStatusTask runs the base registerListeners on a background thread, so this returns before
   * registration has happened.
   */
  @Override
  public final void registerListeners()
  {
    BackgroundExecutor.execute(new LoadStatusTask(this, "", 0L, ""));
  }

  /**
   * SaveStatusTask runs the base unregisterListeners in the background.
   */
  @Override
  public final void unregisterListeners()
  {
    BackgroundExecutor.execute(new SaveStatusTask(this, "", 0L, ""));
  }

  // Entry points for the posted tasks, which run the base implementations on the chosen thread
  final void superDismissErrorDialog()
  {
    // Runnables must call these and not the public overrides above: calling dismissErrorDialog
    // again would just post another runnable.
    super.dismissErrorDialog();
  }

  final void superShowErrorDialog(int messageId)
  {
    super.showErrorDialog(messageId);
  }

  final void superShowErrorDialogWithTitle(int titleId, int messageId)
  {
    super.showErrorDialogWithTitle(titleId, messageId);
  }

  /**
   * Each superOnEvent overload is chosen by the event's static type, so it matches the onEvent
   * overload that posted it.
   */
  final void superOnEvent(Event.FireUpdateStatusEvent event)
  {
    super.onEvent(event);
  }

  final void superOnEvent(Event.PermissionsNotGranted event)
  {
    super.onEvent(event);
  }

  final void superOnEvent(Event.RefreshDriverTabs event)
  {
    super.onEvent(event);
  }

  final void superOnEvent(Event.UpdateStatusAfterSynchEvent event)
  {
    super.onEvent(event);
  }

  final void superOnEvent(MessageEvent event)
  {
    super.onEvent(event);
  }

  final void superOnEvent(ServerSessionExpiredEvent event)
  {
    super.onEvent(event);
  }

  final void superOnEvent(ServerSideErrorEvent event)
  {
    super.onEvent(event);
  }

  final void superOnEvent(ServerTimeOutEvent event)
  {
    super.onEvent(event);
  }

  final void superShowErrorDialogWithText(String messageText)
  {
    super.showErrorDialogWithText(messageText);
  }

  final void superHideProgressDialog()
  {
    super.hideProgressDialog();
  }

  final void superShowProgressDialog(int titleId, int messageId)
  {
    super.showProgressDialog(titleId, messageId);
  }

  final void superRefreshList()
  {
    super.refreshList();
  }

  /**
   * Called from LoadStatusTask on a background thread, not on the main thread.
   */
  final void superRegisterListeners()
  {
    super.registerListeners();
  }

  final void superUnregisterListeners()
  {
    super.unregisterListeners();
  }
}
