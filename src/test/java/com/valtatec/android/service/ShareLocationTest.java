package com.valtatec.android.service;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TabHost;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.messaging.MessagingTest;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.testing.OtherDevice;
import com.valtatec.android.testing.Services;
import com.valtatec.android.ui.EnableTrackingActivity_;
import com.valtatec.android.ui.MainActivity;
import com.valtatec.android.ui.MainActivity_;
import com.valtatec.android.ui.TrackMeTest;
import com.valtatec.android.ui.UpdateLocationOsService_;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.model.common.message.MtMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11 share my location: a trackee in public mode logs in, the app starts its location service,
 * each fix goes to the trackee's public channel; the app mode decides what is sent, and the
 * service comes back unless the user stopped it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLocationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fixesGoToTheChannelTheAppModeChooses() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"amy\",\"trackeeId\":\"amyt\",\"displayName\":\"Amy\",\"appMode\":2}",
                KeyDecryptor.encrypt("secret1"));
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"bea\",\"displayName\":\"Bea\"}", KeyDecryptor.encrypt("secret2"));
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"cal\",\"displayName\":\"Cal\"}", KeyDecryptor.encrypt("secret3"));
        List<String> publicChannel = OtherDevice.listen("public:amyt");
        List<String> beasApp = OtherDevice.listen("receive:bea");
        List<String> calsApp = OtherDevice.listen("receive:cal");
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "amy", "secret1");
        TrackMeTest.addTracker(main, "bea");
        ServiceController<UpdateLocationOsService_> service = Services.startLocationService();

        fix(48.2, 16.37);
        waitFor("the fix on the public channel", () -> publicChannel.size() == 1);
        MtMessage sent = MtMessage.fromString(publicChannel.get(0));
        assertEquals("amy", sent.user);
        assertEquals("amyt", sent.trackeeId);
        assertEquals(48.2, sent.latitude, 1e-9);
        assertEquals(16.37, sent.longitude, 1e-9);
        AppDao dao = AsyncDao.getInstance(app);
        assertEquals(48.2, dao.latitude, 1e-9);

        // Ended by the system, not by the user: the app starts it again.
        service.destroy();
        service = Services.startLocationService();

        // Private mode, chosen on the map's mode icon: only her tracker's app hears her, the
        // public channel nothing more.
        chooseMode(main, R.id.rbEnablePrivate);
        waitFor("private mode", () -> dao.session.getAppMode() == 1);
        service = restarted(service);
        assertEquals(0, beasApp.size());
        fix(48.3, 16.4);
        waitFor("the fix to be taken", () -> dao.latitude == 48.3);
        waitFor("the fix in her tracker's app", () -> beasApp.size() == 1);
        sent = MtMessage.fromString(beasApp.get(0));
        assertEquals("amy", sent.user);
        assertEquals(48.3, sent.latitude, 1e-9);
        assertEquals(16.4, sent.longitude, 1e-9);
        assertEquals(0, calsApp.size());
        assertEquals(1, publicChannel.size());
        // Her broadcast from the Messages tab's menu goes the same way.
        MessagingTest.broadcast(main, "Running ten minutes late");
        waitFor("the broadcast in her tracker's app", () -> beasApp.size() == 2);
        assertEquals("Running ten minutes late", MtMessage.fromString(beasApp.get(1)).message);
        ((TabHost) main.get().findViewById(android.R.id.tabhost)).setCurrentTab(MainActivity.TAB_MAP);

        // Tracker mode stops the service for good: it is not started again when it ends.
        chooseMode(main, R.id.rbDisable);
        waitFor("the stop request", () -> shadowOf(app).getNextStoppedService() != null);
        service.destroy();
        waitFor("the service to end", () -> !UpdateLocationOsService_.isRunning);
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** A mode change stops the running service and starts it again. */
    private ServiceController<UpdateLocationOsService_> restarted(ServiceController<UpdateLocationOsService_> service) {
        waitFor("the stop request", () -> shadowOf(app).getNextStoppedService() != null);
        service.destroy();
        return Services.startLocationService();
    }

    private void chooseMode(ActivityController<MainActivity_> main, int radio) {
        MainActivity_ activity = main.get();
        AppTestSupport.waitFor("the map", () -> activity.findViewById(R.id.buttonEnableTracking) != null);
        activity.findViewById(R.id.buttonEnableTracking).performClick();
        main.pause();
        ActivityController<EnableTrackingActivity_> modes = AppTestSupport.follow(activity, EnableTrackingActivity_.class);
        modes.get().findViewById(radio).performClick();
        modes.get().findViewById(R.id.btnSaveAppMode).performClick();
        AppTestSupport.back(modes, main);
    }

    private void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }
}
