/*
 * Runnable that keeps a GcmEvent and, when run, passes it to PoiListActivity_.handleGcmEvent on
 * the executing thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class PoiListGcmEventTask
    implements Runnable
{

    PoiListGcmEventTask(PoiListActivity_ poilistactivity_, GcmEvent gcmevent)
    {
        activity = poilistactivity_;
        event = gcmevent;
    }

    public final void run()
    {
        activity.handleGcmEvent(event);
    }

    final PoiListActivity_ activity;
    final GcmEvent event;
}
