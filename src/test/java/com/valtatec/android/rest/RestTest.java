package com.valtatec.android.rest;

import android.app.Application;
import android.location.Location;

import com.valtatec.android.auth.AuthTypes;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.messenger.MessageFactory;
import com.valtatec.android.rest.error.ContextErrorHandler;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.RegisterUi;
import com.valtatec.model.common.UserUi;

import de.greenrobot.event.EventBus;

import io.ably.lib.rest.Auth;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's REST clients as AsyncDao wires them, against the backend stand-in: the auth headers
 * the interceptor adds, the answers read into the models, and failures turned into events.
 */
@RunWith(RobolectricTestRunner.class)
public class RestTest {

    /** Takes the events the error handlers post on the default bus. */
    public static class Recorder {
        final List<Object> events = Collections.synchronizedList(new ArrayList<>());

        public void onEvent(ServerSessionExpiredEvent e) {
            events.add(e);
        }

        public void onEvent(ServerSideErrorEvent e) {
            events.add(e);
        }

        public void onEvent(Event.UnknownHostErrorEvent e) {
            events.add(e);
        }
    }

    private final Recorder subscriber = new Recorder();
    private final List<Object> events = subscriber.events;

    private Application app;
    private AsyncDao dao;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        dao = AsyncDao.getInstance(app);
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(subscriber);
    }

    /** Registers through the open client as RegisterActivity does; gives the user and the SMS code. */
    private String[] register(String name, String mobile) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        UserUi user;
        try {
            AppPreferences.setUserName(app, name);
            AppPreferences.setPassword(app, "secret1");
            RegisterUi request = new RegisterUi();
            request.setUserName(AppPreferences.userName);
            request.setPassword(AppPreferences.password);
            request.mobile = mobile;
            request.displayName = name;
            user = dao.openService.register(request);
        } finally {
            System.setOut(out);
        }
        assertEquals(name, user.getUserName());
        assertNotNull(user.getSessionId());
        AppPreferences.setToken(app, user.getSessionId());
        Matcher code = Pattern.compile("your code is (\\d+)").matcher(printed.toString());
        assertTrue(printed.toString(), code.find());
        return new String[]{user.getTrackeeId(), code.group(1), String.valueOf(user.getId())};
    }

    @Test
    public void registerConfirmLoginFindTrackeeAndReadItsPosition() throws Exception {
        String[] bob = register("bob", "44-7700900001");
        assertTrue(dao.secureService.verifyMobileCode(Long.valueOf(bob[1])));

        // the login of the account screen: name and password as headers
        UserUi loggedIn = AuthTypes.loginService.login("bob", AppPreferences.getPassword());
        assertEquals("bob", loggedIn.getUserName());
        assertTrue(loggedIn.contacts.iterator().next().isConfirmed);
        // the app's login: the interceptor sends the stored password to /user/loginm only
        AppPreferences.setToken(app, null);
        dao.onUserLoggedIn(dao.secureService.login(app), false);
        assertNotNull(AppPreferences.token);
        assertEquals("bob", dao.secureService.getCurrentUser().getUserName());

        // bob's position goes to the server as his history
        Location location = new Location("gps");
        location.setLatitude(51.5);
        location.setLongitude(-0.12);
        dao.historyManager.enqueue(MessageFactory.createLocationMessage(dao, System.currentTimeMillis(), null, location));

        // alice finds bob by his trackee id and reads when and where he was last seen
        register("alice", "44-7700900002");
        BaseUi found = dao.openService.findTrackee(bob[0]);
        assertTrue(found instanceof UserUi);
        assertEquals("bob", ((UserUi) found).getUserName());
        String[] lastSeen = dao.openService.getLastSeenDates(null, bob[2]);
        assertEquals(1, lastSeen.length);
        assertTrue(lastSeen[0], lastSeen[0].startsWith("bob^" + bob[2] + "^") && lastSeen[0].contains("^51.5^-0.12^"));

        // the upload client: a picture of alice's POI
        PoiUi poi = new PoiUi();
        poi.setPoiName("home");
        poi.latitude = 51.0;
        poi.longitude = 0.0;
        poi = dao.secureService.createPoi(poi);
        File image = File.createTempFile("poi", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        PoiUi uploaded = dao.poiUploadClient.uploadProfilePhoto(image.getPath(), String.valueOf(poi.getId()));
        assertEquals(poi.getId(), uploaded.getId());
        assertNotNull(uploaded.getIconMain());

        // the messaging token request: name and password outside the secure endpoints
        Auth.TokenRequest tokenRequest = dao.openService.createTokenRequest();
        assertEquals("alice", tokenRequest.clientId);
        assertNotNull(tokenRequest.mac);
        assertTrue(events.toString(), events.isEmpty());
    }

    @Test
    public void failuresBecomeTheErrorEvents() throws Exception {
        register("carol", "44-7700900003");

        // a session the server no longer knows
        dao.secureService.logout();
        assertNull(dao.secureService.getCurrentUser());
        assertEquals(1, events.size());
        assertEquals("ERROR_SESSION_EXPIRED_EXCEPTION", ((ServerSessionExpiredEvent) events.get(0)).message);

        // a 400 names its reason
        events.clear();
        assertNull(dao.openService.register(new RegisterUi()));
        assertEquals("ERROR_OPERATION_FAILED", ((ServerSideErrorEvent) events.get(0)).message);

        // nothing listens on the port
        events.clear();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        CoreRestClient client = new CoreRestClient(app);
        client.setRootUrl("http://localhost:" + port + "/open");
        client.setRestErrorHandler(ContextErrorHandler.create(app));
        assertNull(client.ping());
        assertEquals("ERROR_SERVER_NOT_AVAILABLE", ((ServerSideErrorEvent) events.get(0)).message);
    }
}
