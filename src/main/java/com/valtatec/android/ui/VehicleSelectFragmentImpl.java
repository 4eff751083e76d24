/*
 * Concrete fragment that enforces the base class's threading: each overridden UI method posts a
 * small runnable through UiThreadExecutor with no delay, and each background method queues a task
 * on BackgroundExecutor. The runnables and tasks shown here call a static invokeSuper bridge, then
 * a private superX method, which runs the base implementation, since another class cannot call
 * super on this object. Because the overrides are virtual, base code that calls updateSelection or
 * clearLabel from the background selectVehicle has that work posted to the main thread. It also
 * binds the three views, sets the inflater and session DAO before the base onCreate, and persists
 * dropDownPosition.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.event.Event.FireUpdateVehicleEvent;
import com.valtatec.android.event.Event.OwnerDataLoadedEvent;
import com.valtatec.android.event.Event.PermissionsNotGranted;
import com.valtatec.android.event.Event.RefreshDriverTabs;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.model.common.ListAdapterBean;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VehicleSelectFragmentImpl extends VehicleSelectFragmentBase
  implements HasViews, OnViewChangedListener
{
  /**
   * Root view returned from onCreateView; internalFindViewById searches it, and onDestroyView sets
   * it back to null.
   */
  private View rootView;
  /**
   * Made the current notifier during onCreate so this fragment registers with it as the
   * view-changed listener; onViewCreated fires it.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  // Static bridges that let the task and runnable classes reach the superclass implementations.
  static void invokeSuperDismissErrorDialog(VehicleSelectFragmentImpl fragment) {
    fragment.superDismissErrorDialog();
  }

  static void invokeSuperShowErrorDialog(VehicleSelectFragmentImpl fragment, int a) {
    fragment.superShowErrorDialog(a);
  }

  static void invokeSuperShowErrorDialogWithTitle(VehicleSelectFragmentImpl fragment, int a, int b) {
    fragment.superShowErrorDialogWithTitle(a, b);
  }

  /**
   * The invokeSuperOnEvent overloads are chosen at compile time by the argument's static type, so
   * each runnable's event field selects the matching base handler.
   */
  static void invokeSuperOnEvent(VehicleSelectFragmentImpl fragment, FireUpdateVehicleEvent event) {
    fragment.superOnEvent(event);
  }

  static void invokeSuperOnEvent(VehicleSelectFragmentImpl fragment, OwnerDataLoadedEvent event) {
    fragment.superOnEvent(event);
  }

  static void invokeSuperOnEvent(VehicleSelectFragmentImpl fragment, PermissionsNotGranted event) {
    fragment.superOnEvent(event);
  }

  static void invokeSuperOnEvent(VehicleSelectFragmentImpl fragment, RefreshDriverTabs event) {
    fragment.superOnEvent(event);
  }

  static void invokeSuperOnEvent(VehicleSelectFragmentImpl fragment, MessageEvent event) {
    fragment.superOnEvent(event);
  }

  static void invokeSuperOnEvent(VehicleSelectFragmentImpl fragment, ServerSessionExpiredEvent event) {
    fragment.superOnEvent(event);
  }

  static void invokeSuperOnEvent(VehicleSelectFragmentImpl fragment, ServerSideErrorEvent event) {
    fragment.superOnEvent(event);
  }

  static void invokeSuperOnEvent(VehicleSelectFragmentImpl fragment, ServerTimeOutEvent event) {
    fragment.superOnEvent(event);
  }

  /**
   * Entered from BeanBackgroundTask on an executor thread, so the base selectVehicle and its
   * server call run off the main thread.
   */
  static void invokeSuperSelectVehicle(VehicleSelectFragmentImpl fragment, ListAdapterBean bean) {
    fragment.superSelectVehicle(bean);
  }

  static void invokeSuperShowErrorDialogWithText(VehicleSelectFragmentImpl fragment, String text) {
    fragment.superShowErrorDialogWithText(text);
  }

  static void invokeSuperHideProgressDialog(VehicleSelectFragmentImpl fragment) {
    fragment.superHideProgressDialog();
  }

  static void invokeSuperShowProgressDialog(VehicleSelectFragmentImpl fragment, int a, int b) {
    fragment.superShowProgressDialog(a, b);
  }

  static void invokeSuperRefreshList(VehicleSelectFragmentImpl fragment) {
    fragment.superRefreshList();
  }

  static void invokeSuperUpdateSelection(VehicleSelectFragmentImpl fragment) {
    fragment.superUpdateSelection();
  }

  static void invokeSuperClearLabel(VehicleSelectFragmentImpl fragment) {
    fragment.superClearLabel();
  }

  /**
   * Reached from UnselectBackgroundTask, while invokeSuperUnregisterListeners below is reached
   * from SelectBackgroundTask; both run on an executor thread.
   */
  static void invokeSuperRegisterListeners(VehicleSelectFragmentImpl fragment) {
    fragment.superRegisterListeners();
  }

  static void invokeSuperUnregisterListeners(VehicleSelectFragmentImpl fragment) {
    fragment.superUnregisterListeners();
  }

  public final void onCreate(Bundle savedInstanceState) {
    // Swapping in this fragment's notifier and restoring the previous one after super.onCreate
    // confines the listener registration on the next line to this notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Base methods read session, secureService and messagingService through sessionDao, so it is
    // set here, before the views exist and any of those methods run.
    this.layoutInflater = ((LayoutInflater)getActivity().getSystemService("layout_inflater"));
    this.sessionDao = AsyncDao.getInstance(getActivity());
    // A saved state restores the value written by onSaveInstanceState under the same key; with no
    // saved state the default of 2 stays.
    if (savedInstanceState != null)
      this.dropDownPosition = savedInstanceState.getInt("mDropDownListPosition");
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public final <T extends View> T internalFindViewById(int id)
  {
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The superclass view is used when it provides one; otherwise the fragment's own layout is
    // inflated without attaching it to the container.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.layout_vehicle_select_fragment, container, false);
    }
    return this.rootView;
  }

  public final void onDestroyView()
  {
    super.onDestroyView();
    this.rootView = null;
    // View fields are cleared along with the hierarchy, so code running after this sees null
    // references.
    this.vehicleText = null;
    this.vehicleList = null;
    this.unselectButton = null;
  }

  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Firing the notifier calls onViewChanged, which is where the three view fields are looked up.
    this.viewNotifier.notifyViewChanged(this);
  }

  public final void onViewChanged(HasViews hasViews)
  {
    this.vehicleText = ((TextView)hasViews.internalFindViewById(R.id.tvVehicle));
    this.vehicleList = ((ListView)hasViews.internalFindViewById(R.id.lvVehicles));
    this.unselectButton = ((Button)hasViews.internalFindViewById(R.id.btnUnselect));

    if (this.unselectButton != null) {
      this.unselectButton.setOnClickListener(new UnselectClickListener(this));
    }
    // initAdapter is final and runs here directly, so the adapter already exists when the runnable
    // posted by updateSelection later reads rows from it.
    initAdapter();
    updateSelection();
  }

  public final void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putInt("mDropDownListPosition", this.dropDownPosition);
  }

  /**
   * Each UI override from here on wraps its arguments in a runnable and queues it on the main
   * thread with an empty id and zero delay.
   */
  public final void showErrorDialog(int a) {
    UiThreadExecutor.runTask("", new SelectIntRunnable2(this, a), 0L);
  }

  public final void showErrorDialogWithTitle(int a, int b) {
    UiThreadExecutor.runTask("", new ListIntPairRunnable(this, a, b), 0L);
  }

  public final void showErrorDialogWithText(String a) {
    UiThreadExecutor.runTask("", new ListStringRunnable(this, a), 0L);
  }

  protected final void dismissErrorDialog() {
    UiThreadExecutor.runTask("", new ListRefreshRunnable(this), 0L);
  }

  protected final void showProgressDialog(int a, int b) {
    UiThreadExecutor.runTask("", new ListIntPairUpdateRunnable(this, a, b), 0L);
  }

  protected final void hideProgressDialog() {
    UiThreadExecutor.runTask("", new ListReloadRunnable(this), 0L);
  }

  /**
   * Whichever thread calls these onEvent overrides, the base handler runs later on the main thread
   * through the posted runnable.
   */
  public final void onEvent(MessageEvent a) {
    UiThreadExecutor.runTask("", new MessageEventTaskRunnable(this, a), 0L);
  }

  public final void onEvent(ServerSideErrorEvent a) {
    UiThreadExecutor.runTask("", new ServerErrorRunnable6(this, a), 0L);
  }

  public final void onEvent(ServerTimeOutEvent a) {
    UiThreadExecutor.runTask("", new ServerTimeOutRunnable12(this, a), 0L);
  }

  public final void onEvent(PermissionsNotGranted a) {
    UiThreadExecutor.runTask("", new PermissionsRunnable2(this, a), 0L);
  }

  public final void onEvent(ServerSessionExpiredEvent a) {
    UiThreadExecutor.runTask("", new SessionExpiredRunnable13(this, a), 0L);
  }

  /**
   * refreshList and updateSelection only queue work, so a caller such as onResume sees no change
   * in the list until the main thread runs it.
   */
  public final void refreshList() {
    UiThreadExecutor.runTask("", new FireRefreshRunnable(this), 0L);
  }

  public final void onEvent(RefreshDriverTabs a) {
    UiThreadExecutor.runTask("", new RefreshDriverTabsRunnable2(this, a), 0L);
  }

  public final void updateSelection() {
    UiThreadExecutor.runTask("", new UpdateSelectionRunnable(this), 0L);
  }

  public final void onEvent(OwnerDataLoadedEvent a) {
    UiThreadExecutor.runTask("", new OwnerDataLoadedRunnable2(this, a), 0L);
  }

  public final void onEvent(FireUpdateVehicleEvent a) {
    // The base handler then runs on the main thread and, for a set event, calls selectVehicle,
    // which this class queues back onto a background thread.
    UiThreadExecutor.runTask("", new FireUpdateVehicleRunnable(this, a), 0L);
  }

  public final void clearLabel() {
    UiThreadExecutor.runTask("", new ClearLabelRunnable(this), 0L);
  }

  public final void registerListeners() {
    BackgroundExecutor.execute(new UnselectBackgroundTask(this, "", 0L, ""));
  }

  public final void unregisterListeners() {
    BackgroundExecutor.execute(new SelectBackgroundTask(this, "", 0L, ""));
  }

  public final void selectVehicle(ListAdapterBean a) {
    // Example: a FireUpdateVehicleEvent with set true and position 3 is posted to the main thread,
    // the base handler takes bean 3 and calls this method, which queues a BeanBackgroundTask whose
    // thread runs the base selectVehicle and so the updateVehicle server call; that method's
    // updateSelection and clearLabel calls are posted back to the main thread.
    BackgroundExecutor.execute(new BeanBackgroundTask(this, "", 0L, "", a));
  }

  private void superDismissErrorDialog() {
    // The private superX methods are the only calls to super here; each runs the base
    // implementation on whatever thread the bridge was invoked from.
    super.dismissErrorDialog();
  }

  private void superShowErrorDialog(int a) {
    super.showErrorDialog(a);
  }

  private void superShowErrorDialogWithTitle(int a, int b) {
    super.showErrorDialogWithTitle(a, b);
  }

  private void superOnEvent(FireUpdateVehicleEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(OwnerDataLoadedEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(PermissionsNotGranted event) {
    super.onEvent(event);
  }

  private void superOnEvent(RefreshDriverTabs event) {
    super.onEvent(event);
  }

  private void superOnEvent(MessageEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(ServerSessionExpiredEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(ServerSideErrorEvent event) {
    super.onEvent(event);
  }

  private void superOnEvent(ServerTimeOutEvent event) {
    super.onEvent(event);
  }

  private void superSelectVehicle(ListAdapterBean bean) {
    super.selectVehicle(bean);
  }

  private void superShowErrorDialogWithText(String text) {
    super.showErrorDialogWithText(text);
  }

  private void superHideProgressDialog() {
    super.hideProgressDialog();
  }

  private void superShowProgressDialog(int a, int b) {
    super.showProgressDialog(a, b);
  }

  private void superRefreshList() {
    super.refreshList();
  }

  private void superUpdateSelection() {
    super.updateSelection();
  }

  private void superClearLabel() {
    super.clearLabel();
  }

  private void superRegisterListeners() {
    super.registerListeners();
  }

  private void superUnregisterListeners() {
    super.unregisterListeners();
  }

  // Called by the posted runnables and tasks to reach the superclass implementations.
  void showMessage(String a) {
    // These methods call the base versions directly and skip the reposting overrides, so the base
    // code runs on the caller's thread.
    super.showErrorDialogWithText(a);
  }

  void updateIntPair(int a, int b) {
    super.showProgressDialog(a, b);
  }

  void reloadList() {
    super.hideProgressDialog();
  }

  void updateSelection(int a, int b) {
    // This two-int overload is separate from the no-argument updateSelection; it calls the base
    // showErrorDialogWithTitle.
    super.showErrorDialogWithTitle(a, b);
  }

  void clearErrorDialog() {
    super.dismissErrorDialog();
  }
}
