/*
 * Runnable that holds an Event.PermissionsNotGranted and passes it to
 * MessagesActivity_.permissionsNotGranted when run, on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PermissionsNotGrantedRunnable10 implements Runnable {

    private final MessagesActivity_ activity;

    private final Event.PermissionsNotGranted event;

    PermissionsNotGrantedRunnable10(MessagesActivity_ activity, Event.PermissionsNotGranted event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.permissionsNotGranted(event);
    }
}
