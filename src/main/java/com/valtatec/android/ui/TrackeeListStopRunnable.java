/*
 * When run, calls showWaitMessage on the captured TrackeeListActivity_; it carries no other data.
 */
package com.valtatec.android.ui;

final class TrackeeListStopRunnable
    implements Runnable
{
    final TrackeeListActivity_ activity;

    TrackeeListStopRunnable(TrackeeListActivity_ trackeelistactivity_)
    {
        activity = trackeelistactivity_;
    }

    @Override
    public final void run()
    {
        activity.showWaitMessage();
    }
}
