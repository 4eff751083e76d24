/*
 * Captures two ints and, when run, calls showLoading on the stored TrackeeListActivity_ with them
 * in constructor order, position then count.
 */
package com.valtatec.android.ui;

final class TrackeeListIntRangeRunnable
    implements Runnable
{
    final TrackeeListActivity_ activity;
    final int count;
    final int position;

    TrackeeListIntRangeRunnable(TrackeeListActivity_ trackeelistactivity_, int i, int j)
    {
        activity = trackeelistactivity_;
        position = i;
        count = j;
    }

    @Override
    public final void run()
    {
        activity.showLoading(position, count);
    }
}
