/*
 * Holds two strings and, when run, passes them to showMessageDialog on the captured
 * TrackeeListActivity_ in constructor order, tag then value.
 */
package com.valtatec.android.ui;

final class TrackeeListStringPairRunnable
    implements Runnable
{
    final TrackeeListActivity_ activity;
    final String tag;
    final String value;

    TrackeeListStringPairRunnable(TrackeeListActivity_ trackeelistactivity_, String s, String s1)
    {
        activity = trackeelistactivity_;
        tag = s;
        value = s1;
    }

    @Override
    public final void run()
    {
        activity.showMessageDialog(tag, value);
    }
}
