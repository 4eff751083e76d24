/*
 * Subclass that fills the tracker, settings and DAO fields from their singletons before the base
 * onCreate runs, and offers an intent builder for starting the service.
 */
package com.valtatec.android.ui;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.location.LocationTrackerSingleton;
import com.valtatec.android.service.LocationServiceSingleton;

public final class UpdateLocationOsService_
  extends UpdateLocationOsService
{


  @Override
  public void onCreate() {
    locationTracker = LocationTrackerSingleton.getInstance(this);
    settings = LocationServiceSingleton.getInstance(this);
    trackerDao = AsyncDao.getInstance(this);
    super.onCreate();
  }

  public static UpdateLocationServiceIntentBuilder intent(Context context) {
    return new UpdateLocationServiceIntentBuilder(context);
  }

}
