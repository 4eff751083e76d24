package com.valtatec.android.history;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.rest.SimpleRestClient;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton holder for HistoryManager. It wires dao and restClient directly instead of by
 * injection.
 */
public final class HistoryManagerSingleton extends HistoryManager {

    private HistoryManagerSingleton(Context context) {
        this.context = context;
    }

    private Context context;
    private static HistoryManagerSingleton instance = null;

    /**
     * Built once from the application context. Later calls ignore their context argument.
     */
    public static HistoryManagerSingleton getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new HistoryManagerSingleton(context.getApplicationContext());
            {
                instance.dao = AsyncDao.getInstance(instance.context);
                instance.restClient = new SimpleRestClient(instance.context);
            }
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
}
