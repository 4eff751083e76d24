package com.valtatec.android.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.valtatec.android.R;
import com.valtatec.android.adapter.PoiListAdapter;
import com.valtatec.android.data.PoiListItem;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.model.common.PoiUi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import backend.Store;

import static com.valtatec.android.testing.AppTestSupport.follow;
import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static com.valtatec.android.testing.Steps.error;
import static com.valtatec.android.testing.Steps.type;
import static com.valtatec.android.testing.Steps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J17 my POIs: drawer row 102 opens the POI map; a tap there creates a POI, its info window leads to
 * the POI screen and its editor, and the map's menu deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiTest {

    private ActivityController<MainActivity_> main;

    /** Ends the app so its screens leave the event bus, which later test classes of this JVM share. */
    @After
    public void closeApp() {
        main.destroy();
    }

    /** The map stand-in draws nothing: a tap reaches what the app set on it of that kind (a listener, the info window). */
    static <T> T mapListener(GoogleMap map, Class<T> type) throws Exception {
        for (Field field : GoogleMap.class.getDeclaredFields()) {
            if (field.getType() == type) {
                field.setAccessible(true);
                return type.cast(field.get(map));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void createViewEditAndDeleteAPoi() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        long ann = store.addUser("{\"userName\":\"poiann\",\"displayName\":\"Ann\",\"roles\":\"BASIC\"}", KeyDecryptor.encrypt("secret1"));
        main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "poiann", "secret1");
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
        assertEquals(form.getString(R.string.image_upload_msg), ((TextView) form.findViewById(R.id.tvWarning)).getText().toString());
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
        ObjectNode saved = DriverTest.where("poi", "userId", ann).get(0);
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
        assertEquals(1, DriverTest.where("poi", "userId", ann).size());
        assertEquals("house", DriverTest.where("poi", "userId", ann).get(0).path("poiName").asText());
        view.get().finish();
        AppTestSupport.back(view, poiMap);
        assertEquals("house", mapScreen.markers.get(0).getTitle());

        // the map's delete needs a chosen marker, then removes the POI here and on the server
        mapScreen.selectedMarker = null;
        assertTrue(mapScreen.onOptionsItemSelected(mapScreen.toolbar.getMenu().findItem(R.id.menu_pois_delete)));
        waitForToast(mapScreen.getString(R.string.select_marker_to_delete));
        mapListener(mapScreen.map, GoogleMap.OnMarkerClickListener.class).onMarkerClick(mapScreen.markers.get(0));
        mapScreen.onOptionsItemSelected(mapScreen.toolbar.getMenu().findItem(R.id.menu_pois_delete));
        waitFor("the POI to be deleted", () -> DriverTest.where("poi", "userId", ann).isEmpty());
        assertTrue(main.get().dao.getPoiList().isEmpty());
        assertNull(mapScreen.selectedMarker);
    }

    @Test
    public void poiListEditsOneAndDeletesSeveral() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        long bea = store.addUser("{\"userName\":\"poibea\",\"displayName\":\"Bea\",\"roles\":\"BASIC\"}", KeyDecryptor.encrypt("secret2"));
        for (String name : new String[]{"mill", "pond", "barn"}) {
            store.add("poi", "{\"poiName\":\"" + name + "\",\"latitude\":47.0,\"longitude\":9.0,\"iconMain\":\"old.jpg\",\"userId\":" + bea + "}");
        }
        main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "poibea", "secret2");
        AppTestSupport.drawer(main.get(), 102);
        ActivityController<PoiMapActivity_> poiMap = follow(main.get(), PoiMapActivity_.class);
        waitFor("the markers", () -> poiMap.get().markers.size() == 3);
        poiMap.get().onOptionsItemSelected(poiMap.get().toolbar.getMenu().findItem(R.id.menu_pois_list));
        poiMap.pause();
        ActivityController<PoiListActivity_> listScreen = follow(poiMap.get(), PoiListActivity_.class);
        ListView list = listScreen.get().findViewById(android.R.id.list);
        assertEquals(3, list.getCount());

        // a row opens the POI's details; their edit button leads to the editor on that POI
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        listScreen.pause();
        ActivityController<ListBeanActivity_> details = follow(listScreen.get(), ListBeanActivity_.class);
        details.get().findViewById(R.id.btnMore).performClick();
        waitFor("the details to close", details.get()::isFinishing);
        shadowOf(listScreen.get()).receiveResult(
                shadowOf(listScreen.get()).getNextStartedActivityForResult().intent, 1, new Intent());
        ActivityController<PoiSaveActivity_> editor = follow(listScreen.get(), PoiSaveActivity_.class);
        String name = ((TextView) editor.get().findViewById(R.id.etName)).getText().toString();
        PoiUi poi = ((PoiListItem) list.getItemAtPosition(1)).getPoi();
        assertEquals(poi.poiName, name);
        // a saved POI takes a marker icon from the app's set
        shadowOf(editor.get().getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.get().findViewById(R.id.imageViewMarker).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor("the icons", () -> editor.get().findViewById(R.id.grid) != null);
        GridView icons = editor.get().findViewById(R.id.grid);
        icons.performItemClick(null, 3, 3);
        String icon = MarkerIconUrls.poiIconUrls[3];
        waitFor("the icon to be saved", () -> icon.endsWith(DriverTest.where("poi", "id", poi.id).get(0).path("iconMarker").asText("-"))
                && icon.endsWith(String.valueOf(((PoiUi) main.get().dao.getCurrentObject()).iconMarker)));
        // a cropped main picture is kept for the next save of the form
        editor.get().findViewById(R.id.imageViewMain).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        editor.pause();
        ActivityController<ImageCropActivity_> crop = follow(editor.get(), ImageCropActivity_.class);
        crop.get().findViewById(R.id.btnCrop).performClick();
        waitFor("the crop", () -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
                && crop.get().getString(R.string.crop_final).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.back(crop, editor);
        String picture = DriverTest.where("poi", "id", poi.id).get(0).path("iconMain").asText();
        assertTrue(picture, !picture.equals("old.jpg"));
        editor.get().findViewById(R.id.btnSave).performClick();
        waitFor("the form to close", editor.get()::isFinishing);
        assertEquals(picture, DriverTest.where("poi", "id", poi.id).get(0).path("iconMain").asText());
        editor.get().finish();
        AppTestSupport.back(editor, listScreen);

        // two checked rows are removed with one call
        list = listScreen.get().findViewById(android.R.id.list);
        PoiListAdapter adapter = (PoiListAdapter) list.getAdapter();
        adapter.onItemLongClick(list, null, 0, list.getItemIdAtPosition(0));
        adapter.onItemClick(list, null, 2, list.getItemIdAtPosition(2));
        String kept = ((PoiListItem) list.getItemAtPosition(1)).getPoi().poiName;
        adapter.onActionItemClicked(null, new RoboMenuItem(R.id.menu_pois_remove));
        waitFor("two POIs to be deleted", () -> DriverTest.where("poi", "userId", bea).size() == 1 && main.get().dao.getPoiList().size() == 1);
        assertEquals(kept, main.get().dao.getPoiList().get(0).poiName);
    }
}
