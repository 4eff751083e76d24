/*
 * Completes TrackMeFragment: onCreate supplies the layout inflater and session DAO, onCreateView
 * inflates the layout when the parent supplies none, and onViewChanged binds the toolbar, empty
 * view and list fields once a view exists. Each dialog and event override wraps its arguments in a
 * Runnable posted through UiThreadExecutor, and listener registration and removal become
 * BackgroundExecutor tasks. Those tasks call the static access methods, which invoke private
 * helpers running the superclass version, so base logic executes on the chosen thread without
 * looping back into these overrides. onDestroyView clears every view field until the next view.
 */
package com.valtatec.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.android.ui.toolbar.MenuInflaterUtil;
import com.valtatec.android.util.ToastLogUtil;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackMeFragmentWithViews
  extends TrackMeFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Root of the current view hierarchy; null before onCreateView and after onDestroyView.
   */
  private View rootView;
  /**
   * Per-fragment notifier through which onViewCreated triggers onViewChanged.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  // Accessors used by the posted tasks to reach the superclass implementations
  static void access$4900(TrackMeFragmentWithViews fragment)
  {
    fragment.superDismissErrorDialog();
  }
  
  static void access$5000(TrackMeFragmentWithViews fragment, int messageId)
  {
    fragment.superShowErrorDialog(messageId);
  }
  
  static void access$5100(TrackMeFragmentWithViews fragment, int titleId, int messageId)
  {
    fragment.superShowErrorDialogWithTitle(titleId, messageId);
  }
  
  static void access$5200(TrackMeFragmentWithViews fragment, Event.PermissionsNotGranted event)
  {
    fragment.superOnEvent(event);
  }
  
  static void access$5300(TrackMeFragmentWithViews fragment, MessageEvent event)
  {
    fragment.superOnEvent(event);
  }
  
  static void access$5400(TrackMeFragmentWithViews fragment, ServerSessionExpiredEvent event)
  {
    fragment.superOnEvent(event);
  }
  
  static void access$5500(TrackMeFragmentWithViews fragment, ServerSideErrorEvent event)
  {
    fragment.superOnEvent(event);
  }
  
  static void access$5600(TrackMeFragmentWithViews fragment, ServerTimeOutEvent event)
  {
    fragment.superOnEvent(event);
  }
  
  static void access$5700(TrackMeFragmentWithViews fragment, String messageText)
  {
    fragment.superShowErrorDialogWithText(messageText);
  }
  
  static void access$5800(TrackMeFragmentWithViews fragment)
  {
    fragment.superHideProgressDialog();
  }
  
  static void access$5900(TrackMeFragmentWithViews fragment, int titleId, int messageId)
  {
    fragment.superShowProgressDialog(titleId, messageId);
  }
  
  /**
   * Reached from TrackMeRegisterListenersTask, so superclass registration runs on a
   * BackgroundExecutor thread.
   */
  static void access$6000(TrackMeFragmentWithViews fragment)
  {
    fragment.superRegisterListeners();
  }
  
  static void access$6100(TrackMeFragmentWithViews fragment)
  {
    fragment.superUnregisterListeners();
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // This fragment's notifier is made current only while onCreate runs, so the listener
    // registration attaches to it; the previous notifier is restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
    layoutInflater2 = ((LayoutInflater)getActivity().getSystemService("layout_inflater"));
    layoutInflater2 = ((LayoutInflater)getActivity().getSystemService("layout_inflater"));
    // The DAO is assigned before super.onCreate so it is already set when the base onCreate runs.
    sessionDao = AsyncDao.getInstance(getActivity());
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public final <T extends View> T internalFindViewById(int id)
  {
    // Lookups made without a view return null rather than throwing.
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The parent's view wins; the layout is inflated only as a fallback, with attachToRoot false
    // because the fragment manager adds the returned view to the container itself.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_trackeme, container, false);
    }
    return rootView;
  }
  
  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    // Dropping these references releases the destroyed view hierarchy and makes later lookups
    // return null until a new view is created.
    rootView = null;
    toolbar = null;
    emptyView = null;
    trackerListView = null;
    menuToolbar = null;
  }
  
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Notification happens after the superclass call so that binding in onViewChanged sees the
    // finished view.
    viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // tbTrackme and tbTrackMe are separate ids: this toolbar gets the title and menu here, while
    // menuToolbar is the one onCreateOptionsMenu fills.
    toolbar = ((Toolbar)hasViews.internalFindViewById(R.id.tbTrackme));
    emptyView = ((TextView)hasViews.internalFindViewById(R.id.emptyElement));
    trackerListView = ((ListView)hasViews.internalFindViewById(R.id.listviewTrackers));
    menuToolbar = ((Toolbar)hasViews.internalFindViewById(R.id.tbTrackMe));
    // The title layout is inflated without a parent and then added to the toolbar as a child view.
    View titleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_title, null);
    ((TextView)titleView.findViewById(R.id.tvTitle)).setText(getResources().getString(R.string.trackMeTab));
    toolbar.addView(titleView);
    // The empty-menu check keeps a second call for the same toolbar from adding the items again.
    if ((toolbar != null) && (toolbar.getMenu().size() == 0))
    {
      MenuInflaterUtil.inflateMenu(getActivity().getMenuInflater(), toolbar.getMenu(), true, R.menu.tracke_me_menu);
      toolbar.setOnMenuItemClickListener(new TrackMeViewMenuListener(this));
    }
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 0 is handled here, ending action mode and refreshing the list; other codes
    // get only the superclass handling.
    switch (requestCode)
    {
    case 0:
      if (trackerAdapter != null)
      {
        ToastLogUtil.showToastRes(getActivity(), R.string.about);
        trackerAdapter.finishActionMode();
        trackerAdapter.notifyDataSetChanged();
      }
      break;
    default:
      break;
    }
  }
  
  @Override
  public final void showErrorDialog(int messageId)
  {
    // Posted to the UI thread with an empty id and zero delay; the runnable calls
    // super.showErrorDialog, so it does not re-enter this override.
    UiThreadExecutor.runTask("", new TrackMeErrorDialogRunnable(this, messageId), 0L);
  }
  
  @Override
  public final void showErrorDialogWithTitle(int titleId, int messageId)
  {
    UiThreadExecutor.runTask("", new TrackMeErrorDialogWithTitleRunnable(this, titleId, messageId), 0L);
  }
  
  @Override
  public final void showErrorDialogWithText(String messageText)
  {
    UiThreadExecutor.runTask("", new TrackMeErrorTextRunnable(this, messageText), 0L);
  }
  
  @Override
  protected final void dismissErrorDialog()
  {
    // Like the other dialog overrides, this can be called from any thread, because the actual work
    // is posted to the UI thread.
    UiThreadExecutor.runTask("", new TrackMeDismissDialogRunnable(this), 0L);
  }
  
  @Override
  protected final void showProgressDialog(int titleId, int messageId)
  {
    // Title and message ids travel in that order to superShowProgressDialog.
    UiThreadExecutor.runTask("", new TrackMeProgressDialogRunnable(this, titleId, messageId), 0L);
  }
  
  @Override
  protected final void hideProgressDialog()
  {
    UiThreadExecutor.runTask("", new TrackMeHideProgressRunnable(this), 0L);
  }
  
  @Override
  public final void onEvent(MessageEvent event)
  {
    // Each event override defers its superclass handler to the UI thread, so events delivered on a
    // background thread still reach the base handler on the UI thread.
    UiThreadExecutor.runTask("", new TrackMeMessageEventRunnable(this, event), 0L);
  }
  
  @Override
  public final void onEvent(ServerSideErrorEvent event)
  {
    UiThreadExecutor.runTask("", new TrackMeServerErrorRunnable(this, event), 0L);
  }
  
  @Override
  public final void onEvent(ServerTimeOutEvent event)
  {
    UiThreadExecutor.runTask("", new TrackMeTimeOutRunnable(this, event), 0L);
  }
  
  @Override
  public final void onEvent(Event.PermissionsNotGranted event)
  {
    UiThreadExecutor.runTask("", new TrackMePermissionsRunnable(this, event), 0L);
  }
  
  @Override
  public final void onEvent(ServerSessionExpiredEvent event)
  {
    UiThreadExecutor.runTask("", new TrackMeSessionExpiredRunnable(this, event), 0L);
  }
  
  @Override
  public final void registerListeners()
  {
    // Empty id and serial with zero delay; the superclass registration then runs on a
    // BackgroundExecutor thread, not the caller's.
    BackgroundExecutor.execute(new TrackMeRegisterListenersTask(this, "", 0L, ""));
  }
  
  @Override
  public final void unregisterListeners()
  {
    // Unregistration is queued the same way as registration, on the background executor rather
    // than the calling thread.
    BackgroundExecutor.execute(new TrackMeUnregisterListenersTask(this, "", 0L, ""));
  }
  
  /**
   * These private helpers exist because the runnable and task classes cannot call super on the
   * fragment; the static accessors route to them.
   */
  private void superDismissErrorDialog()
  {
    super.dismissErrorDialog();
  }
  
  private void superShowErrorDialog(int messageId)
  {
    super.showErrorDialog(messageId);
  }
  
  private void superShowErrorDialogWithTitle(int titleId, int messageId)
  {
    super.showErrorDialogWithTitle(titleId, messageId);
  }
  
  private void superOnEvent(Event.PermissionsNotGranted event)
  {
    super.onEvent(event);
  }
  
  private void superOnEvent(MessageEvent event)
  {
    super.onEvent(event);
  }
  
  private void superOnEvent(ServerSessionExpiredEvent event)
  {
    super.onEvent(event);
  }
  
  private void superOnEvent(ServerSideErrorEvent event)
  {
    super.onEvent(event);
  }
  
  private void superOnEvent(ServerTimeOutEvent event)
  {
    super.onEvent(event);
  }
  
  private void superShowErrorDialogWithText(String messageText)
  {
    super.showErrorDialogWithText(messageText);
  }
  
  private void superHideProgressDialog()
  {
    super.hideProgressDialog();
  }
  
  private void superShowProgressDialog(int titleId, int messageId)
  {
    super.showProgressDialog(titleId, messageId);
  }
  
  private void superRegisterListeners()
  {
    super.registerListeners();
  }
  
  private void superUnregisterListeners()
  {
    super.unregisterListeners();
  }
}
