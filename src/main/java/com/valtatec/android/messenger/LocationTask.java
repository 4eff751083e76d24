/*
 * Background task that delivers one Location to BackgroundMessenger's inherited onLocation; any
 * Throwable raised there goes to the default uncaught exception handler instead of escaping the
 * executor.
 */
package com.valtatec.android.messenger;

import android.location.Location;

import org.androidannotations.api.BackgroundExecutor;

final class LocationTask extends BackgroundExecutor.Task {

    final BackgroundMessenger owner;

    final Location location;

    LocationTask(BackgroundMessenger owner, String id, long delay, String serial, Location location) {
        super(id, 0L, serial);
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void execute() {
        try {
            owner.superOnLocation(location);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
