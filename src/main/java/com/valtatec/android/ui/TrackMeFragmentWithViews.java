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

/**
 * Binds TrackMeFragment's views. Dialog and event calls run on the UI thread, and listener
 * (un)registration runs on the background executor.
 */
public final class TrackMeFragmentWithViews
  extends TrackMeFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  // Accessors used by the posted tasks to reach the superclass implementations
  static void access$4900(TrackMeFragmentWithViews paramFragment)
  {
    paramFragment.superDismissErrorDialog();
  }
  
  static void access$5000(TrackMeFragmentWithViews paramFragment, int paramInt)
  {
    paramFragment.superShowErrorDialog(paramInt);
  }
  
  static void access$5100(TrackMeFragmentWithViews paramFragment, int paramInt1, int paramInt2)
  {
    paramFragment.superShowErrorDialogWithTitle(paramInt1, paramInt2);
  }
  
  static void access$5200(TrackMeFragmentWithViews paramFragment, Event.PermissionsNotGranted paramPermissionsNotGranted)
  {
    paramFragment.superOnEvent(paramPermissionsNotGranted);
  }
  
  static void access$5300(TrackMeFragmentWithViews paramFragment, MessageEvent paramMessageEvent)
  {
    paramFragment.superOnEvent(paramMessageEvent);
  }
  
  static void access$5400(TrackMeFragmentWithViews paramFragment, ServerSessionExpiredEvent paramServerSessionExpiredEvent)
  {
    paramFragment.superOnEvent(paramServerSessionExpiredEvent);
  }
  
  static void access$5500(TrackMeFragmentWithViews paramFragment, ServerSideErrorEvent paramServerSideErrorEvent)
  {
    paramFragment.superOnEvent(paramServerSideErrorEvent);
  }
  
  static void access$5600(TrackMeFragmentWithViews paramFragment, ServerTimeOutEvent paramServerTimeOutEvent)
  {
    paramFragment.superOnEvent(paramServerTimeOutEvent);
  }
  
  static void access$5700(TrackMeFragmentWithViews paramFragment, String paramString)
  {
    paramFragment.superShowErrorDialogWithText(paramString);
  }
  
  static void access$5800(TrackMeFragmentWithViews paramFragment)
  {
    paramFragment.superHideProgressDialog();
  }
  
  static void access$5900(TrackMeFragmentWithViews paramFragment, int paramInt1, int paramInt2)
  {
    paramFragment.superShowProgressDialog(paramInt1, paramInt2);
  }
  
  static void access$6000(TrackMeFragmentWithViews paramFragment)
  {
    paramFragment.superRegisterListeners();
  }
  
  static void access$6100(TrackMeFragmentWithViews paramFragment)
  {
    paramFragment.superUnregisterListeners();
  }
  
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // While this notifier is swapped in, listeners registered during onCreate attach to this
    // fragment. The previous notifier is restored at the end.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    layoutInflater2 = ((LayoutInflater)getActivity().getSystemService("layout_inflater"));
    layoutInflater2 = ((LayoutInflater)getActivity().getSystemService("layout_inflater"));
    // Set before super.onCreate runs, so the superclass already sees the DAO.
    sessionDao = AsyncDao.getInstance(getActivity());
    super.onCreate(paramBundle);
    // Puts back the outer notifier so later registrations don't land on this fragment.
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  @Override
  public final <T extends View> T internalFindViewById(int paramInt)
  {
    // rootView is null before onCreateView and after onDestroyView, so lookups return null then.
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(paramInt);
  }
  
  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Keeps a view the superclass created. Otherwise fragment_trackeme is inflated unattached,
    // because the container adds it itself.
    rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (rootView == null) {
      rootView = paramLayoutInflater.inflate(R.layout.fragment_trackeme, paramViewGroup, false);
    }
    return rootView;
  }
  
  @Override
  public final void onDestroyView()
  {
    // Clearing these stops the fragment from holding the destroyed hierarchy. They stay null until
    // the next onViewChanged.
    super.onDestroyView();
    rootView = null;
    toolbar = null;
    emptyView = null;
    trackerListView = null;
    menuToolbar = null;
  }
  
  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Views are bound only after the superclass finishes onViewCreated.
    viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    toolbar = ((Toolbar)paramHasViews.internalFindViewById(R.id.tbTrackme));
    emptyView = ((TextView)paramHasViews.internalFindViewById(R.id.emptyElement));
    trackerListView = ((ListView)paramHasViews.internalFindViewById(R.id.listviewTrackers));
    menuToolbar = ((Toolbar)paramHasViews.internalFindViewById(R.id.tbTrackMe));
    // A new title view is inflated and added to the toolbar on every call.
    View localView = LayoutInflater.from(getContext()).inflate(R.layout.layout_title, null);
    ((TextView)localView.findViewById(R.id.tvTitle)).setText(getResources().getString(R.string.trackMeTab));
    toolbar.addView(localView);
    // Inflates only while the menu is empty, so a rebind doesn't duplicate items.
    if ((toolbar != null) && (toolbar.getMenu().size() == 0))
    {
      MenuInflaterUtil.inflateMenu(getActivity().getMenuInflater(), toolbar.getMenu(), true, R.menu.tracke_me_menu);
      toolbar.setOnMenuItemClickListener(new TrackMeViewMenuListener(this));
    }
  }
  
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Only request code 0 is handled here. Other codes reach only the superclass.
    switch (paramInt1)
    {
    case 0:
      // The adapter is created in onResume, so it can still be null here.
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
  public final void showErrorDialog(int paramInt)
  {
    // Posted to the UI thread with no delay. The runnable calls the superclass version, so this
    // override is not entered again.
    UiThreadExecutor.runTask("", new TrackMeErrorDialogRunnable(this, paramInt), 0L);
  }
  
  @Override
  public final void showErrorDialogWithTitle(int paramInt1, int paramInt2)
  {
    UiThreadExecutor.runTask("", new TrackMeErrorDialogWithTitleRunnable(this, paramInt1, paramInt2), 0L);
  }
  
  @Override
  public final void showErrorDialogWithText(String paramString)
  {
    UiThreadExecutor.runTask("", new TrackMeErrorTextRunnable(this, paramString), 0L);
  }
  
  @Override
  protected final void dismissErrorDialog()
  {
    UiThreadExecutor.runTask("", new TrackMeDismissDialogRunnable(this), 0L);
  }
  
  @Override
  protected final void showProgressDialog(int paramInt1, int paramInt2)
  {
    UiThreadExecutor.runTask("", new TrackMeProgressDialogRunnable(this, paramInt1, paramInt2), 0L);
  }
  
  @Override
  protected final void hideProgressDialog()
  {
    UiThreadExecutor.runTask("", new TrackMeHideProgressRunnable(this), 0L);
  }
  
  @Override
  public final void onEvent(MessageEvent paramMessageEvent)
  {
    // Events are handled by the superclass on the UI thread, whichever thread delivered them.
    UiThreadExecutor.runTask("", new TrackMeMessageEventRunnable(this, paramMessageEvent), 0L);
  }
  
  @Override
  public final void onEvent(ServerSideErrorEvent paramServerSideErrorEvent)
  {
    UiThreadExecutor.runTask("", new TrackMeServerErrorRunnable(this, paramServerSideErrorEvent), 0L);
  }
  
  @Override
  public final void onEvent(ServerTimeOutEvent paramServerTimeOutEvent)
  {
    UiThreadExecutor.runTask("", new TrackMeTimeOutRunnable(this, paramServerTimeOutEvent), 0L);
  }
  
  @Override
  public final void onEvent(Event.PermissionsNotGranted paramPermissionsNotGranted)
  {
    UiThreadExecutor.runTask("", new TrackMePermissionsRunnable(this, paramPermissionsNotGranted), 0L);
  }
  
  @Override
  public final void onEvent(ServerSessionExpiredEvent paramServerSessionExpiredEvent)
  {
    UiThreadExecutor.runTask("", new TrackMeSessionExpiredRunnable(this, paramServerSessionExpiredEvent), 0L);
  }
  
  @Override
  public final void registerListeners()
  {
    // Runs on the background executor with an empty id and serial. A throwable goes to the default
    // uncaught handler.
    BackgroundExecutor.execute(new TrackMeRegisterListenersTask(this, "", 0L, ""));
  }
  
  @Override
  public final void unregisterListeners()
  {
    BackgroundExecutor.execute(new TrackMeUnregisterListenersTask(this, "", 0L, ""));
  }
  
  private void superDismissErrorDialog()
  {
    super.dismissErrorDialog();
  }
  
  private void superShowErrorDialog(int paramInt)
  {
    super.showErrorDialog(paramInt);
  }
  
  private void superShowErrorDialogWithTitle(int paramInt1, int paramInt2)
  {
    super.showErrorDialogWithTitle(paramInt1, paramInt2);
  }
  
  private void superOnEvent(Event.PermissionsNotGranted paramPermissionsNotGranted)
  {
    super.onEvent(paramPermissionsNotGranted);
  }
  
  private void superOnEvent(MessageEvent paramMessageEvent)
  {
    super.onEvent(paramMessageEvent);
  }
  
  private void superOnEvent(ServerSessionExpiredEvent paramServerSessionExpiredEvent)
  {
    super.onEvent(paramServerSessionExpiredEvent);
  }
  
  private void superOnEvent(ServerSideErrorEvent paramServerSideErrorEvent)
  {
    super.onEvent(paramServerSideErrorEvent);
  }
  
  private void superOnEvent(ServerTimeOutEvent paramServerTimeOutEvent)
  {
    super.onEvent(paramServerTimeOutEvent);
  }
  
  private void superShowErrorDialogWithText(String paramString)
  {
    super.showErrorDialogWithText(paramString);
  }
  
  private void superHideProgressDialog()
  {
    super.hideProgressDialog();
  }
  
  private void superShowProgressDialog(int paramInt1, int paramInt2)
  {
    super.showProgressDialog(paramInt1, paramInt2);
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
