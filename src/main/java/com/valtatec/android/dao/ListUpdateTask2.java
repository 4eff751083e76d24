package com.valtatec.android.dao;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

//delegating
final class ListUpdateTask2 extends BackgroundExecutor.Task{
	  final List trackees;
	  final AsyncDao owner;
	   
	 /**
	  * Any Throwable from deleteMessageList, Errors included, goes to the default uncaught handler so it
	  * is not lost on the worker thread.
	  */
	 ListUpdateTask2( final AsyncDao cacheImpl,final String id, final long delay,final   String tag,final List traks ) {
	     super(id, 0L, tag);
	     this.owner = cacheImpl;
	     this.trackees = traks;
	   }

	  @Override
	  public final void execute() {
		  try {
			  owner.superDeleteMessageList(trackees);
		  } catch (Throwable e) {
			  Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		  }
	  }

}
