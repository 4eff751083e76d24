/*
 * Runs superSetAppMode on the shared session state off the calling thread, using the mode captured
 * when the task is built. Tasks sharing a serial run one after another on BackgroundExecutor, and
 * any Throwable goes to the default uncaught-exception handler.
 */
package com.valtatec.android.data;

import org.androidannotations.api.BackgroundExecutor;

final class DelegateTaskWithIndex extends BackgroundExecutor.Task {
    
    final SingletonSessionState sessionState;
    
    final int appMode;
    
    DelegateTaskWithIndex(SingletonSessionState sessionState, String id, long delay,String serial,int appMode) {
        
        super(id, 0L, serial);
        
        this.sessionState=sessionState;
        
        
        this.appMode=appMode;
    }

    @Override
    public final void execute() {
        
        try {

            this.sessionState.superSetAppMode(this.appMode);

        } catch (Throwable e) {
            
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            
        }
        
    }
    

    
}
