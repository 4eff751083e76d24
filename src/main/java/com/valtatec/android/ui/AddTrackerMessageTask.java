/*
 * Wraps a MessageEvent with an AddTrackerActivity_ so that activity's superOnEvent handles it when
 * the Runnable is run, not when it is created.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class AddTrackerMessageTask
    implements Runnable
{

    final AddTrackerActivity_ activity;
    final MessageEvent event;

    AddTrackerMessageTask(AddTrackerActivity_ addtrackeractivity_, MessageEvent messageevent)
    {
        activity = addtrackeractivity_;
        event = messageevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }
}
