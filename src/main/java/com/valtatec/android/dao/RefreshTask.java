package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor;

final class RefreshTask extends BackgroundExecutor.Task{
	 final AsyncDao owner;
	    
	  // delegating
	    RefreshTask( final AsyncDao cacheImpl,final String id, final long delay,final   String tag  ) {
	      super(id, 0L, tag);
	      this.owner = cacheImpl;
	    }

	  @Override
	  public final void execute() {
		  // Failures from markChatAsRead, Errors included, are handed to the default uncaught handler
		  // instead of vanishing on the worker.
		  try {
			  owner.superMarkChatAsRead();
		  } catch (Throwable e) {
			  Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		  }
	  }

}
