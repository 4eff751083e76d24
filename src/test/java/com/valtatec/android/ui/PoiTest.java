package com.valtatec.android.ui;

import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.valtatec.android.R;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.KeyDecryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import backend.Store;

import static com.valtatec.android.testing.AppTestSupport.follow;
import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static com.valtatec.android.testing.Steps.error;
import static com.valtatec.android.testing.Steps.type;
import static com.valtatec.android.testing.Steps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J17 my POIs: drawer row 102 opens the POI map; a tap there creates a POI, its info window leads to
 * the POI screen and its editor, and the map's menu deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiTest {

    /** The map stand-in draws nothing: a tap reaches the listener of that kind the app set on it. */
    static <T> T mapListener(GoogleMap map, Class<T> type) throws Exception {
        for (Field field : GoogleMap.class.getDeclaredFields()) {
            if (field.getType() == type) {
                field.setAccessible(true);
                return type.cast(field.get(map));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static List<ObjectNode> pois() throws Exception {
        return AppTestSupport.backend().getStore().all("poi");
    }

    @Test
    public void createViewEditAndDeleteAPoi() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        long ann = store.addUser("{\"userName\":\"ann\",\"displayName\":\"Ann\",\"roles\":\"BASIC\"}", KeyDecryptor.encrypt("secret1"));
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "ann", "secret1");
        AppTestSupport.drawer(main.get(), 102);
        ActivityController<PoiMapActivity_> poiMap = follow(main.get(), PoiMapActivity_.class);
        PoiMapActivity_ mapScreen = poiMap.get();
        waitFor("the map", () -> mapScreen.map != null);

        // a tap on the map opens the editor at that point; images wait until the POI is saved
        mapListener(mapScreen.map, GoogleMap.OnMapClickListener.class).onMapClick(new LatLng(48.1, 11.5));
        poiMap.pause();
        ActivityController<PoiSaveActivity_> editor = follow(mapScreen, PoiSaveActivity_.class);
        PoiSaveActivity_ form = editor.get();
        assertEquals("48.1", ((TextView) form.findViewById(R.id.tvLatitudeValue)).getText().toString());
        assertEquals("11.5", ((TextView) form.findViewById(R.id.tvLongitudeValue)).getText().toString());
        form.findViewById(R.id.imageViewMarker).performClick();
        waitForToast(form.getString(R.string.image_upload_msg));
        // a POI needs a name
        form.findViewById(R.id.btnSave).performClick();
        assertEquals(form.getString(R.string.valid_value), error(form, R.id.etName));
        type(form, R.id.etName, "home");
        type(form, R.id.etDisplayName, "Home");
        type(form, R.id.etWeb, "https://home.example");
        form.findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(editor, poiMap);
        ObjectNode saved = pois().get(0);
        assertEquals(ann, saved.path("userId").asLong());
        assertEquals("home", saved.path("poiName").asText());
        assertEquals(48.1, saved.path("latitude").asDouble(), 1e-9);
        Marker marker = mapScreen.markers.get(0);
        assertEquals("home", marker.getTitle());

        // its info window opens the POI screen, whose Edit button opens the editor on it
        assertTrue(mapListener(mapScreen.map, GoogleMap.OnMarkerClickListener.class).onMarkerClick(marker));
        mapListener(mapScreen.map, GoogleMap.OnInfoWindowClickListener.class).onInfoWindowClick(marker);
        poiMap.pause();
        ActivityController<PoiViewActivity_> view = follow(mapScreen, PoiViewActivity_.class);
        assertEquals("Home", ((TextView) view.get().findViewById(R.id.tvNameValue)).getText().toString());
        assertEquals("https://home.example", ((TextView) view.get().findViewById(R.id.tvWebValue)).getText().toString());
        view.get().findViewById(R.id.btnEdit).performClick();
        view.pause();
        editor = follow(view.get(), PoiSaveActivity_.class);
        assertEquals("home", ((TextView) editor.get().findViewById(R.id.etName)).getText().toString());
        type(editor.get(), R.id.etName, "house");
        editor.get().findViewById(R.id.btnSave).performClick();
        AppTestSupport.back(editor, view);
        assertEquals(1, pois().size());
        assertEquals("house", pois().get(0).path("poiName").asText());
        view.get().finish();
        AppTestSupport.back(view, poiMap);
        assertEquals("house", mapScreen.markers.get(0).getTitle());

        // the map's delete needs a chosen marker, then removes the POI here and on the server
        mapScreen.selectedMarker = null;
        assertTrue(mapScreen.onOptionsItemSelected(mapScreen.toolbar.getMenu().findItem(R.id.menu_pois_delete)));
        waitForToast(mapScreen.getString(R.string.select_marker_to_delete));
        mapListener(mapScreen.map, GoogleMap.OnMarkerClickListener.class).onMarkerClick(mapScreen.markers.get(0));
        mapScreen.onOptionsItemSelected(mapScreen.toolbar.getMenu().findItem(R.id.menu_pois_delete));
        waitFor("the POI to be deleted", () -> {
            try {
                return pois().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(main.get().dao.getPoiList().isEmpty());
        assertNotNull(mapScreen.selectedMarker);
    }
}
