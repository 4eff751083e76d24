/*
 * Wires the application's beans and moves its background steps off the main thread. onCreate
 * stores itself in a static field read by getInstance and assigns the four beans from their
 * singleton getters. Only then does it call the base onCreate, which dereferences them. Each
 * @Background method is overridden to submit the base implementation to BackgroundExecutor and
 * return at once.
 */
package com.valtatec.android.ui;

import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.dao.pref.CachedPrefDao;
import com.valtatec.android.rest.interceptor.SingletonAuthInterceptor;

import org.androidannotations.api.BackgroundExecutor;

public final class AppContext_
        extends AppContext
{

    /**
     * This is separate from the base class's private field of the same name; getInstance reads
     * only this one.
     */
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        // These assignments must come before super.onCreate, which writes contextHolder.context
        // and reads dataManager.displayOptions.
        contextHolder = SingletonAuthInterceptor.getInstance(this);
        dataManager = AsyncDao.getInstance(this);
        eventRouter = EventHelperBean.getInstance(this);
        appDataLoader = CachedPrefDao.getInstance(this);
        super.onCreate();
    }

    @Override
    public void loadData() {
        // The task has no id, no delay and an empty serial. Runtime exceptions propagate out of
        // execute to the executor, while checked exceptions are dropped.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            AppContext_.super.loadData();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                        }
                    }
                } );
    }

    @Override
    public void initDataStores() {
        // Loading the secret runs on a worker, so onCreate goes on to preferences and error
        // reporting without waiting for it.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            AppContext_.super.initDataStores();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                        }
                    }
                } );
    }

    @Override
    public void initErrorReporting() {
        // The base method registers this object on the event bus from the worker thread, so that
        // registration may complete after onCreate returns.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            AppContext_.super.initErrorReporting();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                        }
                    }
                } );
    }

    @Override
    public void startSync() {
        // The database hand-off to ChatDb likewise happens on a worker, after onCreate has queued
        // it.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            AppContext_.super.startSync();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                        }
                    }
                } );
    }

}
