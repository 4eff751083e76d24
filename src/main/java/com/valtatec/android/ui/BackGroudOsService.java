/*
 * Long-running foreground service that runs a tracking check every minute and asks to be restarted
 * when it is destroyed without a stop request. onStartCommand clears the stop flag. On the first
 * start only, it also creates the timer, schedules the check and puts the service in the
 * foreground; later starts reuse the timer. onDestroy cancels the timer and, unless
 * dataManager.stopRequested was set, posts a restart event on the default bus.
 */
package com.valtatec.android.ui;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.task.TrackingCheckTask;
import com.valtatec.android.util.ToastLogUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.SystemService;

@EService
public class BackGroudOsService extends Service
{

    /**
     * Also serves as the foreground notification id; as a resource id it is nonzero, which
     * startForeground requires.
     */
    public static int notificationTextRes = R.string.valtatec_started;

    @Bean
    AppDao dataManager;

    @Bean
    EventHelper eventRouter;

    @SystemService
    NotificationManager notificationManager;

    private Timer trackingTimer = null;

    private Timer retryTimer = null;

    /**
     * Static, so other code can see whether an instance exists; it is set in onCreate and cleared
     * in onDestroy.
     */
    public static boolean running = false;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        dataManager.stopRequested = false;

        // The null check keeps repeated start commands from scheduling a second task.
        if (trackingTimer == null) {
            trackingTimer = new Timer();
            startTrackingTask();
            try {
                startForeground(notificationTextRes, NotificationFactory.buildNotification(this, getText(R.string.valtatec).toString(), getText(R.string.valtatec_started).toString()));
            } catch (Exception e) {
                ToastLogUtil.logException("BackGroudOsService", e);
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onCreate()
    {
        running = true;
    }

    @Background
    public void startTrackingTask()
    {
        int checkIntervall = 60 * 1000; //1 minutes
        // Reads the field once, so a concurrent onDestroy that nulls it cannot cause a null
        // dereference. The first check runs after 60,000 ms, then every 60,000 ms.
        Timer timer = trackingTimer;
        if (timer == null) {
            return;
        }
        try {
            timer.scheduleAtFixedRate(new TrackingCheckTask(dataManager, eventRouter), checkIntervall, checkIntervall);
        } catch (IllegalStateException e) {
            // The service was destroyed and the timer cancelled before scheduling.
        }
    }

    @Override
    public void onDestroy()
    {
        if(trackingTimer != null) {
            trackingTimer.cancel();
        }
        trackingTimer = null;

        running = false;

        // Only an explicit stop, signalled by stopRequested, suppresses the restart event.
        if (!dataManager.stopRequested) {
            EventBus.getDefault().post(new Event.RestartBackGroudOsService());
        }
    }
}
