/*
 * Runnable queued by NameSelectFragment2.onEvent(PermissionsNotGranted); on the main thread it
 * passes the stored event to the superclass handler via superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PermissionsNotGrantedTask2
    implements Runnable
{

    PermissionsNotGrantedTask2(NameSelectFragment2 nameselectfragment2, Event.PermissionsNotGranted permissionsnotgranted)
    {
        fragment = nameselectfragment2;
        event = permissionsnotgranted;
    }

    public final void run()
    {
        fragment.superOnEvent(event);
    }

    final NameSelectFragment2 fragment;
    final Event.PermissionsNotGranted event;
}
