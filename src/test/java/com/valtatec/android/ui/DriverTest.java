package com.valtatec.android.ui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.LocationServices;
import com.valtatec.android.R;
import com.valtatec.android.geo.intent.GeofenceTransitionsIntentService_;
import com.valtatec.android.location.LocationTrackerSingleton;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.testing.OtherDevice;
import com.valtatec.android.testing.Services;
import com.valtatec.android.testing.Steps;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.model.common.message.MtMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import backend.Store;

import static com.valtatec.android.testing.AppTestSupport.follow;
import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J18 the driver tab of a business user: its route, seat, status and vehicle tabs, and the journey
 * log that the route's geofences write.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverTest {

    private MainActivity_ main;
    private ActivityController<MainActivity_> app;

    /** Ends the app so its screens leave the event bus, which later test classes of this JVM share. */
    @After
    public void closeApp() {
        app.destroy();
    }

    private long admin;

    /** The business "buslines" with its admin, a status one of its users set, and a bus. */
    private void business(Store store) throws Exception {
        admin = store.addUser("{\"userName\":\"buslines\",\"roles\":\"BUSINESS_ADMIN\",\"status\":\"Delayed\"}", KeyDecryptor.encrypt("pw"));
        store.add("vehicle", "{\"registration\":\"B-123\",\"displayName\":\"Bus 1\",\"maxSpaces\":40,\"user_id\":" + admin + "}");
    }

    /** The records of that kind the server holds whose field has this value. */
    static List<ObjectNode> where(String kind, String field, long value) {
        List<ObjectNode> found = new java.util.ArrayList<>();
        for (ObjectNode node : all(kind)) {
            if (node.path(field).asLong() == value) {
                found.add(node);
            }
        }
        return found;
    }

    private static List<ObjectNode> all(String kind) {
        try {
            return AppTestSupport.backend().getStore().all(kind);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static ObjectNode user(long id) {
        return where("user", "id", id).get(0);
    }

    /** Logs in on the business form, as a driver does, and opens the driver tab. */
    private void driverTab(String user) throws Exception {
        ActivityController<MainActivity_> controller = AppTestSupport.startApp(null);
        app = controller;
        main = controller.get();
        AppTestSupport.drawer(main, 202);
        controller.pause();
        ActivityController<LoginActivity_> login = follow(main, LoginActivity_.class);
        login.get().findViewById(R.id.tvBusinessLogin).performClick();
        Steps.type(login.get(), R.id.etBusinessName, "buslines");
        Steps.type(login.get(), R.id.etUserName, user);
        Steps.type(login.get(), R.id.etPassword, "secret1");
        login.get().findViewById(R.id.btnLogin).performClick();
        AppTestSupport.back(login, controller);
        waitFor("the driver tab", () -> main.mTabHost.getTabWidget().getTabCount() == 4);
        main.mTabHost.setCurrentTab(MainActivity.TAB_ROUTE);
        waitFor("the route tab", () -> main.findViewById(R.id.lvRoutes) != null);
    }

    private void subTab(int position, int view) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).select();
        waitFor("the driver sub tab " + position, () -> main.findViewById(view) != null);
    }

    /** The fences the geofencing stand-in watches. */
    private static int fences() {
        try {
            java.lang.reflect.Field fences = GeofencingApi.class.getDeclaredField("fences");
            fences.setAccessible(true);
            return ((List<?>) fences.get(LocationServices.GeofencingApi)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The device is at this point: a fix on the location feed the app's location client listens
     * to, and the geofence intents it raises run as the system runs them.
     */
    private void driveTo(double latitude, double longitude) {
        Context feed = LocationTrackerSingleton.getInstance(main).getApiClient().getContext();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) feed.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitFor("the fix to be delivered", () -> true);
        for (Intent started; (started = shadowOf((android.app.Application) feed).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(GeofenceTransitionsIntentService_.class.getName())) {
                GeofenceTransitionsIntentService_ service = Robolectric.buildIntentService(
                        GeofenceTransitionsIntentService_.class, started).create().startCommand(0, 1).get();
                waitFor("the geofence intent to be handled", () -> shadowOf(service).isStoppedBySelf());
            }
        }
    }

    @Test
    public void driverChoosesARouteAndTheGeofencesLogTheJourney() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        business(store);
        long bob = store.addUser("{\"userName\":\"buslines_bob\",\"displayName\":\"Bob\",\"roles\":\"BUSINESS_TRACKEE\",\"owner\":" + admin + ",\"type\":0}", KeyDecryptor.encrypt("secret1"));
        long line1 = store.add("tag", "{\"tagName\":\"line1\",\"displayName\":\"Line 1\",\"type\":101,\"eta\":1,\"userId\":\"" + admin + "\"}");
        long line2 = store.add("tag", "{\"tagName\":\"line2\",\"displayName\":\"Line 2\",\"type\":101,\"eta\":1,\"userId\":\"" + admin + "\"}");
        String stop = "{\"latitude\":%s,\"longitude\":11.0,\"index\":%s,\"flag\":%s,\"geoFence\":100,\"displayName\":\"%s\",\"tagMap\":{\"" + line2 + "\":\"line2\"}}";
        long depot = store.add("poi", String.format(stop, "48.0", 1, 1, "Depot"));
        long terminal = store.add("poi", String.format(stop, "48.1", 2, 2, "Terminal"));
        // a route that starts and ends itself at its points, timing each stop
        long line3 = store.add("tag", "{\"tagName\":\"line3\",\"displayName\":\"Line 3\",\"type\":103,\"eta\":1,\"userId\":\"" + bob + "\"}");
        String stop3 = stop.replace("\"" + line2 + "\":\"line2\"", "\"" + line3 + "\":\"line3\"");
        long gate = store.add("poi", String.format(stop3, "48.2", 1, 1, "Gate"));
        long market = store.add("poi", String.format(stop3, "48.3", 2, 0, "Market"));
        long harbour = store.add("poi", String.format(stop3, "48.4", 3, 2, "Harbour"));
        store.joinTag(bob, line1, true);
        store.joinTag(bob, line2, false);
        // an employee group is no route
        store.add("tag", "{\"tagName\":\"staff\",\"type\":300,\"userId\":\"" + bob + "\"}");
        driverTab("bob");
        TextView route = main.findViewById(R.id.tvRoute);
        assertEquals("Line 1", route.getText().toString());

        // the driver switches to line 2
        ListView routes = main.findViewById(R.id.lvRoutes);
        assertEquals(3, routes.getCount());
        routes.getChildAt(1).findViewById(R.id.tbChoice).performClick();
        waitFor("line 2 to be the route", () -> "Line 2".equals(route.getText().toString()));
        assertEquals("{\"" + line2 + "\":\"line2\"}", user(bob).path("tagMap").toString());

        // starts it: the journey begins, and the route's stops get geofences
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(R.id.btnStart).performClick();
        Steps.ok();
        waitFor("the journey", () -> where("journey", "userId", bob).size() == 1);
        waitFor("the stops' geofences", () -> fences() == 2);
        ObjectNode journey = where("journey", "userId", bob).get(0);
        assertEquals("STARTED", journey.path("status").asText());
        assertEquals(line2, journey.path("tagId").asLong());
        assertEquals(bob, journey.path("userId").asLong());
        assertFalse(main.findViewById(R.id.btnStart).isEnabled());
        assertTrue(main.findViewById(R.id.btnEnd).isEnabled());

        // at the depot three people board; leaving it logs the stop
        driveTo(48.0, 11.0);
        subTab(1, R.id.btnPlus3);
        main.findViewById(R.id.btnPlus3).performClick();
        assertEquals("3", ((TextView) main.findViewById(R.id.etOccupied)).getText().toString());
        driveTo(48.05, 11.0);
        waitFor("the depot stop", () -> where("stop", "poiId", depot).size() == 1);
        assertEquals("[" + where("stop", "poiId", depot).get(0).path("id") + "]", where("journey", "userId", bob).get(0).path("stops").toString());

        // reaching the terminal ends the journey, with the people carried
        driveTo(48.1, 11.0);
        waitFor("the journey to finish", () -> "FINISHED".equals(where("journey", "userId", bob).get(0).path("status").asText())
                && AppPreferences.getJourneyId() == 0);
        journey = where("journey", "userId", bob).get(0);
        assertEquals(terminal, journey.path("poiId").asLong());
        assertEquals(3, journey.path("peopleTravelled").asInt());
        subTab(0, R.id.btnStart);
        waitFor("the route to be ready again", () -> main.findViewById(R.id.btnStart).isEnabled());
        assertFalse(main.findViewById(R.id.btnEnd).isEnabled());

        // line 3 watches its points once chosen: passing them logs one journey with its stops
        ListView lines = main.findViewById(R.id.lvRoutes);
        lines.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 1000, 2000);
        lines.getChildAt(2).findViewById(R.id.tbChoice).performClick();
        waitFor("line 3 to be the route", () -> "Line 3".equals(((TextView) main.findViewById(R.id.tvRoute)).getText().toString()));
        waitFor("line 3's geofences", () -> fences() == 3);
        driveTo(48.2, 11.0);
        waitFor("the journey to start", () -> where("journey", "tagId", line3).size() == 1 && AppPreferences.getJourneyId() > 0);
        driveTo(48.25, 11.0);
        waitFor("the gate stop", () -> where("stop", "poiId", gate).size() == 1);
        driveTo(48.3, 11.0);
        driveTo(48.35, 11.0);
        waitFor("the market stop", () -> where("stop", "poiId", market).size() == 1);
        driveTo(48.4, 11.0);
        waitFor("the journey to finish", () -> "FINISHED".equals(where("journey", "tagId", line3).get(0).path("status").asText())
                && AppPreferences.getJourneyId() == 0);
        journey = where("journey", "tagId", line3).get(0);
        assertEquals(1, where("journey", "tagId", line3).size());
        assertEquals(harbour, journey.path("poiId").asLong());
        assertEquals(2, journey.path("stops").size());
    }

    @Test
    public void driverTakesABusAndSetsAStatus() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        business(store);
        long cid = store.addUser("{\"userName\":\"buslines_cid\",\"displayName\":\"Cid\",\"roles\":\"BUSINESS_TRACKEE\",\"owner\":" + admin
                + ",\"type\":0,\"statusType\":0}", KeyDecryptor.encrypt("secret1"));
        driverTab("cid");

        // the vehicle tab lists the business's bus; taking it makes the driver its driver and
        // sets the seats to the bus's
        subTab(3, R.id.lvVehicles);
        ListView buses = main.findViewById(R.id.lvVehicles);
        assertEquals(1, buses.getChildCount());
        buses.getChildAt(0).findViewById(R.id.tbChoice).performClick();
        waitFor("the bus to be taken", () -> where("vehicle", "user_id", admin).get(0).path("driver_id").asLong() == cid);
        waitFor("the bus's name", () -> "Bus 1".equals(((TextView) main.findViewById(R.id.tvVehicle)).getText().toString()));
        subTab(1, R.id.etTotal);
        assertEquals("40", ((TextView) main.findViewById(R.id.etTotal)).getText().toString());

        // the status tab shows the driver's status type and offers the business's statuses
        subTab(2, R.id.lvStatuses);
        assertTrue(((RadioButton) main.findViewById(R.id.rdNormal)).isChecked());
        ListView statuses = main.findViewById(R.id.lvStatuses);
        assertEquals("Delayed", ((TextView) statuses.getChildAt(0).findViewById(R.id.tvHeading)).getText().toString());
        statuses.getChildAt(0).findViewById(R.id.tbChoice).performClick();
        waitFor("the status to be sent", () -> "Delayed".equals(user(cid).path("status").asText()));
        assertEquals(0, user(cid).path("statusType").asInt());
        // a full bus is sent as such
        ((RadioButton) main.findViewById(R.id.rdFull)).setChecked(true);
        main.findViewById(R.id.btnReset).performClick();
        waitFor("the full status", () -> user(cid).path("statusType").asInt() == 1);
    }

    @Test
    public void vehicleAccountNamesItsDriverForTheJourney() throws Exception {
        Store store = AppTestSupport.backend().getStore();
        business(store);
        store.addUser("{\"userName\":\"buslines_eve\",\"displayName\":\"Eve\",\"roles\":\"BUSINESS_TRACKEE\",\"owner\":" + admin + "}", KeyDecryptor.encrypt("pw"));
        long bus7 = store.addUser("{\"userName\":\"buslines_bus7\",\"displayName\":\"Bus 7\",\"roles\":\"BUSINESS_TRACKEE\",\"owner\":" + admin
                + ",\"type\":1001,\"appMode\":2}", KeyDecryptor.encrypt("secret1"));
        store.joinTag(bus7, store.add("tag", "{\"tagName\":\"line3\",\"displayName\":\"Line 3\",\"type\":100,\"userId\":\"" + admin + "\"}"), true);
        long line4 = store.add("tag", "{\"tagName\":\"line4\",\"displayName\":\"Line 4\",\"type\":100,\"userId\":\"" + admin + "\"}");
        store.joinTag(bus7, line4, false);
        driverTab("bus7");

        // a vehicle account has a fifth tab naming who drives it; the journey carries that name
        subTab(4, R.id.lvNames);
        ListView names = main.findViewById(R.id.lvNames);
        assertEquals("Eve", ((TextView) names.getChildAt(0).findViewById(R.id.tvHeading)).getText().toString());
        names.getChildAt(0).findViewById(R.id.tbChoice).performClick();
        waitFor("the driver's name", () -> "Eve".equals(((TextView) main.findViewById(R.id.tvName)).getText().toString()));
        subTab(0, R.id.btnStart);
        main.findViewById(R.id.btnStart).performClick();
        Steps.ok();
        waitFor("the journey", () -> where("journey", "userId", bus7).size() == 1 && AppPreferences.getJourneyId() > 0);
        assertEquals("Eve", where("journey", "userId", bus7).get(0).path("userRealName").asText());
        main.findViewById(R.id.btnEnd).performClick();
        Steps.ok();
        waitFor("the journey to end", () -> "FINISHED".equals(where("journey", "userId", bus7).get(0).path("status").asText())
                && AppPreferences.getJourneyId() == 0);

        // the business starts its other route from afar: a journey runs on that one
        ServiceController<UpdateLocationOsService_> service = Services.startLocationService();
        List<String> console = OtherDevice.listen("public:buslinest");
        MtMessage command = new MtMessage();
        command.setType("3");
        command.user = "buslines";
        command.userId = admin;
        command.trackeeId = "buslinest";
        command.setMessage("start_route");
        command.version = String.valueOf(line4);
        command.time = System.currentTimeMillis();
        OtherDevice.publish("receive:buslines_bus7", command);
        waitFor("the second journey", () -> where("journey", "userId", bus7).size() == 2);
        assertEquals(line4, where("journey", "userId", bus7).get(1).path("tagId").asLong());
        waitFor("the answer", () -> console.size() == 1);
        assertEquals("Line 4 Route has been set and started", console.get(0));
        service.destroy();
    }
}
