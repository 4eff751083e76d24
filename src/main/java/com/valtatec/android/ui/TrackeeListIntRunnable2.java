/*
 * Captures one int and, when run, passes it to showLoadingMessage on the stored
 * TrackeeListActivity_ instance.
 */
package com.valtatec.android.ui;

final class TrackeeListIntRunnable2
    implements Runnable
{
    final TrackeeListActivity_ activity;
    final int position;

    TrackeeListIntRunnable2(TrackeeListActivity_ trackeelistactivity_, int i)
    {
        activity = trackeelistactivity_;
        position = i;
    }

    @Override
    public final void run()
    {
        activity.showLoadingMessage(position);
    }
}
