/*
 * Provides one process-wide EtaService whose background methods are queued on the
 * AndroidAnnotations BackgroundExecutor and whose deliverRoute is posted to the main thread
 * through UiThreadExecutor. Each override only schedules the superclass body. getInstance keeps
 * the application context and wires the dao to AsyncDao, so any later call returns the same
 * object.
 */
package com.valtatec.android.eta;

import android.content.Context;

import com.google.maps.model.DirectionsResult;
import com.google.maps.model.LatLng;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.message.MtMessage;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EtaServiceSingleton extends EtaService {
    private static EtaServiceSingleton instance;
    private Context appContext;

    private EtaServiceSingleton(Context context) {
        appContext = context;
    }

    /**
     * The context argument only matters on the first call; after that it is ignored.
     */
    public static EtaServiceSingleton getInstance(Context context) {
        if (instance == null) {

            // The view-change notifier is cleared while the object is built and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new EtaServiceSingleton(context.getApplicationContext());
            // The dao is assigned directly rather than injected, and AsyncDao serves as the
            // AppDao.
            instance.dao = AsyncDao.getInstance(instance.appContext);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    @Override
    public void deliverRoute(final DirectionsResult result, final String displayableName, final RouteCallback callback) {
        // With a zero delay, the task is posted to the main thread at once.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                EtaServiceSingleton.super.deliverRoute(result, displayableName, callback);
            }
        }, 0L);
    }

    @Override
    public void requestRoute(final Context context, final LatLng origin, final LatLng destination, final RouteCallback callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    EtaServiceSingleton.super.requestRoute(context, origin, destination, callback);
                } catch (Throwable e) {
                    // Throwables that escape the superclass body go to the default
                    // uncaught-exception handler instead of being dropped by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void requestRouteViaWaypoints(final Context context, final String displayableName, final LatLng origin, final LatLng destination, final LatLng[] wayPoints, final RouteCallback callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // When requestRouteToPoi calls this, it queues a new task rather than running
                    // inline, so the caller does not wait for the route.
                    EtaServiceSingleton.super.requestRouteViaWaypoints(context, displayableName, origin, destination, wayPoints, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void requestRouteToPoi(final Context context, final PoiUi poi, final RouteCallback callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The superclass method is synchronized, so the lock is taken on the worker
                    // thread while the maps are read.
                    EtaServiceSingleton.super.requestRouteToPoi(context, poi, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void requestRouteForMessage(final Context context, final MtMessage msg, final RouteCallback callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    EtaServiceSingleton.super.requestRouteForMessage(context, msg, callback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
