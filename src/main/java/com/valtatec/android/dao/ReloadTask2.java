package com.valtatec.android.dao;

import org.androidannotations.api.BackgroundExecutor;

final class ReloadTask2 extends BackgroundExecutor.Task{
	 final AsyncDao owner;
	    
	  // delegating
	  ReloadTask2( final AsyncDao cacheImpl,final String id, final long delay,final   String tag  ) {
	      super(id, 0L, tag);
	      this.owner = cacheImpl;
	    }

	  @Override
	  public final void execute() {
		  // This task runs reloadOwner; any Throwable is forwarded to the default uncaught handler.
		  try {
			  owner.superReloadOwner();
		  } catch (Throwable e) {
			  Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		  }
	  }

}
