package com.valtatec.android.testing;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.valtatec.android.ui.UpdateLocationOsService_;

import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/** The system's part in the app's services: it starts what the app asks for and lists it as running. */
public final class Services {

    private Services() {
    }

    /** Starts the location service from the app's last request to start it. */
    public static ServiceController<UpdateLocationOsService_> startLocationService() {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.waitFor("a request to start a service", () -> shadowOf(app).peekNextStartedService() != null);
        Intent started = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(UpdateLocationOsService_.class.getName())) {
                started = next;
            }
        }
        if (started == null) {
            throw new AssertionError("the app did not start its location service");
        }
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, UpdateLocationOsService_.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        return Robolectric.buildService(UpdateLocationOsService_.class, started).create().startCommand(0, 1);
    }
}
