package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Holds one GcmEvent and passes it to onEvent when run.
 */
final class AppSettingGcmRunnable implements Runnable {

    final AppSettingActivity_ activity;
    final GcmEvent event;

    AppSettingGcmRunnable(AppSettingActivity_ activity, GcmEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }

}
