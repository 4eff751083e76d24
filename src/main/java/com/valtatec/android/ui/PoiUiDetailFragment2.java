/*
 * Extends PoiUiDetailFragment by injecting its dependencies before the parent's onCreate,
 * supplying a default layout, and binding recyclerView once the view exists. The lifecycle order
 * matters: onCreateView stores the root view, onViewCreated fires the per-instance notifier, and
 * that calls onViewChanged, which looks up recyclerView and then calls onViewsReady. Dialog,
 * event, list and message methods are rerouted through UiThreadExecutor onto the UI thread.
 * Listener registration and data loading run through BackgroundExecutor.
 */
package com.valtatec.android.ui;

import android.content.Context;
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
import com.valtatec.android.util.ConfigLoader;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PoiUiDetailFragment2 extends PoiUiDetailFragment implements HasViews, OnViewChangedListener {

  /**
   * Root view, set in onCreateView and cleared in onDestroyView; view lookups depend on it.
   */
  private View contentView_;

  /**
   * One notifier per fragment instance, so only this fragment's listeners are told when its views
   * are ready.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ =
    new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this instance's notifier while onCreate runs, so the listener registered next
    // attaches to it and not to whichever notifier was current.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // These fields are assigned before super.onCreate, so the parent's onCreate already sees them
    // set.
    layoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    sessionDao = AsyncDao.getInstance(getActivity());
    bean = ConfigLoader.getInstance(getActivity());
    super.onCreate(savedInstanceState);
    // Puts the previous notifier back so later registrations elsewhere are not captured by this
    // fragment.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView. The cast is unchecked, so a view of
    // another type fails only where the caller uses it.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The parent may supply its own view; only when it returns null is fragment_poi_ui_detail
    // inflated, with attachToRoot false because the fragment attaches the returned view itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_poi_ui_detail, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping both references after super lets the old view tree be released; the next
    // onViewChanged binds recyclerView again.
    contentView_ = null;
    recyclerView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Must follow super.onViewCreated: it calls onViewChanged, which needs the view returned from
    // onCreateView to be in place.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Yields null if listViewBeans is not in the inflated layout; onViewsReady runs only after
    // this lookup.
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.listViewBeans));
    onViewsReady();
  }

  @Override
  public void showErrorDialog(final int _messageId) {
    // Empty id and zero delay: the parent method is scheduled on the UI thread, so callers on any
    // thread may use it, and it may run after this method returns.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.showErrorDialog(_messageId);
      }
    }, 0);
  }

  @Override
  public void showErrorDialogWithTitle(final int _position, final int _size) {
    // Parameters are final so the Runnable can capture them; the parent receives them unchanged on
    // the UI thread.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.showErrorDialogWithTitle(_position, _size);
      }
    }, 0);
  }

  @Override
  public void showErrorDialogWithText(final String _message) {
    // Same UI-thread handoff; the message string is passed to the parent exactly as given.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.showErrorDialogWithText(_message);
      }
    }, 0);
  }

  @Override
  protected void dismissErrorDialog() {
    // Dismissal is scheduled through the same executor as showing, so it goes through the same
    // UI-thread path.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.dismissErrorDialog();
      }
    }, 0);
  }

  @Override
  protected void showProgressDialog(final int _titleId, final int _messageId) {
    // Both resource ids are passed through unchanged to the parent on the UI thread.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.showProgressDialog(_titleId, _messageId);
      }
    }, 0);
  }

  @Override
  protected void hideProgressDialog() {
    // Hiding uses the same UI-thread path as showProgressDialog above.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.hideProgressDialog();
      }
    }, 0);
  }

  @Override
  public void onEvent(final MessageEvent _event) {
    // Each onEvent overload below reposts its event to the matching parent overload on the UI
    // thread, so events can arrive from any thread.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.onEvent(_event);
      }
    }, 0);
  }

  @Override
  public void onEvent(final ServerSideErrorEvent _event) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.onEvent(_event);
      }
    }, 0);
  }

  @Override
  public void onEvent(final ServerTimeOutEvent _event) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.onEvent(_event);
      }
    }, 0);
  }

  @Override
  public void onEvent(final Event.PermissionsNotGranted _event) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.onEvent(_event);
      }
    }, 0);
  }

  @Override
  public void onEvent(final ServerSessionExpiredEvent _event) {
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.onEvent(_event);
      }
    }, 0);
  }

  @Override
  public void refreshList() {
    // List refreshes touch views, so the parent call is moved to the UI thread like the dialogs.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.refreshList();
      }
    }, 0);
  }

  @Override
  public void reload() {
    // Reload is likewise handed to the UI thread; the parent runs there after this returns.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.reload();
      }
    }, 0);
  }

  @Override
  public void showMessage(final int _message) {
    // The int is passed unchanged to the parent on the UI thread.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        PoiUiDetailFragment2.super.showMessage(_message);
      }
    }, 0);
  }

  @Override
  public void registerListeners() {
    // Runs the parent on a BackgroundExecutor thread. Tasks are built with empty id and serial, so
    // nothing here orders this call against unregisterListeners or loadData.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          PoiUiDetailFragment2.super.registerListeners();
        } catch (Throwable e) {
          // Any Throwable goes to the default uncaught handler so it is not lost in the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    } );
  }

  @Override
  public void unregisterListeners() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          // Same background handoff as registerListeners, with the same error routing.
          PoiUiDetailFragment2.super.unregisterListeners();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    } );
  }

  @Override
  public void loadData() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        try {
          // The parent runs off the UI thread, so UI updates from it belong in the wrapped methods
          // above, such as refreshList or reload.
          PoiUiDetailFragment2.super.loadData();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    } );
  }

}
