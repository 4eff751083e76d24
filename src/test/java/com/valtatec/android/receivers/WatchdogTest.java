package com.valtatec.android.receivers;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.task.TrackingCheckTask;
import com.valtatec.android.testing.AppTestSupport;
import com.valtatec.android.ui.EventHelperBean;
import com.valtatec.android.ui.MainActivity_;
import com.valtatec.android.ui.UpdateLocationOsService_;
import com.valtatec.android.util.KeyDecryptor;
import com.valtatec.android.util.SettingsUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import static com.valtatec.android.testing.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J24 watchdogs of a trackee's phone: the network coming back restarts the location service, and
 * the minute check of the background service asks for the location permission and for location
 * to be switched on (a dialog on screen, a notification otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public class WatchdogTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void networkGpsAndPermissionWatchdogs() throws Exception {
        AppTestSupport.backend().getStore().addUser("{\"userName\":\"kim\",\"trackeeId\":\"kimt\",\"displayName\":\"Kim\",\"appMode\":2}",
                KeyDecryptor.encrypt("secret1"));
        ActivityController<MainActivity_> main = AppTestSupport.startApp(null);
        AppTestSupport.logIn(main, "kim", "secret1");
        AppDao dao = AsyncDao.getInstance(app);
        waitFor("the location service requested", () -> shadowOf(app).peekNextStartedService() != null);
        while (shadowOf(app).getNextStartedService() != null) {
            // the system has not started it (yet)
        }

        // The network drops and comes back: the app asks for its location service again.
        network(NetworkInfo.State.DISCONNECTED);
        waitFor("the drop noticed", () -> !AppDao.internetAvailable);
        network(NetworkInfo.State.CONNECTED);
        waitFor("the location service requested again", () -> isLocationServiceRequested());

        // The minute check: no location permission yet, so it is asked for.
        TrackingCheckTask check = new TrackingCheckTask(dao, EventHelperBean.getInstance(app));
        check.run();
        waitFor("the permission request", () -> shadowOf(main.get()).getLastRequestedPermission() != null);
        assertTrue(Arrays.asList(shadowOf(main.get()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Location switched off: a dialog while the app shows, a notification while it does not.
        location(main.get(), false);
        check.run();
        waitFor("the location dialog", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog2
                && app.getString(R.string.location_disabled).equals(((SweetAlertDialog2) ShadowDialog.getLatestDialog()).getDialogTitle()));
        ShadowDialog.getLatestDialog().dismiss();
        main.pause();
        check.run();
        waitFor("the location notification", () -> gpsNotification() != null);
        main.resume();
        location(main.get(), true);
        check.run();
        waitFor("the notification withdrawn", () -> gpsNotification() == null);
    }

    /**
     * Location switched on or off in the device's settings, as each manager reports it (also the
     * one SettingsUtil keeps from the first context it got, in a JVM shared with other tests).
     */
    private void location(MainActivity_ activity, boolean on) {
        for (LocationManager locations : new LocationManager[]{app.getSystemService(LocationManager.class),
                activity.getSystemService(LocationManager.class), ReflectionHelpers.getStaticField(SettingsUtil.class, "locationManager")}) {
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
            shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        }
    }

    private void network(NetworkInfo.State state) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            // as the device reports it, with its type's name
            NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state);
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(connectivity).setNetworkInfo(type, info);
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private boolean isLocationServiceRequested() {
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(UpdateLocationOsService_.class.getName())) {
                return true;
            }
        }
        return false;
    }

    private Notification gpsNotification() {
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (app.getString(R.string.gps_required).equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        return null;
    }
}
