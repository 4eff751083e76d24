/*
 * Runs Messenger's location and message handling off the calling thread. A single instance is
 * built lazily and wired by hand with the DAO, messaging service, history manager and REST client.
 * onLocation and queueMessage wrap their argument in a task for BackgroundExecutor. Each task then
 * calls superOnLocation or superQueueMessage, which runs the inherited body on an executor thread.
 */
package com.valtatec.android.messenger;

import android.content.Context;
import android.location.Location;

import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.messaging.SingletonBackgroundMessagingService;
import com.valtatec.android.history.HistoryManagerSingleton;
import com.valtatec.android.rest.SimpleRestClient;
import com.valtatec.model.common.message.MtMessage;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BackgroundMessenger extends Messenger {

    private Context appContext;

    /**
     * Singleton implementation
     */
    private static BackgroundMessenger instance = null;

    private BackgroundMessenger(Context context) {
        this.appContext = context;
    }

    /**
     * Only the first call builds the instance, and it keeps the application context rather than
     * the caller's; later calls ignore their argument. The notifier that was active on entry is
     * put back once wiring ends.
     */
    public static BackgroundMessenger getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new BackgroundMessenger(context.getApplicationContext());
            instance.dao = AsyncDao.getInstance(instance.appContext);
            instance.remoteCommands = SingletonBackgroundMessagingService.getInstance(instance.appContext);
            instance.locationSender = HistoryManagerSingleton.getInstance(instance.appContext);
            instance.restClient = new SimpleRestClient(instance.appContext);
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        }
        return instance;
    }

    @Override
    public final void onLocation(final Location location) {
        // Returns at once; the task uses an empty id and serial and no delay.
        BackgroundExecutor.execute(new LocationTask(this, "", 0L, "", location));
    }

    @Override
    public final void queueMessage(final MtMessage mtMessage) {
        BackgroundExecutor.execute(new MessageTask(this, "", 0L, "", mtMessage));
    }

    // Runs the inherited implementation on the background thread
    void superOnLocation(final Location location) {
        super.onLocation(location);
    }

    // Runs the inherited implementation on the background thread
    void superQueueMessage(final MtMessage mtMessage) {
        super.queueMessage(mtMessage);
    }
}
