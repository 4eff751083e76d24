/*
 * Subclass that wires up RouteFragment's views and dependencies and moves its UI and listener
 * calls onto the right threads. onCreate injects the layout inflater and the session DAO.
 * onViewCreated fires the view-changed notifier, and onViewChanged then binds the tab layout and
 * container before it calls setupTabs. Each dialog and event override posts the parent version to
 * the UI thread, while the listener registration methods run the parent versions on a background
 * executor.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class RouteFragmentWithViews
  extends RouteFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  public final void onCreate(Bundle savedInstanceState)
  {
    // This notifier is installed only while super.onCreate runs, so this fragment registers as its
    // listener. The previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Both fields are injected before super.onCreate, so parent code that runs during creation
    // already finds layoutInflater and sessionDao set.
    layoutInflater = ((LayoutInflater)getActivity().getSystemService("layout_inflater"));
    sessionDao = AsyncDao.getInstance(getActivity());
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  /**
   * Returns null before onCreateView or after onDestroyView, so lookups made in that window get
   * null instead of throwing.
   */
  public final <T extends View> T internalFindViewById(int id)
  {
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }
  
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Keeps the parent's view if it returns one. Otherwise it inflates the route layout without
    // attaching it, because the fragment manager attaches it to the container.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.layout_route_fragment, container, false);
    }
    return rootView;
  }
  
  public final void onDestroyView()
  {
    super.onDestroyView();
    // Clearing the root and the bound views lets the old view hierarchy be collected while the
    // fragment lives on. They are bound again on the next onViewCreated.
    rootView = null;
    tabLayout = null;
    fragmentContainer = null;
  }
  
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Notifying here, after the root view exists, is what triggers onViewChanged, and with it
    // setupTabs, each time a view is created.
    viewChangedNotifier.notifyViewChanged(this);
  }
  
  public final void onViewChanged(HasViews hasViews)
  {
    // Both lookups go through internalFindViewById, so the fields stay null if the root view is
    // missing.
    tabLayout = ((TabLayout)hasViews.internalFindViewById(R.id.tab_layout));
    fragmentContainer = ((LinearLayout)hasViews.internalFindViewById(R.id.fragment_container));
    setupTabs();
  }
  
  public final void showErrorDialog(final int messageId)
  {
    // Queues the parent method on the main-thread handler with an empty id and no delay, so
    // callers on any thread can use it. The dialog appears after the current call returns.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.showErrorDialog(messageId);
      }
    }, 0L);
  }
  
  public final void showErrorDialogWithTitle(final int titleId, final int messageId)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.showErrorDialogWithTitle(titleId, messageId);
      }
    }, 0L);
  }
  
  public final void showErrorDialogWithText(final String messageText)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.showErrorDialogWithText(messageText);
      }
    }, 0L);
  }
  
  protected final void dismissErrorDialog()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.dismissErrorDialog();
      }
    }, 0L);
  }
  
  protected final void showProgressDialog(final int titleId, final int messageId)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.showProgressDialog(titleId, messageId);
      }
    }, 0L);
  }
  
  protected final void hideProgressDialog()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.hideProgressDialog();
      }
    }, 0L);
  }
  
  /**
   * Events may arrive on any thread. Each event is passed unchanged to the parent handler on the
   * main thread.
   */
  public final void onEvent(final MessageEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.onEvent(event);
      }
    }, 0L);
  }
  
  public final void onEvent(final ServerSideErrorEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.onEvent(event);
      }
    }, 0L);
  }
  
  public final void onEvent(final ServerTimeOutEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.onEvent(event);
      }
    }, 0L);
  }
  
  public final void onEvent(final Event.PermissionsNotGranted event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.onEvent(event);
      }
    }, 0L);
  }
  
  public final void onEvent(final ServerSessionExpiredEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public final void run()
      {
        RouteFragmentWithViews.super.onEvent(event);
      }
    }, 0L);
  }
  
  public final void registerListeners()
  {
    // Runs the parent registration on a background thread with an empty id and serial and no
    // delay, so this call returns before any listener is registered.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public final void execute()
      {
        try
        {
          RouteFragmentWithViews.super.registerListeners();
          return;
        }
        catch (Throwable e)
        {
          // Every Throwable, not just Exceptions, is passed to the default uncaught-exception
          // handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  public final void unregisterListeners()
  {
    // Unregistering also runs asynchronously, so listeners can still fire for a short time after
    // this method returns.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public final void execute()
      {
        try
        {
          RouteFragmentWithViews.super.unregisterListeners();
          return;
        }
        catch (Throwable e)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
