package com.valtatec.android.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.testing.OtherDevice;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.model.common.constants.EP;
import com.valtatec.model.common.message.MtMessage;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J12 map, J13 find and add a trackee, J14 detail and removal: a tracker finds a trackee by its
 * trackee id and a tag by keyword on the Map tab, sees the trackee's locations, POIs and the tag's
 * routes on the map, opens the trackee's detail from its marker and stops tracking all.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackeeMapTest {

    @Test
    public void trackerFindsTrackeesAndFollowsThemOnTheMap() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        long ann = store.addUser("{\"userName\":\"ann\",\"trackeeId\":\"annt\",\"displayName\":\"Ann\",\"appMode\":2}", KeyDecryptor.encrypt("secret1"));
        long poi = store.add("poi", "{\"poiName\":\"Home\",\"displayName\":\"Home\",\"latitude\":48.1,\"longitude\":16.3,\"userId\":" + ann + "}");
        long tag = store.add("tag", "{\"tagName\":\"bus7\",\"displayName\":\"Bus 7\",\"keywords\":\"bus city\"}");
        store.add("route", "{\"routeName\":\"Line 7\",\"routeColor\":\"#ff0000\",\"tagMap\":{\"" + tag + "\":\"bus7\"},"
                + "\"routePoints\":[{\"latitude\":48.0,\"longitude\":16.0},{\"latitude\":48.5,\"longitude\":16.5}]}");
        store.addUser("{\"userName\":\"cid\",\"trackeeId\":\"cidt\",\"displayName\":\"Cid\",\"appMode\":2}", KeyDecryptor.encrypt("secret3"));
        store.addUser("{\"userName\":\"dan\",\"trackeeId\":\"#friends\",\"displayName\":\"Dan\",\"appMode\":2}", KeyDecryptor.encrypt("secret4"));
        store.addUser("{\"userName\":\"bob\",\"displayName\":\"Bob\"}", KeyDecryptor.encrypt("secret2"));
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "bob", "secret2");
        MainActivity_ activity = main.get();
        AppDao dao = AsyncDao.getInstance(activity);
        MapFragment map = fragment(activity, MapFragment.class);
        waitFor("the map", () -> map.googleMap != null);

        // J13: a trackee found by her trackee id, tracked from her detail page.
        search(activity, map, R.id.rbById, "annt");
        waitFor("the search result", () -> resultRows(activity).getChildCount() == 1);
        // sharing her sends the link MainActivity reads: her trackee id
        resultRows(activity).getChildAt(0).findViewById(R.id.imgMore).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = (ListView) (menu instanceof ListView ? menu : menu.getChildAt(0));
        items.performItemClick(null, 1, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(EP.URL_TRACKEE + "annt", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        resultRows(activity).getChildAt(0).findViewById(R.id.detailTracking).performClick();
        waitFor("the detail page", () -> activity.mViewPager.getCurrentItem() == MainActivity.Search_Detail);
        RecyclerView detailRows = fragment(activity, UserUiDetailViewsFragment.class).getView().findViewById(R.id.listViewBeans);
        waitFor("her detail's buttons", () -> TrackMeTest.laidOut(detailRows).findViewById(R.id.viewTracking) != null);
        detailRows.findViewById(R.id.viewTracking).performClick();
        waitFor("the trackee to be added", () -> dao.hasTrackee("annt"));
        assertTrue("her name in the search history", dao.searchCache.getItems().contains("ann"));
        waitFor("the map page", () -> activity.mViewPager.getCurrentItem() == MainActivity.Map_Fragment);
        // Another one tracked straight from the search result.
        search(activity, map, R.id.rbById, "cidt");
        waitFor("the search result", () -> resultRows(activity).getChildCount() == 1);
        resultRows(activity).getChildAt(0).findViewById(R.id.viewTracking).performClick();
        waitFor("the trackee to be added", () -> dao.hasTrackee("cidt"));
        waitFor("her POI on the map", () -> dao.markersById.get(poi) != null);
        assertEquals("Home", dao.markersById.get(poi).getTitle());

        // J12: her app's location reaches the map as her marker.
        OtherDevice.publish("public:annt", location("ann", "annt", 48.2, 16.37));
        waitFor("her marker", () -> dao.markersByName.get("ann") != null);
        Marker marker = dao.markersByName.get("ann");
        assertEquals(48.2, marker.getPosition().latitude, 1e-9);
        OtherDevice.publish("public:annt", location("ann", "annt", 48.25, 16.4));
        waitFor("her marker to move", () -> marker.getPosition().latitude == 48.25);
        OtherDevice.publish("public:cidt", location("cid", "cidt", 47.0, 15.0));
        waitFor("his marker", () -> dao.markersByName.get("cid") != null);

        // A tag found by keyword brings its routes.
        search(activity, map, R.id.rbAnyKeywords, "bus");
        waitFor("the tag found", () -> resultRows(activity).getChildCount() == 1);
        resultRows(activity).getChildAt(0).findViewById(R.id.startTracking).performClick();
        waitFor("the tag's route on the map", () -> dao.polylinesById.get(tag) != null && dao.polylinesById.get(tag).size() == 1);
        assertEquals(2, dao.polylinesById.get(tag).get(0).getPoints().size());

        // A hashtag: the app counts its users, asks, then follows the tag's channel.
        search(activity, map, R.id.rbById, "#friends");
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor("the hashtag followed", () -> dao.hasTrackee("#friends"));
        OtherDevice.publish("tags:#friends", location("dan", "#friends", 46.0, 14.0));
        waitFor("the member's marker", () -> dao.markersByName.get("dan") != null);

        // Map type buttons.
        map.getView().findViewById(R.id.fabSatellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.googleMap.getMapType());

        // J14: her marker's info window opens her detail.
        PoiTest.mapListener(map.googleMap, GoogleMap.OnMarkerClickListener.class).onMarkerClick(marker);
        View window = PoiTest.mapListener(map.googleMap, View.class);
        tap(window.findViewById(R.id.infoWindowDetailBtn));
        main.pause();
        ActivityController<UiDetailActivity_> detail = AppTestSupport.follow(activity, UiDetailActivity_.class);
        waitFor("her detail", () -> texts(detail.get().getWindow().getDecorView()).contains("Ann"));
        detail.recreate();
        waitFor("her detail after a rotation", () -> texts(detail.get().getWindow().getDecorView()).contains("Ann"));
        detail.get().finish();
        AppTestSupport.back(detail, main);

        // Stop all: after the confirmation nothing is tracked and her locations no longer come.
        map.getView().findViewById(R.id.fabStopAll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor("the trackees removed", () -> dao.getTrackeeBeanList().isEmpty());
        waitFor("the markers removed", () -> dao.markersByName.isEmpty());
        OtherDevice.publish("public:annt", location("ann", "annt", 48.3, 16.5));
        waitFor("the map to settle", () -> true);
        assertEquals(null, dao.markersByName.get("ann"));
        assertTrue(dao.getPrivateBeanList().isEmpty());
    }

    private static void search(MainActivity_ activity, MapFragment map, int mode, String text) {
        map.getView().findViewById(R.id.buttonAddTrackee).performClick();
        waitFor("the search page", () -> activity.mViewPager.getCurrentItem() == MainActivity.Search_Result);
        View results = fragment(activity, SearchResultFragment.class).getView();
        results.findViewById(mode).performClick();
        View search = fragment(activity, SearchTrackeeFragmentViews.class).getView();
        ((EditText) search.findViewById(R.id.acKeywords)).setText(text);
        search.findViewById(R.id.searchImg).performClick();
    }

    private static RecyclerView resultRows(MainActivity_ activity) {
        return TrackMeTest.laidOut(fragment(activity, SearchResultFragment.class).getView().findViewById(R.id.listViewTrackees));
    }

    static <T> T fragment(MainActivity_ activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** What the trackee's app sends for a fix (Messenger's location message). */
    static MtMessage location(String user, String trackeeId, double latitude, double longitude) {
        MtMessage message = new MtMessage();
        message.setType("1");
        message.user = user;
        message.trackeeId = trackeeId;
        message.setName(user.substring(0, 1).toUpperCase() + user.substring(1));
        message.latitude = latitude;
        message.longitude = longitude;
        message.time = System.currentTimeMillis();
        return message;
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
