/*
 * Shows tracked users as markers, their routes as polylines and points of interest as markers on a
 * Google map, with floating buttons for map type, style, traffic, fullscreen, refresh and own
 * location. All marker, polyline and POI bookkeeping lives in the shared AppDao bean, so every
 * method here reads and writes those collections rather than fields of its own. Work is split
 * between AndroidAnnotations @Background methods, which walk dao collections, and @UiThread
 * methods, which touch the map; a background method queues its drawing, so the drawing lands after
 * it returns. The map exists only after getMapAsync calls back onMapReady, and setupMap then wires
 * the info windows and listeners. On tablets a view pager with three search pages sits beside the
 * map and is switched by events.
 */
package com.valtatec.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.valtatec.android.R;
import com.valtatec.android.adapter.FragmentTabAdapter;
import com.valtatec.android.adapter.MarkerInfoWindowAdapter;
import com.valtatec.android.adapter.TabInfo;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.eta.EtaService;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GetLocationServerStartedEvent;
import com.valtatec.android.event.LocationUpdateEvent;
import com.valtatec.android.location.MapLocationUtils;
import com.valtatec.android.messaging.BackgroundMessagingService;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.receivers.NetworkStateReceiver;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.AppUtil;
import com.valtatec.android.util.MapWrapperLayout;
import com.valtatec.android.util.MarkerIconUtil;
import com.valtatec.android.util.MarkerTouchListener;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.SettingsUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ViewUtil;
import com.valtatec.android.util.glide.CustomViewPager;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.RoutePointUi;
import com.valtatec.model.common.RouteUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.message.MtMessage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class TrackeeMapFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Set in onCreateView; setupMap uses it to inflate the two info-window layouts.
     */
    LayoutInflater inflater;
    /**
     * Set in onCreateView. setupMap falls back to it to find the map wrapper, and
     * setUserVisibleHint treats a null value as views not built yet.
     */
    View rootView;

    @ViewById
    Toolbar toolbar;
    @ViewById
    ImageView drawerIcon;
    @ViewById
    TextView titleText;
    @ViewById
    ImageView modeIcon;
    @ViewById
    FloatingActionButton fabLayers;
    @ViewById
    FloatingActionButton fabNormal;
    @ViewById
    FloatingActionButton fabSatellite;
    @ViewById
    FloatingActionButton fabSilver;
    @ViewById
    FloatingActionButton fabToggleScreen;
    @ViewById
    FloatingActionButton fabStopAll;
    @ViewById
    FloatingActionButton fabRefresh;
    @ViewById
    FloatingActionButton fabCurrentLoc;
    @ViewById
    FloatingActionButton fabTraffic;
    @ViewById
    FloatingActionButton fabExpandable;
    @ViewById
    View mapOverlay;
    @ViewById
    MapWrapperLayout mapWrapper;

    /**
     * True while the four layer buttons are slid out; each fabExpandable click flips it, and
     * collapseFab clears it.
     */
    boolean expanded = false;


    /**
     * Kept from onAttach so that setupMap can convert a size to pixels with a context that does
     * not depend on getActivity.
     */
    Context attachedContext;


    /**
     * The same instance is registered in onResume and unregistered in onPause, which lets the
     * unregister call match the earlier register.
     */
    private final BroadcastReceiver networkReceiver = new NetworkStateReceiver();
    /**
     * Null until onMapReady delivers the map. drawPolyline and the map-type clicks check it, and
     * setupMap does nothing beyond requesting it while it is null.
     */
    GoogleMap googleMap;
    /**
     * Points back to this fragment after the first setupMap that has a map; later calls leave it
     * unchanged.
     */
    public TrackeeMapFragment mapInstance = null;
    /**
     * Found in, or added to, the activity's support fragment manager by ensureSupportMapFragment,
     * then reused on later calls.
     */
    public SupportMapFragment mapFragment;
    /**
     * The two info-window layouts and their buttons are inflated anew on each setupMap that has a
     * map. All six buttons share one touch listener, and both views go to the
     * MarkerInfoWindowAdapter that the map uses.
     */
    private ViewGroup infoWindowView;
    private ViewGroup lastSeenWindowView;
    private ImageButton closeButton;
    private Button detailButton;
    private Button zoomButton;
    private ImageButton lastSeenCloseButton;
    private Button lastSeenDetailButton;
    private Button lastSeenZoomButton;
    /**
     * One listener instance serves the buttons of both info-window layouts and is also given to
     * the adapter.
     */
    private MarkerTouchListener infoWindowTouchListener;

    /**
     * AndroidAnnotations saves and restores it across recreation. It is flipped only in the
     * fabTraffic case, which also pushes it to the map.
     */
    @InstanceState
    boolean trafficEnabled = false;

    @SystemService
    LayoutInflater systemInflater;

    
    /**
     * The shared state for this screen: markers by user name and by POI id, stored messages per
     * marker, routes and polylines, POI lists, flags such as tablet and centerOnNextUpdate.
     * Background and UI-thread methods here both read and write it.
     */
    @Bean(AppDao.class)
    AppDao dao;
    @Bean(BackgroundMessagingService.class)
    MessagingService mapDataSource;
    @Bean(com.valtatec.android.util.AppUtil.class)
    AppUtil markerHelper;
    @Bean
    EventHelper mapModeHelper;
    /**
     * Passed to EventHelper.closeDialog at the start of every click and replaced by what that call
     * returns.
     */
    private de.keyboardsurfer.android.widget.crouton.Crouton clickTracker;


    /**
     * Bound to the looper of the thread that constructs the fragment; removePolylines posts its
     * removals through it.
     */
    Handler uiHandler = new Handler();
    Random random = new Random();
    Runnable refreshTask = new OptionsMenuRunnable(this);


    //Two Pane Handling
    public static int PAGE_SEARCH = 0;
    /**
     * Indexes into the tablet pager, in the order setupViews adds the tabs: 0 search, 1 search
     * detail, 2 hash users.
     */
    public static int PAGE_SEARCH_DETAIL = 1;
    public static int PAGE_HASH_USERS = 2;

    @InstanceState
    public int savedPage= 0;

    FragmentTabAdapter pagerAdapter;    
    CustomViewPager pager; 

    @InstanceState
    public int savedState = 0;

    ImageView sliderHandle;

    private boolean controlsVisible=false;

    /**
     * The framework recreates fragments through this public no-argument constructor, so the fixed
     * title and position arguments are set here instead of in a factory method.
     */
    public TrackeeMapFragment() {
        Bundle args = new Bundle();
        args.putString("title", "title");
        args.putInt("position", 2);
        setArguments(args);
    }


    /**
     * Every click listener set in setupViews points here, and the view id picks the action. An id
     * with no matching case does nothing beyond the closeDialog call.
     */
    @Override
    public void onClick(View v) {
        clickTracker = EventHelper.closeDialog(v, clickTracker);
        switch (v.getId()) {
            case R.id.fabNormal:
                // Normal View Map
                Context context = getContext();
                // Without a map the click does nothing. The standard style is set again so that a
                // silver style chosen earlier is undone.
                if (googleMap != null) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(context, R.raw.standard_style);
                    googleMap.setMapStyle(style);
                }
                break;
            case R.id.fabSatellite:
                // Satellite View Map
                context = getContext();
                if (googleMap != null) {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(context, R.raw.standard_style);
                    googleMap.setMapStyle(style);
                }
                break;
            case R.id.fabSilver:
                context = getContext();
                if (googleMap != null) {
                    try {
                        // The silver style is a normal-map style, so a satellite map is switched
                        // to normal first; a normal map is left as it is.
                        if (GoogleMap.MAP_TYPE_NORMAL != googleMap.getMapType()){
                            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        }
                        MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json);
                        googleMap.setMapStyle(style);
                    } catch (Resources.NotFoundException e) {
                    }
                }
                break;
            case R.id.fabToggleScreen:
                // The window's current fullscreen flag decides the direction. When fullscreen, the
                // toolbar comes back. Otherwise the toolbar is hidden, and on tablets the side
                // panel is closed too. The flag itself is not changed here; ToggleScreen is posted
                // for whoever handles it.
                boolean fullscreen = (getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
                if (fullscreen) {
                    toolbar.setVisibility(View.VISIBLE );
                } else {
                    toolbar.setVisibility( View.GONE );
                    if (dao.tablet) {
                        setPanelVisible(0);
                    }
                }
                EventBus.getDefault().post(new Event.ToggleScreen());
                break;
            case R.id.drawerIcon:
                EventBus.getDefault().post(new Event.OpenDrawer());
                break;
            case R.id.fabStopAll:
                DialogHelper.showConfirmDialog(getContext(), R.string.stop_all_tracking_title,
                        R.string.stop_all_tracking_msg, false,
                        new RefreshSearchTabsListener(this));
                break;
            case R.id.fabRefresh:
                // The button stays disabled until updateRefreshButton, queued at the end of
                // reloadMap, enables it again. This keeps a second tap from starting an
                // overlapping reload.
                fabRefresh.setEnabled(false);
                reloadMap();
                break;
            case R.id.fabView:
                markerHelper.zoomToMarkers(this, googleMap,collectMarkers());
                break;
            case R.id.fabCurrentLoc:
                // The dialog only tells the user; showCurrentLocation below still runs whether or
                // not location is enabled.
                if (!SettingsUtil.isLocationEnabled(getActivity())) {
                    DialogHelper.showPersistentDialog(getActivity(), R.string.location_disabled,
                            R.string.enable_gps_for_own_location, true, new ConfirmDialogListener(this));
                }
                MapLocationUtils.showCurrentLocation(getActivity(), googleMap);
                break;
            case R.id.fabTraffic:
                if (googleMap != null) {
                    // The state is flipped only when a map exists, so the icon and the map's
                    // traffic layer stay in step.
                    trafficEnabled = !trafficEnabled;
                    if (trafficEnabled) {
                        fabTraffic.setImageResource(R.drawable.vector_trafficbtn);
                    } else {
                        fabTraffic.setImageResource(R.drawable.vector_trafficbtn_dis);
                    }
                    googleMap.setTrafficEnabled(trafficEnabled);
                }
                break;
            case R.id.buttonAddTrackee:
                EventBus.getDefault().post(new Event.ReplaceSearchFragment());
                break;
            case R.id.buttonEnableTracking:
                EnableTrackingActivity_.intent(getActivity()).start();
                break;

            case R.id.fabExpandable:
                if(!expanded) {
                    // Phones not in portrait slide the layer buttons along X, while portrait
                    // phones and all tablets slide them along Y. The inner check needs landscape,
                    // so a phone reporting neither orientation falls through without expanding.
                    // For example, the four buttons move out by the standard_55, standard_105,
                    // standard_155 and standard_205 dimensions.
                    if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT && !dao.tablet) {
                        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            try {
                                expanded = true;
                                fabNormal.setVisibility(View.VISIBLE);
                                fabSatellite.setVisibility(View.VISIBLE);
                                fabSilver.setVisibility(View.VISIBLE);
                                fabTraffic.setVisibility(View.VISIBLE);
                                fabLayers.setImageResource(R.drawable.vector_map_layer);
                                fabNormal.animate().translationX(getResources().getDimension(R.dimen.standard_55));
                                fabSatellite.animate().translationX(getResources().getDimension(R.dimen.standard_105));
                                fabSilver.animate().translationX(getResources().getDimension(R.dimen.standard_155));
                                fabTraffic.animate().translationX(getResources().getDimension(R.dimen.standard_205));
                            } catch (Exception ex){
                                Log.e("ValtaTecFragment", ex.getMessage());
                            }
                        }
                    } else {
                        try {
                            expanded = true;
                            fabNormal.setVisibility(View.VISIBLE);
                            fabSatellite.setVisibility(View.VISIBLE);
                            fabSilver.setVisibility(View.VISIBLE);
                            fabTraffic.setVisibility(View.VISIBLE);
                            fabLayers.setImageResource(R.drawable.vector_map_layer);
                            fabNormal.animate().translationY(getResources().getDimension(R.dimen.standard_55));
                            fabSatellite.animate().translationY(getResources().getDimension(R.dimen.standard_105));
                            fabSilver.animate().translationY(getResources().getDimension(R.dimen.standard_155));
                            fabTraffic.animate().translationY(getResources().getDimension(R.dimen.standard_205));
                        } catch (Exception ex){
                            Log.e("ValtaTecFragment", ex.getMessage());
                        }
                    }
                } else {
                    if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT && !dao.tablet) {
                        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            try {
                                expanded = false;
                                fabLayers.setImageResource(R.drawable.vector_map_layer_dis);
                                fabNormal.animate().translationX(0);
                                fabSatellite.animate().translationX(0);
                                fabSilver.animate().translationX(0);
                                // The listener is attached only to the fabTraffic animation, not
                                // to the other three.
                                fabTraffic.animate().translationX(0).setListener(new HideViewsOnAnimationEnd(this));
                            } catch (Exception ex) {
                                Log.e("ValtaTecFragment", ex.getMessage());
                            }
                        }
                    } else {
                        // collapseFab is the Y-axis counterpart of the landscape branch above.
                        collapseFab();
                    }
                }
                break;
        }
    }
    /**
     * Runs once the injected views are bound. On tablets it builds the three-page pager; pager
     * itself is looked up in onViewCreated. It then asks for the map and connects the click
     * listeners.
     */
    @AfterViews
    public final void setupViews() {
        if (dao.tablet) {
            // A limit of 4 is above the three pages, so no page is destroyed while the user
            // swipes.
            pager.setOffscreenPageLimit(4);

            pagerAdapter = new FragmentTabAdapter(this.getFragmentManager(), getContext());
            try {
                pagerAdapter.addTab(new TabInfo(new SearchTrackeeFragment(), SearchTrackeeFragmentViews.class,null),
                        getResources().getString(R.string.trackee));
                pagerAdapter.addTab(new TabInfo(new SearchDetailFragment(), SearchDetailFragmentViews.class, null),
                        getResources().getString(R.string.search_detail));
                pagerAdapter.addTab(new TabInfo(new SearchHashUsersFragment(), SearchHashUsersFragment2.class, null),
                        getResources().getString(R.string.new_hastag));
            } catch (Exception e) {
                // If any tab fails to build, all tabs are cleared, so the adapter is never left
                // with only some pages.
                pagerAdapter.clearTabs();
            }
            pager.setAdapter(pagerAdapter);
            pager.addOnPageChangeListener(new PagePositionListener(this));
        }
        // On the first run googleMap is normally still null, so this only starts getMapAsync; the
        // real wiring happens when onMapReady calls setupMap again.
        setupMap();
        drawerIcon.setOnClickListener(this);
        titleText.setOnClickListener(this);
        modeIcon.setOnClickListener(this);

        try {
            getActivity().findViewById(R.id.toolbar);
            mapOverlay.setOnClickListener(new FragmentClickListener(this));
            fabLayers.setOnClickListener(this);
            fabNormal.setOnClickListener(this);
            fabSatellite.setOnClickListener(this);
            fabSilver.setOnClickListener(this);
            fabToggleScreen.setOnClickListener(this);
            fabTraffic.setOnClickListener(this);
            fabStopAll.setOnClickListener(this);
            fabRefresh.setOnClickListener(this);
            fabCurrentLoc.setOnClickListener(this);
            fabExpandable.setOnClickListener(this);

            // A green icon is set only when the service reports online. Otherwise the layout's
            // icon stays until updateStatusIcon changes it.
            if (dao.messagingService.isOnline()) {
                fabRefresh.setImageResource(R.drawable.vector_refresh_green);
                fabRefresh.refreshDrawableState();
            }
        } catch (Exception e) {
            Log.e("ValtaTecFragment", e.getMessage());
        }
    }

    // Map
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The Maps SDK calls this after getMapAsync. Storing the map first lets setupMap pass its
        // null check and wire everything.
        this.googleMap = googleMap;
        setupMap();
    }

    /**
     * Called from setupViews, onMapReady and onResume. With no map it only requests one. With a
     * map it builds fresh info-window views, the adapter and all map listeners; setting a listener
     * on GoogleMap replaces the old one, so repeated calls do not stack handlers.
     */
    private void setupMap() {
        if (this.googleMap == null) {
            initMap();
        }
        if (googleMap != null) {

            if (mapWrapper == null) {
                // A fallback lookup by the wrapper layout's id, for when injection left mapWrapper
                // null.
                mapWrapper = (MapWrapperLayout) rootView.findViewById(R.id.map_relative_layout);
            }
            mapWrapper.setMap(googleMap, ViewUtil.getDimensionPx(attachedContext, 39.0F));

            // Inflated without a parent, because the adapter hands these views to the map itself.
            infoWindowView = (ViewGroup) inflater.inflate(R.layout.marker_info_contents, null);
            lastSeenWindowView = (ViewGroup) inflater.inflate(R.layout.marker_info_lastseen, null);

            closeButton = (ImageButton) infoWindowView.findViewById(R.id.windowClose);
            detailButton = (Button) infoWindowView.findViewById(R.id.infoWindowDetailBtn) ;
            zoomButton = (Button) infoWindowView.findViewById(R.id.infoWindowZoomBtn);

            lastSeenCloseButton = (ImageButton) lastSeenWindowView.findViewById(R.id.windowClose);
            lastSeenDetailButton = (Button) lastSeenWindowView.findViewById(R.id.infoWindowDetailBtn);
            lastSeenZoomButton = (Button) lastSeenWindowView.findViewById(R.id.infoWindowZoomBtn);

            infoWindowTouchListener = new InfoWindowClickHandler(this);
            closeButton.setOnTouchListener(infoWindowTouchListener);
            detailButton.setOnTouchListener(infoWindowTouchListener);
            zoomButton.setOnTouchListener(infoWindowTouchListener);

            lastSeenCloseButton.setOnTouchListener(infoWindowTouchListener);
            lastSeenDetailButton.setOnTouchListener(infoWindowTouchListener);
            lastSeenZoomButton.setOnTouchListener(infoWindowTouchListener);

            MarkerInfoWindowAdapter adapter = new MarkerInfoWindowAdapter(dao,getActivity(), mapWrapper, infoWindowTouchListener,infoWindowView,lastSeenWindowView);
            googleMap.setInfoWindowAdapter(adapter);
            googleMap.setOnMarkerClickListener(new MarkerClickListener(this));
            googleMap.setOnMapClickListener(new MapClickListener(this));

            // The adapter has just been replaced, so the selected marker's window is reopened and
            // drawn with the new views.
            if(dao.selectedMarker != null) {
                dao.selectedMarker.showInfoWindow();
            }

            if (mapInstance == null) {
                mapInstance = this;
            }
            googleMap.setOnMapLoadedCallback(new MapLoadedListener(this));
            googleMap.setOnMapLongClickListener(new MapLongClickListener(this));

            // The own-location layer is shown when no one is logged in, or when the show-me
            // preference is on.
            if (!AppPreferences.loggedIn || AppPreferences.isShowMe()) {
                MapLocationUtils.showCurrentLocation(getActivity(), googleMap);
            }


            // Disable Local Settings
            googleMap.setIndoorEnabled(false);
            // The built-in location button, compass and map toolbar are turned off; fabCurrentLoc
            // provides the own-location action instead.
            googleMap.setBuildingsEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setCompassEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);

            googleMap.setOnMyLocationButtonClickListener(new MyLocationListener(this));
        }
    }

    /**
     * getMapAsync answers later through onMapReady, so on a first call this returns null. Any
     * exception, including a null fragment from ensureSupportMapFragment, is only logged.
     */
    private GoogleMap initMap() {
        if (googleMap == null) {
            try {
                SupportMapFragment supportMapFragment = ensureSupportMapFragment();
                supportMapFragment.getMapAsync(this);
            } catch (Exception e) {
                ToastLogUtil.logException("Fragment", e);
            }
        }
        return googleMap;
    }

    // end Map



    public final void openDetail(int whichScreen) {
        // The screen number is passed as the detail title, with the add-tracker and action buttons
        // hidden.
        UiDetailActivity_.intent(this).setTitle(whichScreen).setAddTrackerBtn(false).setActionButtonsVisibility(false).start();
    }

    /**
     * Does nothing while a network is connected. With active true it shows a persistent dialog.
     * Otherwise, as from onResume, it shows only a short toast, and only while MainActivity
     * reports itself visible.
     */
    @UiThread
    public void showNoInternet(boolean active) {
        if (!SettingsUtil.isNetworkConnected(getActivity())) {
            if (active) {
                DialogHelper.showPersistentDialog(getActivity(),
                        R.string.internet_not_connected,
                        R.string.application_requires_data_connection, true, new GpsDialogListener(this));
            } else if (MainActivity.isActivityVisible()) {
                ToastLogUtil.showActivityToast(getActivity(), ResourceUtil.getString(getActivity(),
                        R.string.internet_not_connected), Toast.LENGTH_SHORT);
            }
        }
    }


    @UiThread
    public void onEvent(Event.RefreshPois refresh) {
        refreshPois();
    }

    /**
     * A null id rebuilds the routes of every trackee.
     */
    public void onEvent(Event.RefreshTrackeeRoutes refresh) {
        refreshRoutes(refresh.id);
    }
    /**
     * Any loaded driver routes wipe the map before the driver routes and route POIs are drawn
     * again.
     */
    @UiThread
    public void onEvent(Event.DriverRoutesLoaded event) {
        refreshAll(true);
    }

    /**
     * A clear flag of true always wipes the map. Separately, a change of tag clears it too:
     * previousTagId "a" with currentTagId "b" clears and stores "b". When previousTagId is null,
     * no tag check is made and it stays null. Only driver routes and route POIs are redrawn
     * afterwards.
     */
    private void refreshAll(boolean clear) {

        if (clear) {
            clearMap();
        }
        if (dao.previousTagId != null) {
            if(!dao.previousTagId.equals(dao.currentTagId)) {
                clearMap();
                dao.previousTagId = dao.currentTagId;
            }
        }

        redrawRoutes();
        redrawPois();
    }

    /**
     * Runs on a background thread. It empties the driver polyline list but does not remove those
     * polylines from the map; refreshAll's clearMap calls handle that. Each drawPolyline is queued
     * to the UI thread, which fills the list later.
     */
    @Background
    public void redrawRoutes() {
        dao.driverPolylines.clear();
        for (RouteUi route : dao.driverRoutes) {
            drawPolyline(toLatLngs(route.getRoutePoints()), route.getColor(), dao.driverPolylines);
        }
    }

    /**
     * A null id rebuilds the polylines of every trackee; a non-null id rebuilds only that
     * trackee's. Removal and drawing are both queued to the UI thread, so the lists stored in
     * dao.polylinesById fill up after this method returns.
     */
    @Background
    public void refreshRoutes(Long id) {
        // The old polylines are removed through one queued runnable, while the map entry is
        // cleared at once; the runnable keeps its own reference to each list.
        if (id == null) {
            for (List<Polyline> polys : dao.polylinesById.values()) {
                removePolylines(polys);
            }
            dao.polylinesById.clear();
            Set<? extends Map.Entry<Long, ? extends Collection<RouteUi>>> routes = dao.routesById.entrySet();
            for (Map.Entry<Long, ? extends Collection<RouteUi>> routeEntry : routes) {
                // Filled later by the queued drawPolyline calls, after the list has already been
                // stored in dao.polylinesById.
                List polylines = new ArrayList<>();
                Collection<RouteUi> routesForTrackee = routeEntry.getValue();
                for (RouteUi route : routesForTrackee) {
                    drawPolyline(toLatLngs(route.getRoutePoints()), route.getColor(), polylines);
                }
                dao.polylinesById.put(routeEntry.getKey(), polylines);
            }
        } else {
            List<Polyline> polys = dao.polylinesById.get(id);
            if (polys != null) {
                removePolylines(polys);
            }
            Collection<RouteUi> trackeeRoutes = dao.routesById.get(id);
            // The existing list is reused. Its queued removal, which ends by emptying it, was
            // posted before the draws that add the new polylines to it.
            List<Polyline> polylines = polys != null ? polys : new ArrayList<Polyline>();
            if (trackeeRoutes != null) {
                for (RouteUi route : trackeeRoutes) {
                    drawPolyline(toLatLngs(route.getRoutePoints()), route.getColor(), polylines);
                }
                // When the trackee has no routes, nothing is put, so an existing entry stays as
                // the list that the queued removal empties.
                dao.polylinesById.put(id, polylines);
            }
        }
    }

    /**
     * Removing each polyline and emptying the list both happen in one runnable on the UI thread.
     * Because the list object is the one stored in dao.polylinesById, that entry reads as empty
     * once the runnable has run.
     */
    private void removePolylines(final List<Polyline> polys) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Polyline p : polys) {
                    removePolyline(p);
                }
                polys.clear();
            }
        });
    }

    /**
     * Takes null, so callers can pass entries that were never drawn.
     */
    @UiThread
    public void removePolyline(Polyline line) {
        if (line != null) {
            line.remove();
        }
    }

    /**
     * Comes in on the posting thread; removePolyline moves the removal to the UI thread.
     */
    public void onEvent(Event.RemovePolyline event) {
        removePolyline(event.polyline);
    }

    /**
     * Each point's Double latitude and longitude are unboxed, so a null coordinate throws and the
     * caller's loop stops.
     */
    private static List<LatLng> toLatLngs(List<RoutePointUi> list) {
        List<LatLng> latLngs = new ArrayList<>();
        for (RoutePointUi r : list) {
            latLngs.add(new LatLng(r.latitude.doubleValue(), r.longitude.doubleValue()));
        }
        return latLngs;
    }

    /**
     * Removes every route POI marker, then adds one marker per entry in dao.routePois; a null
     * marker from addPoiMarker is not recorded. Any exception is logged and the remaining POIs are
     * skipped.
     */
    @UiThread
    public void redrawPois() {
        try {
            Set<Marker> markers = dao.routePoiByMarker.keySet();
            for (Marker marker : markers) {
                removeMarker(marker);
            }
            dao.routePoiByMarker.clear();

            for (PoiUi poi : dao.routePois) {
                Marker marker = markerHelper.addPoiMarker(getContext(), googleMap, poi);
                if (marker != null) {
                    dao.routePoiByMarker.put(marker, poi);
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException("Fragment", e);
        }
    }

    /**
     * Does nothing for null or empty points or while the map is null. The line width comes from
     * the DEFAULT_ROUTE_WIDTH dimension, and the new polyline is appended to the caller's list,
     * which is raw so that callers can pass untyped lists.
     */
    @UiThread
    public void drawPolyline(List<LatLng> points, int color, List polylines) {
        try {
            if (points != null && points.size() > 0 && googleMap != null) {
                PolylineOptions rectOptions = new PolylineOptions();
                rectOptions.width(getResources().getDimension( R.dimen.DEFAULT_ROUTE_WIDTH));
                rectOptions.addAll(points);
                rectOptions.color(color);
                Polyline p = googleMap.addPolyline(rectOptions);
                polylines.add(p);
            }
        } catch (Exception e) {
            ToastLogUtil.logErrorWithException("Fragment", e, e.getMessage());
        }
    }


    
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Sorts POI tags into kept and dropped. A tag is first mapped through dao.trackeeIdByName. It is
     * kept when the resolved tag is tracked or local. Otherwise the raw tag is removed from
     * poisByTag, and its POI ids become candidates for marker removal and lose their ETA entries.
     */
    @Background
    public void refreshPois() {

        // keys gathers tags to drop, ids gathers the POI ids of kept tags, and disposableIds
        // gathers the ids of dropped tags that may lose their markers.
        Set<String> keys = new HashSet<>();
        Set<Long> ids = new HashSet<>();
        Set<Long> disposableIds = new HashSet<>();

        for (Map.Entry<String, List<PoiUi>> entry : dao.poisByName.entrySet()) {
            String tag = entry.getKey();
            String uniqueTag = tag;
            // A null tag, or one with no entry in trackeeIdByName, is checked as it stands. For
            // example, "bob" mapped to "t42" is kept only if t42 is tracked or local.
            if (tag != null) {
                String t = dao.trackeeIdByName.get(tag);
                if (t != null) {
                    uniqueTag = t;
                }
            }
            if (dao.hasTrackee(uniqueTag) || dao.isPrivateBean(uniqueTag)) {
                List<PoiUi> poiUis = entry.getValue();
                for (PoiUi poiUi : poiUis) {
                    if (poiUi.id != null) {
                        ids.add(poiUi.id);
                    }
                }
            } else {
                keys.add(tag);
                List<PoiUi> poiUis = entry.getValue();
                for (PoiUi poiUi : poiUis) {
                    if (poiUi.id != null) {
                        disposableIds.add(poiUi.id);
                        // Drop the ETA entry of the discarded POI
                        EtaService eta = dao.etaService;
                        Long poiId = poiUi.id;
                        if (poiId != null) {
                            try {
                                // Locks the EtaService instance while it changes poiUsers, so this
                                // step is serialized only with other code that locks the same
                                // object.
                                synchronized (eta) {
                                    if (eta.poiUsers.containsKey(poiId)) {
                                        eta.poiUsers.remove(poiId);
                                    }
                                }
                            } catch (Exception e) {
                                ToastLogUtil.logError("ETAService", e.getMessage());
                            }
                        }
                    }
                }
            }
        }

        // Tags are removed after the loop, because removing them during the entrySet iteration
        // would break the iterator.
        for (String key : keys) {
            dao.poisByName.remove(key);
        }
        // Passing the kept ids lets a POI that is also listed under a kept tag keep its marker.
        removeStalePois(disposableIds, ids);
    }

    /**
     * An id is removed only if no kept tag also lists it. For example, id 7 under dropped tag "a"
     * and kept tag "b" keeps its marker. Each removed marker leaves both dao.markersById and
     * dao.poiByMarker before it is taken off the map.
     */
    private void removeStalePois(Set<Long> current, Set<Long> retainers) {

        for (Long uniqueId : current) {
            if (!retainers.contains(uniqueId)) {
                Marker marker = dao.markersById.remove(uniqueId);
                if (marker != null) {
                    dao.poiByMarker.remove(marker);
                    removeMarker(marker);
                }
            }
        }

        // Every POI still listed is drawn again afterwards, whatever happened to the stale ones.
        rebuildPoiMarkers();
    }

    /**
     * For each POI under every remaining tag, any marker already stored for its id is removed and
     * a new one added. A POI listed under two tags is therefore drawn twice, and the second pass
     * removes the first marker. A pending lastBean is zoomed to once and then cleared.
     */
    @UiThread
    public void rebuildPoiMarkers() {
        for (Map.Entry<String, List<PoiUi>> entry : dao.poisByName.entrySet()) {
            List<PoiUi> ids = entry.getValue();
            for (PoiUi id : ids) {
                Marker old = dao.markersById.get(id.id);
                if (old != null) {
                    removeMarker(old);
                }

                Marker marker = markerHelper.addPoiMarker(getContext(), googleMap, id);
                if (marker != null) {
                    dao.markersById.put(id.id, marker);
                    dao.poiByMarker.put(marker, id);
                }
            }
        }

        if (dao.lastBean != null) {
            markerHelper.zoomToMarkers(this, googleMap, markersFor(dao.lastBean));
            dao.lastBean = null;
        }

        // Re-enables refresh and clears needsRefresh only after all markers are rebuilt.
        updateRefreshButton();
        dao.needsRefresh = false;
    }

   

  

    /**
     * EventBus delivers this on the posting thread. A user with no marker gets one queued; a user
     * with a marker is moved when the message is not older than the stored one. The ETA service
     * sees every message, including skipped older ones.
     */
    public void onEvent(LocationUpdateEvent event) {
       if (event.mtm != null) {

            final MtMessage mtm = event.mtm;
            mtm.getImageMarkerUrl();

            final Marker marker = dao.markersByName.get(mtm.getUser());
            if (marker == null) {
                // pendingUsers guards against a second marker for the same user while the first
                // creation is still queued. addUserMarker removes the user from the set once the
                // creation attempt has finished.
                if (!dao.knownKeys.contains(mtm.getUser())) {
                    dao.knownKeys.add(mtm.getUser());
                    addUserMarker(mtm);
                }
            } else {
                // With no stored message to compare, the marker is moved and its icon is not
                // refreshed separately.
                boolean drawUserMarker = true;
                boolean updateMarker = false;
                MtMessage oldMtm = dao.messageByMarker.get(marker);
                if (oldMtm != null) {
                    try {

                        // Skip messages older than the one already shown.
                        drawUserMarker = mtm.time < oldMtm.time ? false: true;
                        // Update marker if icon url has changed.
                        updateMarker = !mtm.getImageMarkerUrl().equals(oldMtm.getImageMarkerUrl()) ? true: false;
                        // Update marker if status has changed.
                        if (mtm.status != null && !mtm.status.equals(oldMtm.status)) {
                            updateMarker = true;
                        }

                    } catch (Exception e) {
                        ToastLogUtil.logException("Fragment", e);
                    }
                }
                if (drawUserMarker) {
                    if (updateMarker) {
                        markerHelper.refreshUserMarker(this, googleMap, mtm, marker);
                    }
                    updateUserMarker(mtm, marker);
                }
            }

            MtMessage mtmMessage = event.mtm;
            dao.etaService.updateUserPois(mtmMessage);
            Marker findLocation = dao.markersByName.get(event.mtm.getUser());
            // A one-shot centering. For a user seen for the first time, the new marker is still
            // queued, so this lookup misses and the flag waits for a later update.
            if (findLocation != null && dao.centerOnNextUpdate) {
                refreshMarker(findLocation);
                dao.centerOnNextUpdate = false;
            }
        }
    }
      

    /**
     * Runs on the UI thread because the event handler calling it may not.
     */
    @UiThread
    public void refreshMarker(Marker marker) {
        AppUtil.centerOnMarker(googleMap, marker);
    }

    /**
     * Zooms to the markers of the given user or tag, plus that name's POIs, using the markers
     * currently stored.
     */
    public void onEvent(Event.ViewTrackee event) {
        markerHelper.zoomToMarkers(this, googleMap, markersFor(event.bean));
    }

    /**
     * The event is accepted and ignored.
     */
    public void onEvent(Event.ShowMe showMe) {
    }


    /**
     * Only markers that carry a tag are hidden and removed. Exceptions are logged so that one bad
     * marker does not stop a caller's loop.
     */
    @UiThread
    public void removeMarker(Marker marker) {
        try {
            if (marker.getTag() != null) {
                marker.setVisible(false);
                marker.remove();
            }
        } catch (Exception e) {
            ToastLogUtil.logException("Fragment", e);
        }
    }

    /**
     * google is read before initMap, and initMap cannot supply a map at once, so a missing map
     * stays null for this call. A message without coordinates passes null options to
     * createUserMarker.
     */
    @UiThread
    public void addUserMarker(MtMessage message) {
        try {
            AppUtil helper = markerHelper;
            GoogleMap google = googleMap;
            initMap();
            MarkerOptions markerOptions = null;
            if (message != null && message.latitude != null && message.longitude != null) {
                LatLng location = new LatLng(message.latitude, message.longitude);
                markerOptions = new MarkerOptions().position(location).title(message.getMarkerTitle())
                        .anchor(0.5f, 1f).snippet(message.getUser()).icon(MarkerIconUtil.getMessageMarkerIcon(message, getActivity()));
            }
            Marker marker = helper.createUserMarker(this, google, message, markerOptions);
            if (marker != null) {
                // Both lookups are filled together, so later updates can find the marker by user
                // and the message by marker.
                dao.markersByName.put(message.getUser(), marker);
                dao.messageByMarker.put(marker, message);
                if (dao.lastBean != null) {
                    markerHelper.zoomToMarkers(this, googleMap, markersFor(dao.lastBean));
                    dao.lastBean = null;
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException("Fragment", e);
        } finally {
            // Runs even when creation throws or returns null, so the next update for this user can
            // try again.
            if (message != null) {
                dao.knownKeys.remove(message.getUser());
            }
        }
    }

    /**
     * The visible region is read before the marker moves. When the selected marker's new point
     * lies off screen, the camera pans to it. In all three branches an open or selected window is
     * reopened, so its content shows the new message. A null map or coordinate throws, is logged,
     * and leaves the marker unmoved.
     */
    @UiThread
    public void updateUserMarker(MtMessage message, Marker marker) {
        try {
            if (message != null) {
                LatLng newLocation = new LatLng(message.latitude, message.longitude);
                final LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
                final boolean zoomedInView = bounds.contains(newLocation);
                marker.setPosition(newLocation);

                markerHelper.refreshUserMarker(this, googleMap, message, marker);

                // For example, if the selected user's new point is outside the current bounds, the
                // camera pans and the window opens; inside the bounds only the window is reopened.
                if (dao.selectedMarker != null && dao.selectedMarker.getId().equals(marker.getId()) && !zoomedInView) {
                    if (googleMap != null) {
                        if (newLocation != null) {
                            try {
                                CameraUpdate update = CameraUpdateFactory.newLatLng(newLocation);
                                googleMap.animateCamera(update);
                            } catch (Exception ne) {
                                ToastLogUtil.logException("GoogleMapUtils", ne);
                            }
                        }
                    }
                    marker.showInfoWindow();
                } else if (dao.selectedMarker != null && dao.selectedMarker.getId().equals(marker.getId())) {
                    marker.showInfoWindow();
                } else if (marker.isInfoWindowShown()) {
                    marker.showInfoWindow();
                }
                // The message stored here is the one that the next onEvent compares times and icon
                // URLs against.
                dao.markersByName.put(message.getUser(), marker);
                dao.messageByMarker.put(marker, message);
            }
        } catch (Exception e) {
            ToastLogUtil.logException("Fragment", e);
        }
    }

    /**
     * Does its work only when the page becomes visible and the views already exist. It reapplies
     * the session mode, shows the first search-cache item as the title, zooms to all markers and
     * updates the buttons.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (rootView != null) {
                applyMode(dao.session.getAppMode());

                if (dao.searchCache.getItems().size() > 0) {
                    titleText.setText((CharSequence) dao.searchCache.getItems().get(0));
                }

                markerHelper.zoomToMarkers(this, googleMap, collectMarkers());
                updateRefreshButton();
            }
        }
    }
    /**
     * The layer button shows only when dao reports a total count above zero; INVISIBLE keeps its
     * space in the layout. Refresh is enabled again in both cases.
     */
    @UiThread
    public void updateRefreshButton() {

        try {
            if (dao.getTotalCount() > 0 ) {
                fabExpandable.setVisibility(View.VISIBLE);
            } else {
                fabExpandable.setVisibility(View.INVISIBLE);
            }
            fabRefresh.setEnabled(true);
        } catch (Exception e) {
            Log.e("ValtaTecFragment", e.getMessage());
        }
    }


    /**
     * Inflated without a parent, so the layout's root layout_ attributes are not applied and the
     * container sizes the view. The inflater is kept for setupMap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = inflater;
        rootView =  inflater.inflate(R.layout.fragment_valtatec, null, false);
        return rootView;
    }
    

    /**
     * On tablets it sets the branded title, finds the pager and wires the slider handle. Phones
     * leave pager and sliderHandle null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (dao.tablet) {
            TextView valtaTec = (TextView)view.findViewById(R.id.valtaTec);
            ViewUtil.appendBoldText(valtaTec, "my", "Trackee");
            pager =  (CustomViewPager)view.findViewById(R.id.twoPaneViewPager);
            sliderHandle = (ImageView)view.findViewById(R.id.fabslider);
            sliderHandle.setOnClickListener(new VisibilityClickListener(this));
        }
    }
    
    /**
     * Adds no menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Stores controlsVisible under "controlsvisible" before the base class saves its own state.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {

        bundle.putBoolean("controlsvisible", controlsVisible);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Runs off the UI thread. Markers of users no longer tracked, or with no stored message, are
     * dropped. Their keys are collected and removed after the loop, so dao.markersByName is not
     * changed while it is iterated.
     */
    @Background
    public void pruneUserMarkers() {
        // Iterates a live view of dao.markersByName, which is why removals wait for the second
        // loop.
        Set<Map.Entry<String, Marker>> entries = dao.markersByName.entrySet();
        List<String> keysToRemove = new ArrayList<>();

        for (Map.Entry<String, Marker> entry : entries) {
            String tag = entry.getKey();
            Marker marker = entry.getValue();

            MtMessage oldMessage = dao.messageByMarker.get(marker);
            if (oldMessage != null) {
                String trackeeId = oldMessage.trackeeId;
                boolean needsRemoval = !dao.hasTrackee(trackeeId);
                if (needsRemoval) {
                    keysToRemove.add(tag);
                    dao.messageByMarker.remove(marker);
                    removeMarker(marker);
                } else {
                    // A still-tracked user gets a fresh marker queued from the stored message.
                    // reloadMap queues clearMap first, so the old marker is already off the map.
                    addUserMarker(oldMessage);
                }
            } else {
                keysToRemove.add(tag);
                dao.messageByMarker.remove(marker);
                removeMarker(marker);
            }
        }

        for (String keyToRemove : keysToRemove) {
            dao.markersByName.remove(keyToRemove);
        }
    }


    /**
     * Wipes every marker and polyline from the map but leaves all dao collections, so they keep
     * references to objects that are no longer shown until they are rebuilt.
     */
    @UiThread
    public void clearMap() {

        try {
            if (googleMap != null) {
                googleMap.clear();
            }
        } catch (Exception e) {
            ToastLogUtil.logException("Fragment", e);
        }
    }

    /**
     * The MainThread suffix makes EventBus deliver this on the main thread, where a toast can be
     * shown.
     */
    public void onEventMainThread(GetLocationServerStartedEvent event) {
        ToastLogUtil.showToast(getActivity(), R.string.local_service_started, Toast.LENGTH_SHORT);
    }
    
    /**
     * The order matters. dao.refreshAllTrackees() runs first so that every later step reads fresh data.
     * clearMap() is queued on the UI thread before any background step can queue drawing, so the
     * wipe lands before the new markers and polylines. refreshAll(false) clears again only when
     * the routes version changed.
     */
    private void reloadMap() { 
        // Runs on the caller's thread and blocks it until it returns.
        dao.refreshAllTrackees();
        clearMap();
        pruneUserMarkers();
        refreshPois();	
        refreshRoutes(null);
        refreshAll(false);
        updateRefreshButton();
    }

    /**
     * Refresh events and the refresh button run the same reload sequence.
     */
    public void onEvent(Event.RefreshMap event) {
        reloadMap();
    }

    /**
     * setupMap runs again here so the map is wired even if onMapReady came while paused. Event and
     * connectivity registration match what onPause undoes, and the internet check here only
     * toasts.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupMap();
        mapModeHelper.register(this);
        EventHelper.registerConnectivityReceiver(getActivity(), networkReceiver);
        showNoInternet(false);
        applyMode(dao.session.getAppMode());
        updateRefreshButton();

    }

    /**
     * Undoes both registrations from onResume, so events and network changes are handled only
     * while resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventHelper.unregister(this);
        EventHelper.unregisterConnectivityReceiver(getActivity(), networkReceiver);
    }

    /**
     * A new list each call, in the order user markers, POI markers, route POI markers.
     */
    public final List<Marker> collectMarkers() {

        List<Marker> markers = new ArrayList<>();
        markers.addAll(dao.markersByName.values());
        markers.addAll(dao.markersById.values());
        markers.addAll(dao.routePoiByMarker.keySet());
        return markers;
    }

    /**
     * A null bean gives an empty list. A UserUi adds its own marker. A TagUi adds the marker of
     * every user whose stored message names that tag as trackee id. Both then add the markers of
     * POIs listed under the bean's unique name.
     */
    private List<Marker> markersFor(ListAdapterBean bean) {

        List<Marker> markers = new ArrayList<>();
        if (bean != null) {
            if (bean instanceof UserUi) {
                if (dao.markersByName.get(bean.getUniqueName()) != null) {
                    markers.add(dao.markersByName.get(bean.getUniqueName()));
                }
            } else if (bean instanceof TagUi) {
                for (MtMessage m : dao.messageByMarker.values()) {
                    if (m.getTrackeeId().equals(bean.getUniqueName())) {
                        markers.add(dao.markersByName.get(m.getUser()));
                    }
                }
            }

            List<PoiUi> poiUis = dao.poisByName.get(bean.getUniqueName());
            if (poiUis != null) {
                for (PoiUi poiUi : poiUis) {
                    if (dao.markersById.get(poiUi.id) != null) {
                        markers.add(dao.markersById.get(poiUi.id));
                    }
                }
            }
        }
        return markers;
    }

    /**
     * Runs on the UI thread and expects the host activity to be a MainActivity.
     */
    @UiThread
    @Override
    public void showTooltip(Object msg) {
        ((MainActivity) getActivity()).showTooltip(msg);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Captures the context before any view or map setup can need it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Looks up the map fragment by its container id in the activity's manager and creates one only
     * if none is found, so recreation reuses a retained instance. Returns null if an exception is
     * logged before assignment.
     */
    private SupportMapFragment ensureSupportMapFragment() {

        try {
            if (mapFragment == null) {

                this.mapFragment = (SupportMapFragment) getFragmentActivity()
                        .getSupportFragmentManager()
                        .findFragmentById(R.id.supportMapFragmentMap);
            }
            if (this.mapFragment == null) {
                FragmentManager fm = getFragmentActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();

                this.mapFragment = SupportMapFragment.newInstance();
                mapFragment.setRetainInstance(true);
                // commitAllowingStateLoss does not throw if called after state is saved, but the
                // add can then be lost on restore.
                transaction.add(R.id.supportMapFragmentMap, mapFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            ToastLogUtil.logException("Fragment", e);
        }
        return mapFragment;
    }

    /**
     * Slides the four layer buttons back along Y and marks them collapsed; the listener is
     * attached only to fabTraffic's animation.
     */
    final void collapseFab() {
        try {
            expanded = false;
            fabLayers.setImageResource(R.drawable.vector_map_layer_dis);
            fabNormal.animate().translationY(0);
            fabSatellite.animate().translationY(0);
            fabSilver.animate().translationY(0);
            fabTraffic.animate().translationY(0).setListener(new FragmentAnimatorListener(this));
        } catch (Exception ex) {
            Log.e("ValtaTecFragment", ex.getMessage());
        }
    }


    /**
     * Delivered on the UI thread, because applyMode changes the mode icon.
     */
    @UiThread
    public void onEvent(Event.ResetAppMode event) {
        applyMode(event.mode);
    }

    // Modes: 0 tracker, 1 private track-me, 2 public track-me
    private void applyMode(int mode) {
        // Mode 0 stops the location service, and modes 1 and 2 start it. Any other value changes
        // neither the service nor the icon.
        switch (mode) {
            case 0:
                mapModeHelper.stopLocationService(getContext());
                break;
            case 1:
                mapModeHelper.startLocationService(getContext());
                break;
            case 2:
                mapModeHelper.startLocationService(getContext());
                break;
        }

        switch (mode) {
            case 0:
                setIconResource(modeIcon, R.drawable.vector_tracker_white);
                break;
            case 1:
                setIconResource(modeIcon, R.drawable.vector_trackme_pri_white);
                break;
            case 2:
                setIconResource(modeIcon, R.drawable.vector_trackme_pub_white);
                break;
        }
    }

    /**
     * Invalidating redraws the icon right away with the new drawable.
     */
    private static void setIconResource(ImageView icon, int imageResource) {
        icon.setImageResource(imageResource);
        icon.invalidate();
    }

    /**
     * Only the reason comes from the event; the status itself is read from
     * dao.messagingServerStatus.
     */
    public void onEvent(Event.UpdateMessagingServerStatus event) {
        updateStatusIcon(event.reason);

    }

    /**
     * Maps the dao status to the refresh icon. Closed, Closing, Disconnected and Failed turn it
     * red and call reconnectIfNeeded. Connected turns it green. Connecting and Initialized turn it
     * yellow. Suspended gets the plain icon and calls reconnectIfNeeded. Any other status gets the
     * plain icon and a toast of its text. fabRefresh is checked because the event can arrive
     * before views are bound.
     */
    @UiThread
    public void updateStatusIcon(String reason) {

        try {
            if (dao.messagingServerStatus.equals("Closed")) {
                if (fabRefresh != null) {
                    fabRefresh.setImageResource(R.drawable.vector_refresh_red);
                }
                reconnectIfNeeded(reason);
            } else if (dao.messagingServerStatus.equals("Closing")) {
                if (fabRefresh != null) {
                    fabRefresh.setImageResource(R.drawable.vector_refresh_red);
                }
                reconnectIfNeeded(reason);
            } else if (dao.messagingServerStatus.equals("Connected")) {
                if (fabRefresh != null) {
                    fabRefresh.setImageResource(R.drawable.vector_refresh_green);
                }
            } else if (dao.messagingServerStatus.equals("Connecting")) {
                if (fabRefresh != null) {
                    fabRefresh.setImageResource(R.drawable.vector_refresh_yellow);
                }
            } else if (dao.messagingServerStatus.equals("Disconnected")) {
                if (fabRefresh != null) {
                    fabRefresh.setImageResource(R.drawable.vector_refresh_red);
                }
                reconnectIfNeeded(reason);
            } else if (dao.messagingServerStatus.equals("Failed")) {
                if (fabRefresh != null) {
                    fabRefresh.setImageResource(R.drawable.vector_refresh_red);
                }
                reconnectIfNeeded(reason);
            } else if (dao.messagingServerStatus.equals("Initialized")) {
                if (fabRefresh != null) {
                    fabRefresh.setImageResource(R.drawable.vector_refresh_yellow);
                }
            } else if (dao.messagingServerStatus.equals("Suspended")) {
                if (fabRefresh != null) {
                    fabRefresh.setImageResource(R.drawable.vector_refresh);
                }
                reconnectIfNeeded(reason);
            } else {
                ToastLogUtil.showToastText(getContext(), dao.messagingServerStatus);
                if (fabRefresh != null) {
                    fabRefresh.setImageResource(R.drawable.vector_refresh);
                }
            }
        } catch(Exception e){
            Log.e("ValtaTecFragment", e.getMessage(), e);
        }
    }

    /**
     * Runs off the UI thread. It returns early for a null reason or one containing "expire" or
     * "Connection temporarily unavailable"; for example, "token expired" does nothing. Any other
     * reason calls isOnline on the messaging service and ignores the result.
     */
    @Background
    public void reconnectIfNeeded(String reason) {
        if (reason == null) {
            return;
        } else if (reason.contains("expire")) {
            return;
        } else if (reason.contains("Connection temporarily unavailable")) {
            return;
        }

        dao.messagingService.isOnline();
    }

    // on configuration change
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
        }
    }


    /**
     * The tablet pager jumps to the search page without the swipe animation; phones have no pager,
     * so the event is ignored.
     */
    public void onEvent(Event.ReplaceSearchFragment event) {
        if (dao.tablet) {
            pager.setCurrentItem(PAGE_SEARCH, false);
        }
    }

    /**
     * The same tablet-only jump, to the search detail page.
     */
    public void onEvent(Event.ReplaceSearchDetailFragment event){
        if (dao.tablet) {
            pager.setCurrentItem(PAGE_SEARCH_DETAIL, false);
        }
    }

    /**
     * The event is accepted and ignored.
     */
    public void onEvent(Event.ReplaceMapFragment event) {
    }

    /**
     * The same tablet-only jump, to the hash-users page.
     */
    public void onEvent(Event.ReplaceHashUsersFragment event) {
        if (dao.tablet) {
            pager.setCurrentItem(PAGE_HASH_USERS, false);
        }
    }

    // state 0 hides the two-pane panel, any other value shows it
    public final void setPanelVisible(int state) {
        // pager and sliderHandle are set only on tablets, so this must be called only when
        // dao.tablet is true, as onClick does. A hidden panel shows a right arrow on the handle,
        // and a shown panel shows a back arrow.
        if (state == 0) {
            pager.setVisibility(View.GONE);
            sliderHandle.setImageResource(R.drawable.vector_arrow_right);
        } else {
            pager.setVisibility(View.VISIBLE);
            sliderHandle.setImageResource(R.drawable.vector_back_black);
        }
    }

}
