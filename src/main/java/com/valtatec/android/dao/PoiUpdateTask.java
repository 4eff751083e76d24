package com.valtatec.android.dao;

import com.valtatec.model.common.PoiUi;

import org.androidannotations.api.BackgroundExecutor;

//delegating
final class PoiUpdateTask extends BackgroundExecutor.Task{
	  final PoiUi poi;
	  final AsyncDao owner;
	    
	  PoiUpdateTask( final AsyncDao cacheImpl,final String id, final long delay,final   String tag,final  PoiUi poi ) {
	      super(id, 0L, tag);
	      this.owner = cacheImpl;
	      this.poi = poi;
	    }

	  @Override
	  public final void execute() {
		  // Any Throwable from startJourney, Errors included, goes to the default uncaught handler so
		  // it is not lost on the worker thread.
		  try {
			  owner.superStartJourney(poi);
		  } catch (Throwable e) {
			  Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		  }
	  }

}
