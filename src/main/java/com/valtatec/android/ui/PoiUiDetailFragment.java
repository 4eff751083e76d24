/*
 * Shows the session's selected POI as a list of detail rows plus a map marker. onViewsReady caches
 * the bean and fills the list. getItems turns the bean's fields into RequestParams rows, and
 * loadData fetches a fresh bean in the background before reloading. The map is set up in two
 * passes: updateMap first requests the map, then onMapReady stores it and calls updateMap again to
 * configure it.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Marker;
import com.valtatec.android.R;
import com.valtatec.android.event.Event;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.util.AppUtil;
import com.valtatec.android.util.MapNestedScrolling;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.PoiUi;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_poi_ui_detail)
public class PoiUiDetailFragment
    extends AbstractUiDetailFragment
        implements OnMapReadyCallback, View.OnClickListener {
	@ViewById RecyclerView recyclerView;

	View rootView;

	/**
	 * Stays null until onMapReady runs. updateMap uses that null to decide whether to request the
	 * map or to configure it.
	 */
	GoogleMap googleMap;

  /**
   * Taken from the session in onViewsReady. loadData replaces the session bean but not this field.
   */
  PoiUi poi;

  SupportMapFragment mapFragment = null;

	/**
	 * Markers placed by the map-loaded callback. They are passed to the zoom helper so the camera
	 * can frame them.
	 */
	List<Marker> markers = new ArrayList<>();

  private static String TAG2 = "PoiUiDetailFragment";

  @Bean(AppUtil.class) AppUtil bean;

	@Override
  public final RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
  }

	@Override
  public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_poi_ui_detail, container, false);
    return rootView;
  }

	/**
	 * Prepare the fields and the view
	 */
	@AfterViews
	final void onViewsReady() {
		// The cast assumes the selected bean is a PoiUi. Any other type throws ClassCastException
		// here.
		poi = (PoiUi) sessionDao.selectedBean;
		initList();
  }

  /**
   * On the first call googleMap is null, so the map is only requested. onMapReady then sets
   * googleMap and calls back here, and the second block configures it. The fragment with id
   * poiDetailMap must be in the activity's manager.
   */
  private void updateMap() {
      if (googleMap == null) {
        mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.poiDetailMap);
        mapFragment.getMapAsync(this);
      }

      if (googleMap != null) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // The same map fragment is cast to MapNestedScrolling, so touches on the map can stop the
        // list from taking them.
        MapNestedScrolling nestedScrolling = (MapNestedScrolling) getActivity().getSupportFragmentManager().
            findFragmentById(R.id.poiDetailMap);
        nestedScrolling.setCallback(new PoiUiDetailTouchListener(this));

        UiSettings settings = googleMap.getUiSettings();
        settings.setCompassEnabled(false);
        settings.setMapToolbarEnabled(false);
        settings.setZoomControlsEnabled(false);

        googleMap.setOnMapLoadedCallback(new PoiUiDetailMapLoadedCallback(this));
      }
    }

  @Override
  public final List<RequestParams> getItems() {
    // The list is rebuilt from scratch on each call, so rows never pile up across reloads.
    listItems.clear();

    if (sessionDao.selectedBean != null && sessionDao.selectedBean instanceof BaseUi) {
      BaseUi ui = (BaseUi) sessionDao.selectedBean;

      // Required
      if (ui.displayName == null) {
        // Without a display name the list stays empty, even when other fields are set.
        return listItems;
      }

      // The header row always comes first. It combines the main and marker icon URLs, the display
      // name and the status.
      RequestParams.addExtendedParam(listItems, "iconMain",
          MarkerIconUrls.getUserProfileUrl(ui.iconMain), 3, -1,
          "iconMarker", MarkerIconUrls.getPoiIconUrl(ui.iconMarker, ui.status),
          getDisplayName(ui), ui.getStatus());

      // Description
      if (ValidationUtil.isNotBlank(ui.description)) {
        RequestParams.addParam(listItems, context.getResources().getString(R.string.description), ui.description, 2);
      }

      // Web page
      if (ValidationUtil.isNotBlank(ui.webSite)) {
        // The drawable id is passed as its decimal string in the label slot. Only this row sets
        // the extra true flag.
        RequestParams.addParam(listItems, String.valueOf(R.drawable.ic_detail_website), ui.webSite, 1, true);
      }

      // Address rows are added in the order country, town, city, zip code, each only when it is
      // not blank.
      if (hasAddress(ui)) {
        // Country
        if (ValidationUtil.isNotBlank(ui.country)) {
          RequestParams.addParam(listItems, context.getResources().getString(R.string.country), ui.country, 7);
        }

        // Town
        if (ValidationUtil.isNotBlank(ui.town)) {
          RequestParams.addParam(listItems, context.getResources().getString(R.string.town), ui.town, 7);
        }

        // City
        if (ValidationUtil.isNotBlank(ui.city)) {
          RequestParams.addParam(listItems, context.getResources().getString(R.string.city), ui.city, 7);
        }

        // ZipCode
        if (ValidationUtil.isNotBlank(ui.zipCode)) {
          RequestParams.addParam(listItems, context.getResources().getString(R.string.zipcode), ui.zipCode, 7);
        }
      }

      // A closing row with no label or value, added last whenever a BaseUi is selected.
      RequestParams.addParam(listItems, null, null, 11);
    }

    return listItems;
  }

  @Override
  @Background
  public void loadData() {
    try {
      if (sessionDao.selectedBean != null) {
        PoiUi poi = (PoiUi) sessionDao.selectedBean;
        sessionDao.selectedBean = sessionDao.openService.getPoi(poi.getId());
      }
    } catch (Exception e) {
      ToastLogUtil.logError(TAG2, e.getMessage());
    }

    reload();
  }

	@Override
  public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnPoiMapDirection:
			// Uses the poi cached in onViewsReady, so the coordinates come from the bean as it was
			// then.
			AppUtil.openDirections(getActivity(), poi.getLatitude().doubleValue(), poi.getLongitude().doubleValue());
			break;
		default:
			super.onClick(view);
			break;
		}
	}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;
    updateMap();
  }

  /**
   * A LoadPoiMap event retries the map setup through the same two-pass path.
   */
  public void onEvent(Event.LoadPoiMap event) {
    updateMap();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    try {
      FragmentManager fm = getActivity().getSupportFragmentManager();
      Fragment mapFragment = fm.findFragmentById(R.id.poiDetailMap);

      if (mapFragment != null) {
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved.
        // Any failure here is logged, not thrown.
        fm.beginTransaction().remove(mapFragment).commitAllowingStateLoss();
      }
    } catch (Exception e) {
      ToastLogUtil.logError(TAG2, e.getMessage());
    }
  }
}
