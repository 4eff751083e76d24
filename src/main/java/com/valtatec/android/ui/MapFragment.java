/*
 * Fills in TrackeeMapFragment's helpers, restored values and view fields before it uses them, and
 * moves its work onto the right thread. onCreate sets the helpers and saved values before calling
 * the parent, onCreateView keeps the root view, and onViewCreated triggers onViewChanged, which
 * looks each view up in that root and then calls setupViews. Marker, polyline, dialog and event
 * methods are posted to the main thread; listener, route, POI, pruning and reconnect work goes to
 * BackgroundExecutor. onDestroyView clears the root and every field onViewChanged sets.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.Event.DriverRoutesLoaded;
import com.valtatec.android.event.Event.PermissionsNotGranted;
import com.valtatec.android.event.Event.RefreshPois;
import com.valtatec.android.event.Event.ResetAppMode;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.android.messaging.SingletonBackgroundMessagingService;
import com.valtatec.android.util.ConfigLoader;
import com.valtatec.android.util.MapWrapperLayout;
import com.valtatec.model.common.message.MtMessage;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

// Binds the views and runs the calls of TrackeeMapFragment on the UI thread or in the background.
public final class MapFragment extends TrackeeMapFragment implements HasViews, OnViewChangedListener {

   /**
    * Root returned by the parent's onCreateView; it is null before that and after onDestroyView,
    * which makes every lookup return null.
    */
   private View rootView8;
   /**
    * Holds the listeners registered while onCreate runs; notifyViewChanged on it is what calls
    * onViewChanged once the view exists.
    */
   private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Makes this fragment's notifier the current one for the rest of onCreate and keeps the old
      // one for the end; registrations made meanwhile, including the next line, go to
      // viewChangedNotifier.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // Every injected field is assigned before super.onCreate at the end, so the parent's
      // onCreate already sees them.
      systemInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      systemInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // dao and sessionDao point to the same AsyncDao instance, so state set through one is seen
      // through the other.
      sessionDao = dao = AsyncDao.getInstance(getActivity());
      mapDataSource = SingletonBackgroundMessagingService.getInstance(getActivity());
      markerHelper = ConfigLoader.getInstance(getActivity());
      mapModeHelper = EventHelperBean.getInstance(getActivity());
      // Only a recreated fragment gets a bundle; on a first start savedPage, savedState and
      // trafficEnabled keep their field defaults. The keys must match those written in
      // onSaveInstanceState.
      if (savedInstanceState != null) {
         savedPage = savedInstanceState.getInt("publicTrackeeCount");
         savedState = savedInstanceState.getInt("privateTrackeeCount");
         trafficEnabled = savedInstanceState.getBoolean("trafficEnable");
      }
      super.onCreate(savedInstanceState);
      // Puts back the notifier that was current on entry, so registrations made after onCreate no
      // longer reach this fragment's notifier.
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public <T extends View> T internalFindViewById(int id) {
      // The cast is unchecked, so a view of another type only fails at the caller's own cast.
      return rootView8 == null ? null : (T) rootView8.findViewById(id);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Keeps the root the parent inflates so internalFindViewById searches inside it.
      rootView8 = super.onCreateView(inflater, container, savedInstanceState);
      return rootView8;
   }

   @Override
   public void onDestroyView() {
      // The parent's teardown runs first while the view fields are still set; they are then
      // dropped so the destroyed hierarchy is not held until the next onViewChanged.
      super.onDestroyView();
      rootView8 = null;
      toolbar = null;
      drawerIcon = null;
      titleText = null;
      modeIcon = null;
      fabLayers = null;
      fabNormal = null;
      fabSatellite = null;
      fabSilver = null;
      fabToggleScreen = null;
      fabExpandable = null;
      fabStopAll = null;
      fabRefresh = null;
      fabCurrentLoc = null;
      fabTraffic = null;
      mapOverlay = null;
      mapWrapper = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The parent finishes its own view setup before the lookups; notifyViewChanged then calls
      // onViewChanged on this fragment.
      super.onViewCreated(view, savedInstanceState);
      viewChangedNotifier.notifyViewChanged(this);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      // Each lookup goes through internalFindViewById on rootView8; an id missing from the
      // inflated layout leaves that field null.
      toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
      drawerIcon = (ImageView) hasViews.internalFindViewById(R.id.drawerIcon);
      titleText = (TextView) hasViews.internalFindViewById(R.id.buttonAddTrackee);
      modeIcon = (ImageView) hasViews.internalFindViewById(R.id.buttonEnableTracking);
      fabLayers = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabExpandable);
      fabNormal = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabSilver);
      fabSatellite = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabSatellite);
      fabSilver = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabNormal);
      fabToggleScreen = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabToggleScreen);
      fabExpandable = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabStopAll);
      fabStopAll = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabView);
      fabRefresh = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabRefresh);
      fabCurrentLoc = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabCurrentLoc);
      fabTraffic = (FloatingActionButton) hasViews.internalFindViewById(R.id.fabTraffic);
      mapOverlay = hasViews.internalFindViewById(R.id.fabBGLayout);
      mapWrapper = (MapWrapperLayout) hasViews.internalFindViewById(R.id.map_relative_layout);
      // Runs only after all sixteen fields are assigned, so setupViews can use any of them.
      setupViews();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // Writes the three values onCreate reads back under the same keys.
      super.onSaveInstanceState(outState);
      outState.putInt("publicTrackeeCount", savedPage);
      outState.putInt("privateTrackeeCount", savedState);
      outState.putBoolean("trafficEnable", trafficEnabled);
   }

   @Override
   public void showErrorDialog(final int page) {
      // UiThreadExecutor with an empty id and zero delay posts the call to the main thread and
      // returns at once; MapFragment.super targets TrackeeMapFragment's version, since calling
      // this override again would just post another task.
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.showErrorDialog(page);
         }

      }, 0L);
   }

   @Override
   public void showErrorDialogWithTitle(final int start, final int end) {
      // start and end are final so the Runnable captures the values given at call time.
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.showErrorDialogWithTitle(start, end);
         }

      }, 0L);
   }

   @Override
   public void showErrorDialogWithText(final String name) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.showErrorDialogWithText(name);
         }

      }, 0L);
   }

   @Override
   protected void dismissErrorDialog() {
      // Dismissing uses the same queue as showing, so a dismiss posted after a show runs after it.
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.dismissErrorDialog();
         }

      }, 0L);
   }

   @Override
   protected void showProgressDialog(final int start, final int end) {
      // Because this runs on the main thread, a background caller may request the progress dialog
      // directly.
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.showProgressDialog(start, end);
         }

      }, 0L);
   }

   @Override
   protected void hideProgressDialog() {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.hideProgressDialog();
         }

      }, 0L);
   }

   @Override
   public void onEvent(final MessageEvent event) {
      // Each event handler is wrapped the same way, so TrackeeMapFragment's handlers run on the
      // main thread whatever thread delivered the event.
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.onEvent(event);
         }

      }, 0L);
   }

   @Override
   public void onEvent(final ServerSideErrorEvent event) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.onEvent(event);
         }

      }, 0L);
   }

   @Override
   public void onEvent(final ServerTimeOutEvent event) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.onEvent(event);
         }

      }, 0L);
   }

   @Override
   public void onEvent(final PermissionsNotGranted event) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.onEvent(event);
         }

      }, 0L);
   }

   @Override
   public void onEvent(final ServerSessionExpiredEvent event) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.onEvent(event);
         }

      }, 0L);
   }

   @Override
   public void showNoInternet(final boolean value) {
      // When several calls are queued, the one posted last decides the final state.
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.showNoInternet(value);
         }

      }, 0L);
   }

   @Override
   public void onEvent(final RefreshPois event) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.onEvent(event);
         }

      }, 0L);
   }

   @Override
   public void onEvent(final DriverRoutesLoaded event) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.onEvent(event);
         }

      }, 0L);
   }

   @Override
   public void removePolyline(final Polyline polyline) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.removePolyline(polyline);
         }

      }, 0L);
   }

   @Override
   public void redrawPois() {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.redrawPois();
         }

      }, 0L);
   }

   @Override
   public void drawPolyline(final List<LatLng> path, final int color, final List pattern) {
      // The lists are captured by reference, so the parent draws from path and pattern as they are
      // when the task runs, not when this was called.
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.drawPolyline(path, color, pattern);
         }

      }, 0L);
   }

   @Override
   public void rebuildPoiMarkers() {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.rebuildPoiMarkers();
         }

      }, 0L);
   }

   @Override
   public void refreshMarker(final Marker marker) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.refreshMarker(marker);
         }

      }, 0L);
   }

   @Override
   public void removeMarker(final Marker marker) {
      // Posted calls run in order, so a removal posted after a refreshMarker or updateUserMarker
      // for the same marker happens last.
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.removeMarker(marker);
         }

      }, 0L);
   }

   @Override
   public void addUserMarker(final MtMessage message) {
      // message is read only when the task runs, so fields changed after this call are seen by
      // addUserMarker.
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.addUserMarker(message);
         }

      }, 0L);
   }

   @Override
   public void updateUserMarker(final MtMessage message, final Marker marker) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.updateUserMarker(message, marker);
         }

      }, 0L);
   }

   @Override
   public void updateRefreshButton() {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.updateRefreshButton();
         }

      }, 0L);
   }

   @Override
   public void clearMap() {
      // Drawing posted after this call is queued behind it and so lands on the cleared map.
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.clearMap();
         }

      }, 0L);
   }

   @Override
   public void showTooltip(final Object event) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.showTooltip(event);
         }

      }, 0L);
   }

   @Override
   public void onEvent(final ResetAppMode event) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.onEvent(event);
         }

      }, 0L);
   }

   @Override
   public void updateStatusIcon(final String loginStatus) {
      UiThreadExecutor.runTask("", new Runnable() {

         @Override
         public void run() {
            MapFragment.super.updateStatusIcon(loginStatus);
         }

      }, 0L);
   }

   @Override
   public void registerListeners() {
      // BackgroundExecutor runs the parent's registerListeners off the main thread with no delay;
      // any Throwable is caught and logged under the tag MapFragment, so the caller gets no error
      // signal.
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

         @Override
         public void execute() {
            try {
               MapFragment.super.registerListeners();
            } catch (Throwable e) {
               Log.e("MapFragment", "Background execution failed.", e);
            }
         }

      });
   }

   @Override
   public void unregisterListeners() {
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

         @Override
         public void execute() {
            try {
               // Errors from unregistering also only reach the log.
               MapFragment.super.unregisterListeners();
            } catch (Throwable e) {
               Log.e("MapFragment", "Background execution failed.", e);
            }
         }

      });
   }

   @Override
   public void redrawRoutes() {
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

         @Override
         public void execute() {
            try {
               // Any drawPolyline or removePolyline call the parent makes from here is posted back
               // to the main thread by the overrides above.
               MapFragment.super.redrawRoutes();
            } catch (Throwable e) {
               Log.e("MapFragment", "Background execution failed.", e);
            }
         }

      });
   }

   @Override
   public void refreshRoutes(final Long trackeeId) {
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

         @Override
         public void execute() {
            try {
               // trackeeId is a boxed Long and is passed on unchanged, null included.
               MapFragment.super.refreshRoutes(trackeeId);
            } catch (Throwable e) {
               Log.e("MapFragment", "Background execution failed.", e);
            }
         }

      });
   }

   @Override
   public void refreshPois() {
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

         @Override
         public void execute() {
            try {
               // Any redrawPois or rebuildPoiMarkers call the parent makes from here goes back to
               // the main thread through the overrides above.
               MapFragment.super.refreshPois();
            } catch (Throwable e) {
               Log.e("MapFragment", "Background execution failed.", e);
            }
         }

      });
   }

   @Override
   public void pruneUserMarkers() {
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

         @Override
         public void execute() {
            try {
               // Any removeMarker call made while pruning is dispatched to the main thread by its
               // override.
               MapFragment.super.pruneUserMarkers();
            } catch (Throwable e) {
               Log.e("MapFragment", "Background execution failed.", e);
            }
         }

      });
   }

   @Override
   public void reconnectIfNeeded(final String user) {
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

         @Override
         public void execute() {
            try {
               // user is captured at call time; a failed reconnect is logged here and not reported
               // back.
               MapFragment.super.reconnectIfNeeded(user);
            } catch (Throwable e) {
               Log.e("MapFragment", "Background execution failed.", e);
            }
         }

      });
   }
}
