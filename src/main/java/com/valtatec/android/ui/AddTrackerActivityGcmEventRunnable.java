/*
 * Holds an activity and a GcmEvent until run, then passes that same event instance to
 * superOnEvent; running it more than once delivers the event again.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Forwards the captured GcmEvent to AddTrackerActivity_.superOnEvent when run.
 */
final class AddTrackerActivityGcmEventRunnable
    implements Runnable
{

    AddTrackerActivityGcmEventRunnable(AddTrackerActivity_ addtrackeractivity_, GcmEvent gcmevent)
    {
        activity = addtrackeractivity_;
        event = gcmevent;
    }

    public void run()
    {
        activity.superOnEvent(event);
    }

    private final AddTrackerActivity_ activity;
    private final GcmEvent event;
}
