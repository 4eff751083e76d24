/*
 * Service that starts location tracking when started, shows a toast and tries to run in the
 * foreground with a notification. On destroy it disconnects tracking and cancels that
 * notification. The locationStopRequested flag on trackerDao is cleared at each start and decides
 * whether destruction posts Event.RestartUpdateLocationOsService on the default EventBus.
 */
package com.valtatec.android.ui;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.Event;
import com.valtatec.android.service.LocationService;
import com.valtatec.android.location.LocationTracker;
import com.valtatec.android.util.ToastLogUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

@EService
public class UpdateLocationOsService extends Service {

    private Timer timer = null;

    @Bean
    LocationTracker locationTracker;

    @Bean
    LocationService settings;

    @Bean(AppDao.class)
    AppDao trackerDao;

    /**
     * This is static, so it shows whether an instance in this process has been created and not yet
     * destroyed.
     */
    public static boolean isRunning = false;

    /**
     * Used as the notification id for both startForeground and cancelNotification, so the two
     * calls must share this value.
     */
    public static int notificationTitleRes = R.string.local_service_started;

    @Override
    public IBinder onBind(Intent intent) {
    	return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	trackerDao.locationStopRequested = false;
        locationTracker.start(this);

        ToastLogUtil.showToast(this, R.string.local_service_started, Toast.LENGTH_SHORT);

        try {
            String contentTitle = getText(R.string.tracking_on_off).toString();
            String contentText = getText(R.string.local_service_started).toString();
            Notification notification = NotificationFactory.buildNotification(this, contentTitle, contentText);

            // If building the notification throws, the error is only logged, and tracking
            // continues without foreground status.
            startForeground(notificationTitleRes, notification);
        } catch (Exception e) {
            ToastLogUtil.logException("UpdateLocationOsService", e);
        }

        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // never read here.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        locationTracker.disconnect();
        NotificationFactory.cancelNotification(this, notificationTitleRes);

        isRunning = false;

        if (timer != null) {
            timer.cancel();
        }

        timer = null;
        if (!trackerDao.locationStopRequested) {
        	EventBus.getDefault().post(new Event.RestartUpdateLocationOsService());
        }
    }
}
