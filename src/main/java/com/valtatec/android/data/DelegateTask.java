package com.valtatec.android.data;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Calls loadPublicBeans in the background. Tasks sharing a serial run in order, and any Throwable
 * goes to the default uncaught-exception handler.
 */
final class DelegateTask extends BackgroundExecutor.Task {
    
    final SingletonSessionState sessionState;
    
    DelegateTask(SingletonSessionState sessionState, String id, long delay,String serial) {
        
        super(id, 0L, serial);
        
        this.sessionState=sessionState;
        
    }

    @Override
    public final void execute() {
        
        try {

            this.sessionState.superLoadPublicBeans();

        } catch (Throwable e) {
            
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            
        }
        
    }
    

    
}
