/*
 * When run, calls goBack on the captured TrackeeListActivity_; it holds no other state.
 */
package com.valtatec.android.ui;

final class TrackeeListRefreshRunnable
    implements Runnable
{
    final TrackeeListActivity_ activity;

    TrackeeListRefreshRunnable(TrackeeListActivity_ trackeelistactivity_)
    {
        activity = trackeelistactivity_;
    }

    @Override
    public final void run()
    {
        activity.goBack();
    }
}
