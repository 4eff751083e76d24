/*
 * Lazily creates one EventHelper subclass per process and injects the messaging service and
 * AsyncDao by hand. It overrides the two threaded methods: handleInternetConnection is posted to
 * the background executor and logInternetConnection to the UI thread. The posted tasks call the
 * super* methods to run the inherited bodies. When the inherited handleInternetConnection calls
 * logInternetConnection, dispatch lands on the override here, so the log hops back to the UI
 * thread.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.content.Context;

import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.InternetConnectionEvent;
import com.valtatec.android.messaging.SingletonBackgroundMessagingService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventHelperBean extends EventHelper {
    /**
     * Always the application context, set once in getInstance.
     */
    private Context context;

    private EventHelperBean(Context context) {
        this.context = context;
    }

    private static EventHelperBean instance = null;

    /**
     * Only the first call builds the instance; the context passed on later calls is ignored.
     */
    public static EventHelperBean getInstance(Context context) {
        if (instance == null) {
            // detach the current notifier while the dependencies are injected
            OnViewChangedNotifier null_notifier = OnViewChangedNotifier.replaceNotifier(null);

            // The application context is kept so the singleton holds no reference to a short-lived
            // Activity.
            instance = new EventHelperBean(context.getApplicationContext());
            instance.connectionHandler = SingletonBackgroundMessagingService.getInstance(instance.context);
            instance.dataAccess = AsyncDao.getInstance(instance.context);

            // restore the previous notifier
            OnViewChangedNotifier.replaceNotifier(null_notifier);
        }
        return instance;
    }

    @Override
    public final void logInternetConnection(InternetConnectionEvent event, Activity activity) {
        // Posted to the UI thread with an empty id and zero delay.
        UiThreadExecutor.runTask("", new InternetLogUiTask(this, event, activity), 0L);
    }

    @Override
    public final void handleInternetConnection(InternetConnectionEvent event, Activity activity) {
        // Runs on the background executor; its task calls the inherited method, not this override,
        // so the work is not posted again.
        BackgroundExecutor.execute(new InternetHandleBackgroundTask(this, "", 0L, "", event, activity));
    }

    // Runs the inherited implementation; called from the posted tasks.
    void superLogInternetConnection(InternetConnectionEvent event, Activity activity) {
        super.logInternetConnection(event, activity);
    }

    // Runs the inherited implementation; called from the posted tasks.
    void superHandleInternetConnection(InternetConnectionEvent event, Activity activity) {
        super.handleInternetConnection(event, activity);
    }

}
