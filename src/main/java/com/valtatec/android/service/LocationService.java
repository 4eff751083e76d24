package com.valtatec.android.service;

import android.location.Location;

import com.valtatec.android.messenger.Messenger;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Takes the locations the tracker receives and hands them to the messenger, which publishes them
 * to the user's trackers.
 */
@EBean(scope = EBean.Scope.Singleton)
public class LocationService {

    @Bean
    Messenger messenger;

    public void handleLocation(Location location) {
        messenger.onLocation(location);
    }
}
