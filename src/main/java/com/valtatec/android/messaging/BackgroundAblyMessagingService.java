/*
 * A singleton variant of the messaging service whose initContext, subscribeTrackee, joinChannel
 * and unsubscribeTrackee return at once and hand the work to BackgroundExecutor tasks. Those tasks
 * reach the inherited behaviour through the super-prefixed methods below. getInstance builds the
 * single instance on the application context and wires its DAO and message receiver from their own
 * singletons.
 */
package com.valtatec.android.messaging;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BackgroundAblyMessagingService extends AblyMessagingService {
    private static BackgroundAblyMessagingService instance;
    private Context appContext;

    private BackgroundAblyMessagingService(Context context) {
        appContext = context;
    }
    public static BackgroundAblyMessagingService getInstance(Context ctx) {
        if (instance == null) {
            // The notifier is cleared while the instance is wired and then restored, leaving the
            // caller's notifier unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new BackgroundAblyMessagingService(ctx.getApplicationContext());
            // Set by hand here because this constructor does not inject them.
            instance.trackerDao = AsyncDao.getInstance(instance.appContext);
            instance.messageReceiver=SingletonMessageReceiver.getInstance(instance.appContext);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);

        }
        return instance;
    }
    @Override
    public final void initContext(Context _context) {
        // Returns before the realtime client exists. Until the task runs, callers may still find
        // no client.
        BackgroundExecutor.execute(new ContextTask(this, "", 0, "", _context));
    }
    @Override
    public final void subscribeTrackee(String TrackeeId) {
        BackgroundExecutor.execute(new LauncherTask(this, "", 0, "", TrackeeId));
    }

    @Override
    public final void joinChannel(String topic, String message) {
        // Topic and message travel together in one task, so they are published as a pair.
        BackgroundExecutor.execute(new StringPairTask(this, "", 0, "", topic, message));
    }

    @Override
    public final void unsubscribeTrackee(String TrackeeId) {
        BackgroundExecutor.execute(new StringTask(this, "", 0, "", TrackeeId));
    }

    // The methods below run the inherited implementations; the background tasks call them.

    void superInitContext(Context context) {
        super.initContext(context);
    }

    void superSubscribeTrackee(String trackeeId) {
        super.subscribeTrackee(trackeeId);
    }

    void superJoinChannel(String topic, String message) {
        super.joinChannel(topic, message);
    }

    void superUnsubscribeTrackee(String trackeeId) {
        super.unsubscribeTrackee(trackeeId);
    }

}
