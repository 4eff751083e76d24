/*
 * Subclass that assigns messageDao from AsyncDao.getInstance in onCreate, before
 * FirebaseMessagingService's own startup runs.
 */
package com.valtatec.android.firebase;

import com.valtatec.android.dao.AsyncDao;

public final class MyFirebaseMessagingService_ extends MyFirebaseMessagingService {
    public MyFirebaseMessagingService_() {
    }

    @Override
    public final void onCreate() {
        this.messageDao = AsyncDao.getInstance(this);
        super.onCreate();
    }
}
