package com.valtatec.android.ui;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao_;
import com.valtatec.android.location.LocationServiceSingleton_;
import com.valtatec.android.tracker.LocationTrackerSingleton_;

public final class UpdateLocationOsService_
  extends UpdateLocationOsService
{


  @Override
  public void onCreate() {
    // Beans are assigned before super.onCreate and therefore before any onStartCommand, which uses
    // locationTracker and trackerDao.
    locationTracker = LocationTrackerSingleton_.getInstance_(this);
    settings = LocationServiceSingleton_.getInstance_(this);
    trackerDao = AsyncDao_.getInstance_(this);
    super.onCreate();
  }

  public static UpdateLocationServiceIntentBuilder_ intent(Context context) {
    return new UpdateLocationServiceIntentBuilder_(context);
  }

}
