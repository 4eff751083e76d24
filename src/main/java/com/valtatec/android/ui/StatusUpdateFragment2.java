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

/**
 * Fragment that binds its views after inflation. It moves dialog, event and list calls onto the UI
 * thread, and listener calls onto a background executor, before running the base implementation.
 */
public final class StatusUpdateFragment2
  extends StatusUpdateFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  /**
   * Listeners registered during onCreate are collected here and told about the view once it
   * exists, in onViewCreated.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // This notifier is swapped in so the registration below lands on it. The previous one is kept
    // to be restored afterwards.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // These fields are set before super.onCreate so the base class finds them ready.
    this.layoutInflater = ((LayoutInflater)getActivity().getSystemService("layout_inflater"));
    this.sessionDao = AsyncDao.getInstance(getActivity());
    // On a fresh start the bundle is null and both values keep their field defaults.
    if (paramBundle != null)
    {
      this.savedStatus = paramBundle.getInt("mDropDownListPosition");
      this.statusType = paramBundle.getInt("statusType");
    }
    // The old notifier is restored only after super.onCreate, so anything the base class registers
    // also goes to this fragment's notifier.
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  @Override
  public final <T extends View> T internalFindViewById(int paramInt)
  {
    // Before onCreateView and after onDestroyView there is no root, so lookups return null instead
    // of throwing.
    if (this.rootView == null)
      return null;
    return this.rootView.findViewById(paramInt);
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    // The status update layout is used only when the base class supplies no view of its own.
    if (this.rootView == null)
      this.rootView = paramLayoutInflater.inflate(R.layout.layout_status_update_fragment, paramViewGroup, false);
    return this.rootView;
  }

  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    // Every view reference is dropped so the destroyed hierarchy is not retained. onViewChanged
    // binds them again for the next view.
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
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Bound views become available only here, after super.onViewCreated has run.
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    // Any lookup yields null if its id is absent from the inflated layout.
    this.statusText = ((EditText)paramHasViews.internalFindViewById(R.id.etStatus));
    this.listView = ((ListView)paramHasViews.internalFindViewById(R.id.lvStatuses));
    this.saveButton = ((Button)paramHasViews.internalFindViewById(R.id.btnReset));
    this.statusGroup = ((RadioGroup)paramHasViews.internalFindViewById(R.id.rdoStatusType));
    this.closeRadioButton = ((RadioButton)paramHasViews.internalFindViewById(R.id.rdClose));
    this.fullRadioButton = ((RadioButton)paramHasViews.internalFindViewById(R.id.rdFull));
    this.normalRadioButton = ((RadioButton)paramHasViews.internalFindViewById(R.id.rdNormal));
    // Listeners go only on views that were found.
    if (this.saveButton != null)
      this.saveButton.setOnClickListener(new ResetButtonClickListener(this));
    if (this.statusText!=null)
      this.statusText.setOnFocusChangeListener(new StatusFocusChangeListener(this));
    this.statusGroup.setOnCheckedChangeListener(new StatusUpdateFragmentCheckedListener(this));
  }

  @Override
  public final void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    // These keys must match the ones read back in onCreate.
    paramBundle.putInt("mDropDownListPosition", this.savedStatus);
    paramBundle.putInt("statusType", this.statusType);
  }

  @Override
  public final void showErrorDialog(int paramInt)
  {
    // The base call is queued on the UI thread with zero delay, so it runs after this method
    // returns.
    UiThreadExecutor.runTask("", new ShowStatusRunnable(this, paramInt), 0L);
  }

  @Override
  public final void showErrorDialogWithTitle(int paramInt1, int paramInt2)
  {
    UiThreadExecutor.runTask("", new ShowStatusRangeRunnable(this, paramInt1, paramInt2), 0L);
  }

  @Override
  public final void showErrorDialogWithText(String paramString)
  {
    UiThreadExecutor.runTask("", new ShowMessageRunnable2(this, paramString), 0L);
  }

  @Override
  protected final void dismissErrorDialog()
  {
    UiThreadExecutor.runTask("", new ReloadStatusesRunnable(this), 0L);
  }

  @Override
  protected final void showProgressDialog(int paramInt1, int paramInt2)
  {
    UiThreadExecutor.runTask("", new UpdateStatusRangeRunnable(this, paramInt1, paramInt2), 0L);
  }

  @Override
  protected final void hideProgressDialog()
  {
    UiThreadExecutor.runTask("", new ResetViewRunnable(this), 0L);
  }

  /**
   * Every event handler hands its event to the UI thread, so the base handler runs there whichever
   * thread delivered it.
   */
  @Override
  public final void onEvent(MessageEvent paramMessageEvent)
  {
    UiThreadExecutor.runTask("", new MessageEventRunnable4(this, paramMessageEvent), 0L);
  }

  @Override
  public final void onEvent(ServerSideErrorEvent paramServerSideErrorEvent)
  {
    UiThreadExecutor.runTask("", new ServerSideErrorRunnable6(this, paramServerSideErrorEvent), 0L);
  }

  @Override
  public final void onEvent(ServerTimeOutEvent paramServerTimeOutEvent)
  {
    UiThreadExecutor.runTask("", new ServerTimeOutRunnable9(this, paramServerTimeOutEvent), 0L);
  }

  @Override
  public final void onEvent(Event.PermissionsNotGranted paramPermissionsNotGranted)
  {
    UiThreadExecutor.runTask("", new PermissionsNotGrantedRunnable6(this, paramPermissionsNotGranted), 0L);
  }

  @Override
  public final void onEvent(ServerSessionExpiredEvent paramServerSessionExpiredEvent)
  {
    UiThreadExecutor.runTask("", new SessionExpiredRunnable10(this, paramServerSessionExpiredEvent), 0L);
  }

  @Override
  public final void onEvent(Event.UpdateStatusAfterSynchEvent paramUpdateStatusAfterSynchEvent)
  {
    UiThreadExecutor.runTask("", new UpdateStatusAfterSynchRunnable(this, paramUpdateStatusAfterSynchEvent), 0L);
  }

  @Override
  public final void onEvent(Event.FireUpdateStatusEvent paramFireUpdateStatusEvent)
  {
    UiThreadExecutor.runTask("", new FireUpdateStatusRunnable(this, paramFireUpdateStatusEvent), 0L);
  }

  @Override
  public final void onEvent(Event.RefreshDriverTabs paramRefreshDriverTabs)
  {
    UiThreadExecutor.runTask("", new RefreshDriverTabsRunnable(this, paramRefreshDriverTabs), 0L);
  }

  @Override
  public final void refreshList()
  {
    UiThreadExecutor.runTask("", new RefreshStatusRunnable(this), 0L);
  }

  @Override
  public final void registerListeners()
  {
    // The base registerListeners runs on a background thread, not the caller's.
    BackgroundExecutor.execute(new LoadStatusTask(this, "", 0L, ""));
  }

  @Override
  public final void unregisterListeners()
  {
    // The base unregisterListeners also runs in the background and may finish after this returns.
    BackgroundExecutor.execute(new SaveStatusTask(this, "", 0L, ""));
  }

  // Entry points for the posted tasks, which run the base implementations on the chosen thread
  final void superDismissErrorDialog()
  {
    super.dismissErrorDialog();
  }

  final void superShowErrorDialog(int paramInt)
  {
    super.showErrorDialog(paramInt);
  }

  final void superShowErrorDialogWithTitle(int paramInt1, int paramInt2)
  {
    super.showErrorDialogWithTitle(paramInt1, paramInt2);
  }

  final void superOnEvent(Event.FireUpdateStatusEvent paramFireUpdateStatusEvent)
  {
    super.onEvent(paramFireUpdateStatusEvent);
  }

  final void superOnEvent(Event.PermissionsNotGranted paramPermissionsNotGranted)
  {
    super.onEvent(paramPermissionsNotGranted);
  }

  final void superOnEvent(Event.RefreshDriverTabs paramRefreshDriverTabs)
  {
    super.onEvent(paramRefreshDriverTabs);
  }

  final void superOnEvent(Event.UpdateStatusAfterSynchEvent paramUpdateStatusAfterSynchEvent)
  {
    super.onEvent(paramUpdateStatusAfterSynchEvent);
  }

  final void superOnEvent(MessageEvent paramMessageEvent)
  {
    super.onEvent(paramMessageEvent);
  }

  final void superOnEvent(ServerSessionExpiredEvent paramServerSessionExpiredEvent)
  {
    super.onEvent(paramServerSessionExpiredEvent);
  }

  final void superOnEvent(ServerSideErrorEvent paramServerSideErrorEvent)
  {
    super.onEvent(paramServerSideErrorEvent);
  }

  final void superOnEvent(ServerTimeOutEvent paramServerTimeOutEvent)
  {
    super.onEvent(paramServerTimeOutEvent);
  }

  final void superShowErrorDialogWithText(String paramString)
  {
    super.showErrorDialogWithText(paramString);
  }

  final void superHideProgressDialog()
  {
    super.hideProgressDialog();
  }

  final void superShowProgressDialog(int paramInt1, int paramInt2)
  {
    super.showProgressDialog(paramInt1, paramInt2);
  }

  final void superRefreshList()
  {
    super.refreshList();
  }

  final void superRegisterListeners()
  {
    super.registerListeners();
  }

  final void superUnregisterListeners()
  {
    super.unregisterListeners();
  }
}
