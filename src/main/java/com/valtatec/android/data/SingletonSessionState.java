/*
 * Makes SessionState a process-wide instance and moves its three background methods onto
 * BackgroundExecutor. Each override queues a task with zero delay and returns at once.
 * SessionBackgroundTask calls superResetAppMode, so the base SessionState logic runs on the worker
 * thread. The other two tasks are given the owner, and the appMode value where there is one.
 */
package com.valtatec.android.data;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingletonSessionState extends SessionState {

    private static SingletonSessionState instance;

    private Context appContext;

    @Override
    public void resetAppMode() {
        BackgroundExecutor.execute(new SessionBackgroundTask(SingletonSessionState.this, "", 0L, ""));
    }

    @Override
    public void setAppMode(int appMode) {
        BackgroundExecutor.execute(new DelegateTaskWithIndex(SingletonSessionState.this, "", 0L, "", appMode));
    }

    @Override
    public void loadPublicBeans() {
        BackgroundExecutor.execute(new DelegateTask(SingletonSessionState.this, "", 0L, ""));
    }

    private SingletonSessionState(Context context) {
        appContext = context;
    }

    /**
     * Built once from the application context. The view-change notifier is set to null during
     * construction and restored afterwards.
     */
    public static SingletonSessionState getInstance(Context context) {
        OnViewChangedNotifier onviewchangednotifier;
        if (instance == null) {
            onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SingletonSessionState(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        }
        return instance;
    }

    // Base implementations, run by the background tasks.
    void superResetAppMode() {
        super.resetAppMode();
    }

    void superSetAppMode(int appMode) {
        super.setAppMode(appMode);
    }

    void superLoadPublicBeans() {
        super.loadPublicBeans();
    }

}
