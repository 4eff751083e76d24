/*
 * Injects the service's dependencies in onCreate before the base onCreate runs, and moves
 * startTrackingTask onto a background executor. Because scheduling is asynchronous, onStartCommand
 * may return, and onDestroy may even cancel the timer, before the task is scheduled; the base
 * method handles both cases.
 */
package com.valtatec.android.ui;

import android.app.NotificationManager;
import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.BackgroundExecutor;

public final class BackGroudOsService_
        extends BackGroudOsService
{


    public static BackGroudOsServiceBuilder getIntentBuilder(Context context)
    {
        return new BackGroudOsServiceBuilder(context);
    }

    @Override
    public void onCreate()
    {
        // "notification" is the name of the platform notification service.
        notificationManager = ((NotificationManager) getSystemService("notification"));
        dataManager = AsyncDao.getInstance(this);
        eventRouter = EventHelperBean.getInstance(this);
        super.onCreate();
    }

    @Override
    public void startTrackingTask()
    {
        // onStartCommand calls this override, so the timer is scheduled on a worker rather than
        // during the start command.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            BackGroudOsService_.super.startTrackingTask();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                        }
                    }
                } );
    }

}
