/*
 * Carries a FireUpdateNameEvent from NameSelectFragment2.onEvent to the main thread, where run
 * passes that same event to the superclass handler through superOnEvent.
 */
package com.valtatec.android.ui;

final class FireUpdateNameTask
    implements Runnable
{

    FireUpdateNameTask(NameSelectFragment2 nameselectfragment2, com.valtatec.android.event.Event.FireUpdateNameEvent fireupdatenameevent)
    {
        fragment = nameselectfragment2;
        event = fireupdatenameevent;
    }

    public final void run()
    {
        fragment.superOnEvent(event);
    }

    final NameSelectFragment2 fragment;
    final com.valtatec.android.event.Event.FireUpdateNameEvent event;
}
