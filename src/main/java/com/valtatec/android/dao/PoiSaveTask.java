package com.valtatec.android.dao;

import com.valtatec.model.common.PoiUi;

import org.androidannotations.api.BackgroundExecutor;

//delegating
final class PoiSaveTask extends BackgroundExecutor.Task{
	  final PoiUi poi;
	  final AsyncDao owner;
	    
	  PoiSaveTask( final AsyncDao cacheImpl,final String id, final long delay,final   String tag,final  PoiUi ui ) {
	      super(id, 0L, tag);
	      this.owner = cacheImpl;
	      this.poi = ui;
	    }

	  @Override
	  public final void execute() {
		  // Any Throwable from deletePoi, Errors included, goes to the default uncaught handler so
		  // it is not lost on the worker thread.
		  try {
			  owner.superDeletePoi(poi);
		  } catch (Throwable e) {
			  Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		  }
	  }

}
