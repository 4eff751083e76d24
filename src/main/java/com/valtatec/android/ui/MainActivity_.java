/*
 * Lets the main screen's annotated dependencies, views and threaded methods work by subclassing
 * MainActivity. In onCreate it swaps in its own OnViewChangedNotifier, fills the messaging, dao
 * and eventHelper fields, runs the superclass onCreate, then restores the previous notifier. Each
 * setContentView overload tells the notifier's listeners that the views now exist. Every other
 * override sends the superclass method either to UiThreadExecutor, for work that touches the UI,
 * or to BackgroundExecutor, for work kept off the main thread. The caller never runs the
 * superclass body directly.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.messaging.SingletonBackgroundMessagingService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
  extends MainActivity
  implements HasViews
{
  /**
   * Collects the listeners registered while onCreate runs, then calls them once a layout is set.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // While this notifier is current, anything built during super.onCreate registers its view
    // listeners here rather than with another component. The old notifier is restored afterwards
    // so later components are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    // These three fields are assigned before super.onCreate, so the superclass onCreate can
    // already use them.
    this.messaging = SingletonBackgroundMessagingService.getInstance(this);
    this.dao = AsyncDao.getInstance(this);
    this.eventHelper = EventHelperBean.getInstance(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  /**
   * Lets notifier listeners look up views through the HasViews interface using this activity's
   * findViewById.
   */
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifies only after the superclass has installed the layout, so listeners that look up views
    // find them.
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  /**
   * Returns a builder for an Intent that starts this activity from the given context.
   */
  public static MainActivityIntentBuilder intent(Context context)
  {
    return new MainActivityIntentBuilder(context);
  }
  
  public void setTabBadge(final int tabNo, final int count, final int iconId)
  {
    // Hands the superclass call to UiThreadExecutor with zero delay, so the badge change runs on
    // the main thread wherever setTabBadge is called from. The handlers below that use
    // UiThreadExecutor work the same way.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.setTabBadge(tabNo, count, iconId);
      }
    }, 0L);
  }
  
  public void onEvent(final Event.HideAd event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  public void onEvent(final Event.UpdateStatusEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  public void onEvent(final Event.ShowAd event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  public void onEvent(final GcmEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  public void onEvent(final com.valtatec.android.event.ChannelMessageEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  /**
   * The error dialog is shown from the main thread because it touches the UI.
   */
  public void showErrorDialog(final int message)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.showErrorDialog(message);
      }
    }, 0L);
  }
  
  public void onEvent(final Event.NeedGPS event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  public void onEvent(final Event.NeedTrackingEnabled event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  /**
   * The profile result may come from any thread, so the superclass handling is moved onto the main
   * thread.
   */
  public void profileUpdated(final String status, final String message)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.profileUpdated(status, message);
      }
    }, 0L);
  }
  
  public void onEvent(final Event.Notification notification)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(notification);
      }
    }, 0L);
  }
  
  public void onEvent(final Event.ToggleScreen event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  public void onEvent(final MessageEvent event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  public void onEvent(final Event.PermissionsNotGranted event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  /**
   * Showing or hiding tabs changes views, so it is run through UiThreadExecutor.
   */
  public void showHideTabs()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.showHideTabs();
      }
    }, 0L);
  }
  
  public void setStatus(final String status)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.setStatus(status);
      }
    }, 0L);
  }
  
  public void setStatusNull()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.setStatusNull();
      }
    }, 0L);
  }
  
  /**
   * List refreshes are run on the main thread, as adapter and view changes require.
   */
  public void updateList()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.updateList();
      }
    }, 0L);
  }
  
  public void onEvent(final Event.UpdateDisplayName event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  public void onEvent(final Event.UpdateMarkerImage event)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        MainActivity_.super.onEvent(event);
      }
    }, 0L);
  }
  
  public void onEvent(final Event.RefreshProfile event)
  {
    // Runs the superclass handler on a BackgroundExecutor thread with no delay. The caller returns
    // without waiting, and the handler must not touch views directly. The remaining
    // BackgroundExecutor overrides follow the same pattern.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        MainActivity_.super.onEvent(event);
      }
    });
  }
  
  public void onEvent(final Event.RemoteCommandEvent event)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        MainActivity_.super.onEvent(event);
      }
    });
  }
  
  /**
   * Deep-link checking runs in the background, so onCreate or the event that calls it is not
   * blocked.
   */
  public void checkDeepLink()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        MainActivity_.super.checkDeepLink();
      }
    });
  }
  
  public void onEvent(final Event.Login event)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        MainActivity_.super.onEvent(event);
      }
    });
  }
  
  public void onEvent(final Event.UpdateStatusAfterSynchEvent event)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        MainActivity_.super.onEvent(event);
      }
    });
  }
  
  public void onEvent(final Event.StatusUdate statusUdate)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        MainActivity_.super.onEvent(statusUdate);
      }
    });
  }
  
  /**
   * Logout handling runs off the main thread, so any UI change it needs must go through one of the
   * UI-thread methods above.
   */
  public void onEvent(final Event.Logout logout)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        MainActivity_.super.onEvent(logout);
      }
    });
  }
  
  public void onEvent(final Event.Loging logEvent)
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        MainActivity_.super.onEvent(logEvent);
      }
    });
  }
  
  /**
   * User sync with the server runs on a background thread and does not block the caller.
   */
  public void synchUserwithServer()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        MainActivity_.super.synchUserwithServer();
      }
    });
  }
  
  public void logoutBackground()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        MainActivity_.super.logoutBackground();
      }
    });
  }
}
