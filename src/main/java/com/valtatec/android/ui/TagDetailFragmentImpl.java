/*
 * Adds the view binding and thread handling for TagDetailFragment. onCreate injects the inflater
 * and the session DAO, and onViewCreated fires onViewChanged, which binds the recycler view and
 * calls initList. UI-facing methods are posted to the main thread through UiThreadExecutor.
 * loadData, registerListeners and unregisterListeners run on BackgroundExecutor. So a load runs in
 * the background, and its closing reload call is posted back to the main thread.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class TagDetailFragmentImpl
  extends TagDetailFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public TagDetailFragmentImpl() {}
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // This fragment's own notifier is installed while it registers itself and while super.onCreate
    // runs; the previous notifier is restored afterwards so other components are not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The inflater and session DAO are set before super.onCreate, so code in the parent's onCreate
    // already finds them.
    layoutInflater = ((LayoutInflater)getActivity().getSystemService("layout_inflater"));
    sessionDao = AsyncDao.getInstance(getActivity());
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public final <T extends View> T internalFindViewById(int id)
  {
    // Returns null before the view exists and after onDestroyView, so no view can be bound then.
    return rootView_ == null ? null : (T)rootView_.findViewById(id);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Uses the view from the parent's onCreateView and inflates the layout itself only if that
    // view is null.
    rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView_ == null) {
      rootView_ = inflater.inflate(R.layout.fragment_tag_ui_detail, container, false);
    }
    return rootView_;
  }
  
  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    // Both references are dropped with the view, so nothing holds a destroyed hierarchy and a
    // later lookup returns null.
    rootView_ = null;
    recyclerView = null;
  }
  
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Bindings run on each view creation, after the parent's onViewCreated.
    onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // The field is bound from the listViewBeans id, and initList runs only after the binding so
    // the list attaches to the current view.
    recyclerView = ((RecyclerView)hasViews.internalFindViewById(R.id.listViewBeans));
    initList();
  }
  
  @Override
  public final void showErrorDialog(final int title)
  {
    // Every method wrapped this way queues the parent's version on the main thread with zero delay
    // and an empty id, so it may still be pending when this call returns.
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.showErrorDialog(title);
      }
    }, 0L);
  }
  
  @Override
  public final void showErrorDialogWithTitle(final int titleResId, final int messageResId)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.showErrorDialogWithTitle(titleResId, messageResId);
      }
    }, 0L);
  }
  
  @Override
  public final void showErrorDialogWithText(final String text)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.showErrorDialogWithText(text);
      }
    }, 0L);
  }
  
  @Override
  protected final void dismissErrorDialog()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.dismissErrorDialog();
      }
    }, 0L);
  }
  
  @Override
  protected final void showProgressDialog(final int titleResId, final int messageResId)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.showProgressDialog(titleResId, messageResId);
      }
    }, 0L);
  }
  
  @Override
  protected final void hideProgressDialog()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.hideProgressDialog();
      }
    }, 0L);
  }
  
  /**
   * Bus events may arrive on any thread; each onEvent overload passes its event on to the main
   * thread in the same way.
   */
  @Override
  public final void onEvent(final MessageEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.onEvent(event);
      }
    }, 0L);
  }
  
  @Override
  public final void onEvent(final ServerSideErrorEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.onEvent(event);
      }
    }, 0L);
  }
  
  @Override
  public final void onEvent(final ServerTimeOutEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.onEvent(event);
      }
    }, 0L);
  }
  
  @Override
  public final void onEvent(final Event.PermissionsNotGranted event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.onEvent(event);
      }
    }, 0L);
  }
  
  @Override
  public final void onEvent(final ServerSessionExpiredEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.onEvent(event);
      }
    }, 0L);
  }
  
  @Override
  public final void refreshList()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.refreshList();
      }
    }, 0L);
  }
  
  /**
   * loadData calls reload from its background thread, and this override moves the rebuild onto the
   * main thread.
   */
  @Override
  public final void reload()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.reload();
      }
    }, 0L);
  }
  
  @Override
  public final void showMessage(final int message)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.showMessage(message);
      }
    }, 0L);
  }
  
  /**
   * trackTag changes the shared selection and posts an event, so it is queued on the main thread
   * like the dialog methods.
   */
  @Override
  public final void trackTag()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      @Override
      public void run()
      {
        TagDetailFragmentImpl.super.trackTag();
      }
    }, 0L);
  }
  
  @Override
  public final void registerListeners()
  {
    // Failures in background tasks are passed to the default uncaught exception handler, so they
    // are not lost.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          TagDetailFragmentImpl.super.registerListeners();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  @Override
  public final void unregisterListeners()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          TagDetailFragmentImpl.super.unregisterListeners();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
  
  @Override
  public final void loadData()
  {
    // super.loadData already catches Exception itself, so only other throwables reach the handler
    // here.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          TagDetailFragmentImpl.super.loadData();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
