/*
 * Holds two ints and, when run, passes them to showLoadingWithTitle on the captured
 * TrackeeListActivity_, the first constructor argument going in first.
 */
package com.valtatec.android.ui;

final class TrackeeListIntPairRunnable2
    implements Runnable
{
    final TrackeeListActivity_ activity;
    final int count;
    final int position;

    TrackeeListIntPairRunnable2(TrackeeListActivity_ trackeelistactivity_, int i, int j)
    {
        activity = trackeelistactivity_;
        position = i;
        count = j;
    }

    @Override
    public final void run()
    {
        activity.showLoadingWithTitle(position, count);
    }
}
