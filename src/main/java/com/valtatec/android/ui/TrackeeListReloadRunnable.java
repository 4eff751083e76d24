/*
 * When run, calls hideLoading on the captured TrackeeListActivity_, with no arguments or other
 * state.
 */
package com.valtatec.android.ui;

final class TrackeeListReloadRunnable
    implements Runnable
{
    final TrackeeListActivity_ activity;

    TrackeeListReloadRunnable(TrackeeListActivity_ trackeelistactivity_)
    {
        activity = trackeelistactivity_;
    }

    @Override
    public final void run()
    {
        activity.hideLoading();
    }
}
