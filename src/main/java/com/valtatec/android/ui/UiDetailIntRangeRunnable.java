/*
 * Holds two ints and, when run, calls the static UiDetailActivity_.access$5100 with the captured
 * activity, position and count.
 */
package com.valtatec.android.ui;

final class UiDetailIntRangeRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final int count;
    final int position;

    UiDetailIntRangeRunnable(UiDetailActivity_ uidetailactivity_, int i, int j)
    {
        activity = uidetailactivity_;
        position = i;
        count = j;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$5100(activity, position, count);
    }
}
